/*
 * Prepares the math-mission screen each time it is invoked. It picks the mission to edit, shows a
 * sample problem for its level, fills the level and times fields, and wires the back, level, times
 * and Done handlers. MathDoneClick later fills in the chosen mission and assigns it to the
 * fragment.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMathMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.utils.MissionUtils
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

class MathMissionLayoutInit(
    private val fragment: AddAlarmNewFragment,
    private val mathMissionBinding: LayoutCustomizeMathMissionBinding,
    private val missionSelectionBinding: LayoutMissionSelectionBinding
) : (FragmentActivity) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(mContext: FragmentActivity) {
        // The fragment's current mission is reused only when its type is 0. Any other type starts
        // from a new MissionModel with fixed defaults, so settings from another mission kind are
        // not carried over.
        val mission =
            if (fragment.mission.type == 0)
                fragment.mission
            else MissionModel(0, "Easy", 0, 1)

        val pair = MissionUtils().generateProblem(mission.levelEnum)
        // The generated pair is kept on the fragment. Its first value is shown as the question,
        // and MathDoneClick logs the whole pair.
        fragment.labelAndValue = pair
        mathMissionBinding.questionTVMathMission.text = pair.first
        mathMissionBinding.levelsSpinnerMathMission.text = mission.levelName
        mathMissionBinding.timesSpinnerMathMission.text = mission.repetition.toString()
        mathMissionBinding.backButtonMathMission.setSmartClickListener(
            MathMissionBackAction(
                missionSelectionBinding,
                mathMissionBinding
            )
        )
        mathMissionBinding.levelsSpinnerMathMission.setSmartClickListener(
            MathLevelsSpinnerClick(fragment, mathMissionBinding)
        )
        mathMissionBinding.timesSpinnerMathMission.setSmartClickListener(
            MathTimesSpinnerClick(fragment, mathMissionBinding)
        )
        mathMissionBinding.doneButtonMathMission.setSmartClickListener(
            MathDoneClick(
                mission,
                mathMissionBinding,
                fragment,
                missionSelectionBinding
            )
        )

    }
}
