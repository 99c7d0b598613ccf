package com.braritec.livedigitalclock.ui.fragments

import android.text.InputFilter
import android.text.Spanned
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutDialogSnoozeAlarmBinding
import com.braritec.livedigitalclock.ui.fragments.alarm.AddAlarmNewFragment
import com.braritec.livedigitalclock.utils.extensions.showToast
import com.callebex.smartclockdesign.app.R

// This filter checks if the input is an integer in the range 1..60
 class MinuteRangeInputFilter(private val dialogBinding: LayoutDialogSnoozeAlarmBinding, private val activity: FragmentActivity, private val fragment: Fragment,private val mode : Int) :
    InputFilter {

    // The add-alarm screen's snooze sheet: any mode but 0 reads the fragment as AddAlarmNewFragment.
    constructor(dialogBinding: LayoutDialogSnoozeAlarmBinding, activity: FragmentActivity, fragment: AddAlarmNewFragment) :
        this(dialogBinding, activity, fragment, 1)

    /**
     * Returning null keeps the typed text, and returning an empty string drops it. The whole value
     * 1 to 60 is accepted wherever the typed text lands in the field.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Mode 0 expects the fragment to be a ClockSettingsFragment, and any other mode expects an
        // AddAlarmNewFragment; the wrong type throws ClassCastException.
        when (mode) {
            0 -> {
                var result: String? = ""
                try {
                    // Example: dest "1" plus source "5" gives 15, which is kept; "6" plus "1"
                    // gives 61, which is dropped with a toast.
                    val newVal = (dest?.toString() ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
                    val input = newVal.toInt()
                    if (1 <= input  && input < 61) {
                        // A valid custom value clears the preset radio choice, so only one snooze
                        // source is active.
                        dialogBinding.optionGroup.clearCheck()
                        result = null
                    } else {
                        // Out-of-range values such as 0 are rejected with a toast.
                        val errorMsg = (fragment as ClockSettingsFragment).getString(R.string.snooze_minutes_out_of_range)
                        activity.showToast(errorMsg)
                    }
                } catch (e: NumberFormatException) {
                    // Not a number: the input is rejected
                }
                return result
            }

            else -> {
                var result: String? = ""
                try {
                    // This branch catches every Exception, not only NumberFormatException.
                    val newVal = (dest?.toString() ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
                    val input = newVal.toInt()
                    if (1 <= input  && input < 61) {
                        dialogBinding.optionGroup.clearCheck()
                        result = null
                    } else {
                        val errorMsg = (fragment as AddAlarmNewFragment).getString(R.string.snooze_minutes_out_of_range)
                        activity.showToast(errorMsg)
                    }
                } catch (e: Exception) {
                    // Not a number: the input is rejected
                }
                return result
            }
        }
    }
}
