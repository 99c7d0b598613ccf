/*
 * Builds and shows a popup holding a NumberPicker beneath anchorView. The picker starts from the
 * number in timeTextView and pushes each change to valueTextView, and when the popup closes
 * SpinnerDismissListener receives timeTextView and the picker.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.google.android.material.textview.MaterialTextView
import com.braritec.livedigitalclock.utils.extensions.setOnClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

class TimesPopupInflater(
    private val initialValue: Int,
    private val xOffset: Int,
    private val timeTextView: MaterialTextView,
    private val anchorView: MaterialTextView,
    private val valueTextView: MaterialTextView?,
    private val fragment: AddAlarmNewFragment
) : (FragmentActivity) -> Unit {

    /**
     * Used as the y offset, this places the popup 140 pixels higher than a plain drop-down below
     * anchorView.
     */
    private val yOffset: Int = -140

    override fun invoke(context: FragmentActivity) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_times_mission, null)

        val picker = view.findViewById<NumberPicker>(R.id.times_spinner)
        fragment.whenActivityAlive(NumberPickerSetup(false, picker, false, true, initialValue))

        // The -2 sizes are WRAP_CONTENT, and true makes the popup focusable.
        val window = PopupWindow(view, -2, -2, true)

        // toInt throws NumberFormatException unless timeTextView holds a plain integer.
        picker.setValue(timeTextView.text.toString().toInt())
        picker.setOnValueChangedListener(TextViewValueUpdater(valueTextView))

        window.setElevation(12f)
        picker.setOnClickListenerWithEvent("times_spinner", PopupDismissClick(window))

        window.setOnDismissListener(SpinnerDismissListener(timeTextView, picker))
        window.showAsDropDown(anchorView, xOffset, yOffset)
    }
}
