/*
 * Configures one NumberPicker for an alarm time field. The flags pick one of four modes, checked
 * in this order: AM/PM, minutes, space-padded and zero-padded. Each branch sets minValue and
 * maxValue first and then a label array whose length equals maxValue minus minValue plus one, so
 * each value has exactly one label.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import java.util.Locale

class NumberPickerSetup(
    private val isAmPm: Boolean,
    private val picker: NumberPicker,
    private val isMinutes: Boolean,
    private val spacePadded: Boolean,
    private val count: Int
) : Function1<FragmentActivity, Unit> {
    override fun invoke(mContext: FragmentActivity) {
        if (isAmPm) {
            val values = arrayOf("AM", "PM")
            picker.minValue = 0
            picker.maxValue = 1
            picker.wrapSelectorWheel = true
            picker.displayedValues = values
        } else if (isMinutes) {
            // Minutes always run 00..59, whatever count was passed
            val values = Array(60) { String.format(Locale.US, "%02d", it) }
            picker.minValue = 0
            picker.maxValue = 59
            picker.wrapSelectorWheel = true
            picker.displayedValues = values
        } else if (spacePadded) {
            // Value v shows label v-1, so count 12 gives " 1" to "12" for values 1 to 12.
            val values = Array(count) { String.format(Locale.US, "%2d", it + 1) }
            picker.minValue = 1
            picker.maxValue = count
            // Wrapping is turned off when there are nine or fewer entries.
            picker.wrapSelectorWheel = count > 9
            picker.displayedValues = values
        } else {
            // Count 12 gives the labels "01" to "12" for values 1 to 12.
            val values = Array(count) { String.format(Locale.US, "%02d", it + 1) }
            picker.minValue = 1
            picker.maxValue = count
            picker.wrapSelectorWheel = true
            picker.displayedValues = values
        }
    }
}
