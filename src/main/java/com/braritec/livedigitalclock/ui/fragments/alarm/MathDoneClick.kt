/*
 * Confirms the math-mission screen. It reads the level and times fields back into the mission and
 * derives levelEnum. It then stores the mission on the fragment, publishes the pending clock
 * style, refreshes the mission list and returns to mission selection.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log
import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMathMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.animateIn
import com.braritec.livedigitalclock.utils.extensions.animateOut

class MathDoneClick(
    private val mission: MissionModel,
    private val mathMissionBinding: LayoutCustomizeMathMissionBinding,
    private val fragment: AddAlarmNewFragment,
    private val missionSelectionBinding: LayoutMissionSelectionBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        mission.levelName = mathMissionBinding.levelsSpinnerMathMission.text.toString()
        // The math mission draws its sums by levelEnum, so it follows the level named here, read as
        // the memory mission reads levelName.
        mission.levelEnum = listOf("easy", "medium", "hard").indexOf(mission.levelName.lowercase())
        // If the times text is not an integer, this throws NumberFormatException. levelName and
        // levelEnum are already written at that point, and none of the steps below run.
        mission.repetition =
            mathMissionBinding.timesSpinnerMathMission.text.toString().toInt()
        Log.d("missionModelCheck___", "mathMissionLayout: $mission - ${fragment.labelAndValue}")
        fragment.mission = mission
        LiveClockDataSource.clockStyle = fragment.pendingIndex
        fragment.missionRVAdapter.notifyDataSetChanged()
        missionSelectionBinding.root.animateIn(700L)
        mathMissionBinding.root.animateOut()
    }
}
