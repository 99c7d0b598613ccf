/*
 * Click handler for the sound options dialog's apply button. It copies the checked option's text
 * into the fragment's sound label, records the checked id on the fragment and dismisses the shared
 * MyDialogBox.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutBottomsheetAlarmSoundOptionsBinding
import com.braritec.livedigitalclock.utils.MyDialogBox

class AlarmSoundApplyListener(private val binding: LayoutBottomsheetAlarmSoundOptionsBinding,
                              private val fragment: AddAlarmNewFragment,
                              private val activity: FragmentActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // With no option checked (id -1), no branch matches and the label keeps its current text.
        when (binding.optionGroup.checkedRadioButtonId) {
            binding.soundOptionOne.id -> {
                fragment.binding.soundText.text = binding.soundOptionOne.text
            }

            binding.soundOptionTwo.id -> {
                fragment.binding.soundText.text = binding.soundOptionTwo.text
            }

            binding.soundOptionThree.id -> {
                fragment.binding.soundText.text = binding.soundOptionThree.text
            }

            binding.soundOptionFour.id -> {
                fragment.binding.soundText.text = binding.soundOptionFour.text
            }

            binding.soundOptionFive.id -> {
                fragment.binding.soundText.text = binding.soundOptionFive.text
            }

            binding.soundOptionSix.id -> {
                fragment.binding.soundText.text = binding.soundOptionSix.text
            }
        }
        // The checked id is stored in selectedRepeatViewId, and it is -1 when nothing is selected.
        fragment.selectedRepeatViewId = binding.optionGroup.checkedRadioButtonId
        MyDialogBox.getInstance(activity)?.dismissDialog()
    }
}
