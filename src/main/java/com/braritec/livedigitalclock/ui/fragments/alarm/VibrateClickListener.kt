/*
 * Forwards taps on the vibrate row to the switch, whose performClick toggles it and fires its
 * checked-change listener.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View

class VibrateClickListener(
    private val fragment: AddAlarmNewFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        (fragment.binding.vibrateSwitchAddAlarm).performClick()
    }
}
