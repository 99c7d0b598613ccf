/*
 * When the picker popup closes, copies the number picker's current value into the text view as
 * decimal text.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView

class SpinnerDismissListener(
    private val textView: TextView,
    private val picker: NumberPicker
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        textView.setText(picker.value.toString())
    }
}
