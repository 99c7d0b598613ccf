/*
 * Handles a change of alarm type in a radio group. It shows the one-time or recurring label on the
 * add-alarm screen and stores the checked button id in the int holder passed in by the caller.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.RadioGroup
import com.callebex.smartclockdesign.app.R
import kotlin.jvm.internal.Ref

class AlarmTypeCheckListener(
    private val fragment: AddAlarmNewFragment,
    private val selectedType: Ref.IntRef
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, element: Int) {
        if (element == R.id.radio_oneTime) {
            fragment.binding.alarmSelectedTypeLabelTVAddAlarm.setText(fragment.getString(R.string.one_time_alarm))
        } else if (element == R.id.radio_recurring) {
            fragment.binding.alarmSelectedTypeLabelTVAddAlarm.setText(fragment.getString(R.string.recurring_alarm))
        }
        // Stored for every id, including one that matches neither branch, so the holder can end up
        // with an id whose label was never shown.
        selectedType.element = element
    }
}
