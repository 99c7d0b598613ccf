package com.braritec.livedigitalclock.ui.fragments.alarm

import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

class AlarmDeleteRequestHandler(private val fragment: AlarmsViewFragment) :
    (EntityAlarm, Int) -> Unit {
    /**
     * Deletion is confirmed in a dialog, shown only while the activity is alive.
     */
    override fun invoke(alarm: EntityAlarm, position: Int) {
        whenActivityAlive(fragment, AlarmDeleteDialog(fragment, alarm))
    }
}
