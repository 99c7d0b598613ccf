/*
 * Shows the clock model's time font name in the name view and makes a tap on it run
 * TimeFontClickAction with the picker view.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.google.android.material.textview.MaterialTextView
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

internal class TimeFontSpinnerAction(
    private val fontNameView: MaterialTextView,
    private val fragment: PreviewLiveClockFragment,
    private val fontPickerView: MaterialTextView
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A null clockModel or timeFont sets null text, leaving the view blank.
        fontNameView.text = fragment.clockModel?.timeFont?.fontName
        fontNameView.setSmartClickListenerWithEvent(
            "time_font",
            TimeFontClickAction(
                fontPickerView, fontNameView,
                fragment
            )
        )

    }

}
