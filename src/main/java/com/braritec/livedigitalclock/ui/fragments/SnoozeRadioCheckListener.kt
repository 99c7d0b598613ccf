package com.braritec.livedigitalclock.ui.fragments

import android.widget.RadioGroup
import com.callebex.smartclockdesign.app.databinding.LayoutDialogSnoozeAlarmBinding

class SnoozeRadioCheckListener(private val dialogBinding: LayoutDialogSnoozeAlarmBinding) :
    RadioGroup.OnCheckedChangeListener {
    /**
     * Choosing any listed preset empties the custom minutes field, so a preset and a custom value
     * are never both set.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Calling check with the id that is already checked does not fire this listener again.
        if (checkedId == 2131297241)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(2131297241)
        }else if (checkedId == 2131297246)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(2131297246)

        }
       else if (checkedId == 2131297242)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(2131297242)
        }
        else if (checkedId == 2131297243)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(2131297243)
        }
        else if (checkedId == 2131297244)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(2131297244)
        }
        else if (checkedId == 2131297245)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(2131297245)
        }
        else if (checkedId == 2131297247)
        {
            dialogBinding.customInput.text?.clear()
            dialogBinding.optionGroup.check(2131297247)
        }
    }
}
