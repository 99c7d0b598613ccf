/*
 * Turns a delete request for an alarm into a call to the fragment's alarmDeleteDialog with that
 * alarm.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.braritec.livedigitalclock.database.entity.EntityAlarm

class AlarmDeleteRequestHandler(private val fragment: AlarmsViewFragment) :
    (EntityAlarm, Int) -> Unit {
    override fun invoke(alarm: EntityAlarm, position: Int) {
        fragment.alarmDeleteDialog(alarm)
    }
}
