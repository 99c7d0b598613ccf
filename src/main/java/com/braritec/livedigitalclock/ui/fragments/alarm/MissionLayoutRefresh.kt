/*
 * Refreshes the mission layout of AddAlarmNewFragment, first replacing its mission with an empty
 * MissionModel when the stored clock style equals 6.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

class MissionLayoutRefresh(
    private val fragment: AddAlarmNewFragment
) : () -> Unit {

    override fun invoke() {
        val clockStyle = LiveClockDataSource.clockStyle
        if (clockStyle == 6) {
            fragment.mission = MissionModel(
                clockStyle, "", 0, 0, ""
            )
        }
        // Runs for every clock style, after any replacement above.
        fragment.whenActivityAlive(MissionLayoutUpdateAction(fragment))
    }
}
