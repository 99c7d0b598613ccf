/*
 * Shows the clock model's current time format pattern on the picker view and attaches a tagged
 * click listener that runs TimeFormatClickAction with both text views and the fragment.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

class TimeFormatSpinnerSetup(
    private val formatPickerView: TextView,
    private val fragment: PreviewLiveClockFragment,
    private val formatNameView: TextView
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // If clockModel or timeFormatText is null, the text is null and the TextView shows
        // nothing.
        val customSelectedText = fragment.clockModel?.timeFormatText?.format
        formatPickerView.text = customSelectedText
        formatPickerView.setSmartClickListenerWithEvent("time_format", TimeFormatClickAction(formatNameView, formatPickerView, fragment))
    }
}
