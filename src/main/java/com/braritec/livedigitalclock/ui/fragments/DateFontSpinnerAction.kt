/*
 * Shows the current date font name in the name view and wires that view so a tap runs
 * DateFontClickAction, which opens the date-font picker.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.google.android.material.textview.MaterialTextView
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

internal class DateFontSpinnerAction(
    private val fontNameView: MaterialTextView,
    private val fragment: PreviewLiveClockFragment,
    private val fontPickerView: MaterialTextView
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A null clockModel or dateFont leaves the text null, so the view shows nothing.
        fontNameView.text = fragment.clockModel?.dateFont?.fontName
        fontNameView.setSmartClickListenerWithEvent(
            "date_font",
            DateFontClickAction(
                fontPickerView, fontNameView,
                fragment
            )
        )
    }

}
