/*
 * Sets the selected alarm type label from a radio button id: radio_oneTime gives ring once and
 * radio_recurring gives repeat.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.callebex.smartclockdesign.app.R

internal class SelectedTypeTextAction(
    private val fragment: AddAlarmNewFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Any other value, null included, leaves the label text as it was.
        when (it) {
            R.id.radio_oneTime -> fragment.binding.alarmSelectedTypeLabelTVAddAlarm.text =
                fragment.getString(R.string.alarm_type_ring_once)

            R.id.radio_recurring -> fragment.binding.alarmSelectedTypeLabelTVAddAlarm.text =
                fragment.getString(R.string.alarm_type_repeat)
        }
    }
}
