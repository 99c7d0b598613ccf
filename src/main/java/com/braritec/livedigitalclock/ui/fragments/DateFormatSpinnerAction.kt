/*
 * Shows the clock model's date format pattern in the name view and makes a tap on it run
 * DateFormatClickAction with the picker view.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.google.android.material.textview.MaterialTextView
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

internal class DateFormatSpinnerAction(
    private val formatNameView: MaterialTextView,
    private val fragment: PreviewLiveClockFragment,
    private val formatPickerView: MaterialTextView
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Reads through nullable links, so a missing clockModel or dateFormatText clears the text.
        formatNameView.text = fragment.clockModel?.dateFormatText?.format
        formatNameView.setSmartClickListenerWithEvent(
            "date_format",
            DateFormatClickAction(
                formatPickerView, formatNameView,
                fragment
            )
        )
    }

}
