/*
 * Reacts to a radio choice in the snooze dialog by clearing the custom minutes input, so that only
 * the preset stays selected. Each of the seven recognised option ids gets the same two steps. Any
 * other id, including the -1 that RadioGroup.clearCheck reports, changes nothing.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.RadioGroup
import com.callebex.smartclockdesign.app.databinding.LayoutDialogSnoozeAlarmBinding
import com.callebex.smartclockdesign.app.R

class SnoozeRadioCheckListener(private val dialogBinding: LayoutDialogSnoozeAlarmBinding) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.snoozeOptionOne)
        {
            // The input's text can be null, and then the clear is skipped.
            dialogBinding.customInput.text?.clear()
            // RadioGroup.check returns early when the id is already the checked one, so this call
            // does not fire the listener again and cannot recurse.
            dialogBinding.optionGroup.check(R.id.snoozeOptionOne)
        }else if (checkedId == R.id.snoozeOptionSix)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(R.id.snoozeOptionSix)

        }
       else if (checkedId == R.id.snoozeOptionTwo)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(R.id.snoozeOptionTwo)
        }
        else if (checkedId == R.id.snoozeOptionThree)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(R.id.snoozeOptionThree)
        }
        else if (checkedId == R.id.snoozeOptionFour)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(R.id.snoozeOptionFour)
        }
        else if (checkedId == R.id.snoozeOptionFive)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(R.id.snoozeOptionFive)
        }
        else if (checkedId == R.id.snoozeOptionSeven)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(R.id.snoozeOptionSeven)
        }
    }
}
