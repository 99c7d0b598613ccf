package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import android.widget.TextView
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class TimeFontClickAction(
    private val fontPickerView: TextView,
    private val fontNameView: TextView,
    private val fragment: PreviewLiveClockFragment
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        // The name and picker views are swapped relative to this constructor, to match
        // ShowTimeFontsSpinnerItems.
        whenActivityAlive(
            fragment,
            ShowTimeFontsSpinnerItems(fontNameView, fontPickerView, fragment)
        )
    }
}
