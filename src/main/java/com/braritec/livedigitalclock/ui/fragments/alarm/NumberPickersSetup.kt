/*
 * Fills the add-alarm fragment's hour, minute and AM/PM pickers and preselects a time one minute
 * past now. Each picker gets its range and labels from NumberPickerSetup through
 * whenActivityAlive, and only then are values assigned, so every value lands inside a range that
 * is already set.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import java.util.Calendar

class NumberPickersSetup(private val fragment: AddAlarmNewFragment) : Function1<FragmentActivity, Unit> {
    override fun invoke(mContext: FragmentActivity) {
        val calendar = Calendar.getInstance()
        // HOUR is the 12-hour field and runs 0 to 11, so noon and midnight read 0 and are shown as
        // 12 below. For example, 12:30 PM gives hour 12, minute 31 and AM/PM index 1.
        val hour = calendar.get(Calendar.HOUR)
        val min = calendar.get(Calendar.MINUTE)+1
        val isAm = calendar.get(Calendar.AM_PM)==Calendar.AM
        fragment.apply {
            whenActivityAlive(
                this,
                NumberPickerSetup(false, binding.hourPicker, false, false, 12)
            )
            whenActivityAlive(
                this,
                NumberPickerSetup(false, binding.minutePicker, true, false, 59)
            )
            whenActivityAlive(
                this,
                NumberPickerSetup(true, binding.amPmPicker, false, false, 1)
            )
        }
        fragment.binding.apply {
            hourPicker.value = if (hour==0) 12 else hour
            minutePicker.value = min
            amPmPicker.value = if (isAm) 0 else 1
        }
    }
}
