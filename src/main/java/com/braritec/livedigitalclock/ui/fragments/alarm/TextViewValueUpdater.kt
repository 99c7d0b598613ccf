/*
 * Writes the picker's new int as plain decimal text. A value of 5 therefore shows as "5", even
 * where the picker itself shows padded labels.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.NumberPicker
import android.widget.TextView

/**
 * Mirrors the number picked in the times popup into a text view while the popup is open; without
 * a view nothing is mirrored.
 */
class TextViewValueUpdater(private val valueTextView: TextView?) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        valueTextView?.text = newVal.toString()
    }
}
