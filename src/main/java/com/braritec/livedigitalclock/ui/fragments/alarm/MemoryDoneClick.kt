/*
 * Confirms the memory-mission screen. It copies the level and times fields into the mission and
 * stores it on the fragment. It then publishes pendingIndex as the clock style, refreshes the
 * mission list and returns to mission selection.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log
import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMemoryMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.animateIn
import com.braritec.livedigitalclock.utils.extensions.animateOut

class MemoryDoneClick(
    private val mission: MissionModel,
    private val memoryMissionBinding: LayoutCustomizeMemoryMissionBinding,
    private val fragment: AddAlarmNewFragment,
    private val missionSelectionBinding: LayoutMissionSelectionBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Only levelName is set here, not levelEnum. MemoryMissionLayoutInit later matches this
        // text against "Hard", "Medium" and "Easy".
        mission.levelName =
            memoryMissionBinding.levelsSpinnerCustomizeMemoryMission.text.toString()
        // If the times text is not an integer, this throws NumberFormatException after levelName
        // has already been changed.
        mission.repetition =
            memoryMissionBinding.timesSpinnerCustomizeMemoryMission.text.toString().toInt()
        Log.d("missionModelCheck___", "memoryMissionsLayout: done $mission")
        fragment.mission = mission
        LiveClockDataSource.clockStyle = fragment.pendingIndex
        fragment.missionRVAdapter.notifyDataSetChanged()
        missionSelectionBinding.root.animateIn(700L)
        memoryMissionBinding.root.animateOut()
    }
}
