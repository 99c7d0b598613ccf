/*
 * Prepares the enter-text mission panel: it picks the model to edit, shows its word as the target,
 * and wires the back, random, done and text-input handlers. The done handler gets the same model
 * instance chosen here. The text watcher gets a BooleanRef created fresh on each call.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeEnterTextMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import kotlin.jvm.internal.Ref

internal class EnterTextMissionSetup(
    private val fragment: AddAlarmNewFragment,
    private val binding: LayoutCustomizeEnterTextMissionBinding,
    private val missionSelectionBinding: LayoutMissionSelectionBinding,
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // Type 5 reuses the fragment's current mission so its word carries over; any other type
        // starts from a new type-5 model.
        val model = if (fragment.mission.type == 5) {
            fragment.mission
        } else {
            MissionModel(5, "", 0, 0, "Characteristics")
        }

        binding.wordText.text = model.word

        binding.backButtonEnterTextMission.setSmartClickListener(
            EnterTextMissionAction(binding, missionSelectionBinding)
        )
        binding.randomButton.setOnClickListener(RandomMissionClickListener(binding))

        binding.doneButtonEnterTextMission.setSmartClickListener(
            EnterTextDoneClick(fragment, model, binding, missionSelectionBinding)
        )

        val changing = Ref.BooleanRef()
        // The field is cleared before the watcher is attached, so this reset is not colored.
        binding.userEditTextEnterTextMission.setText("")
        binding.userEditTextEnterTextMission.addTextChangedListener(
            EnterTextTextWatcher(changing, binding, mContext)
        )
    }
}
