/*
 * Fills the shake mission customize screen and wires its buttons when run with an activity. It
 * reuses the fragment's current mission if its type is 2, otherwise a new MissionModel(2, "Easy",
 * 0, 1), and writes that model's repetition into both the times field and plusBtn. The back, times
 * and done handlers each receive the customize binding. The back and done handlers also receive
 * the mission list binding, and the done handler gets the chosen model.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeShakeMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

internal class ShakeMissionLayoutCallback(private val fragment: AddAlarmNewFragment, private val customizeBinding: LayoutCustomizeShakeMissionBinding, private val selectionBinding: LayoutMissionSelectionBinding) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // The type check keeps a mission of another type from filling this screen.
        val missionModel2 = if (fragment.mission.type == 2) fragment.mission else MissionModel(2, "Easy", 0, 1)


        customizeBinding.apply {
            timesSpinnerShakeMission.setText(missionModel2.repetition.toString())
                plusBtn.setText(missionModel2.repetition.toString())


            backButtonShakeMission.setSmartClickListener(MissionSelectionClick(selectionBinding,customizeBinding))

            timesSpinnerShakeMission.setSmartClickListener(
                ShakeTimesClick(fragment,customizeBinding)
            )

            doneButtonShakeMission.setSmartClickListener(
                ShakeMissionSaveClick(missionModel2,customizeBinding,fragment,selectionBinding)
            )
        }
    }
}
