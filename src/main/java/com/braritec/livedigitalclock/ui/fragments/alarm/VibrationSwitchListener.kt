/*
 * Listens to a compound button on the add-alarm screen; the fragment it holds is never read here.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.CompoundButton

class VibrationSwitchListener(private val fragment: AddAlarmNewFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Toggling has no effect here.
    }
}
