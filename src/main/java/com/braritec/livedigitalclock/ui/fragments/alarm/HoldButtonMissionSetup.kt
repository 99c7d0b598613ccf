/*
 * Fills the hold-button mission panel from a mission model and wires its back, seconds and done
 * buttons. The done handler gets the same model instance. It writes the chosen seconds into that
 * instance, so edits are made on the object picked here.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeHoldButtonMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

internal class HoldButtonMissionSetup(
    private val fragment: AddAlarmNewFragment,
    private val holdButtonBinding: LayoutCustomizeHoldButtonMissionBinding,
    private val missionSelectionBinding: LayoutMissionSelectionBinding,
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // Type 4 edits the fragment's current mission in place; any other type starts from a new
        // type-4 model.
        val model = if (fragment.mission.type == 4) {
            fragment.mission
        } else {
            MissionModel(4, "Easy", 0, 1)
        }

        // Both views show the same repetition value, and the done handler later parses the
        // spinner's text back.
        holdButtonBinding.secondsSpinnerHoldButtonMission.text = model.repetition.toString()
        holdButtonBinding.repetitionText.text = model.repetition.toString()

        holdButtonBinding.backButtonHoldButtonMission.setSmartClickListener(HoldButtonBackClick(missionSelectionBinding, holdButtonBinding))
        holdButtonBinding.secondsSpinnerHoldButtonMission.setSmartClickListener(HoldButtonSecondsClick(fragment, holdButtonBinding))
        holdButtonBinding.doneButtonHoldButtonMission.setSmartClickListener(
            HoldButtonDoneClick(model, holdButtonBinding, fragment, missionSelectionBinding)
        )
    }
}
