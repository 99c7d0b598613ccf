/*
 * Click handler passing day number 6 to the alarms view model's toggleSelection.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View

class RepeatDay6ClickListener(
    private val fragment: AddAlarmNewFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.alarmsViewModel.value.toggleSelection( 6)
    }
}
