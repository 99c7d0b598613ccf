package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import android.widget.TextView
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class DateFontClickAction(
    private val fontPickerView: TextView,
    private val fontNameView: TextView,
    private val fragment: PreviewLiveClockFragment
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        // The picker and name views are handed on in reverse of this constructor's order, to match
        // DateFontsPopupSetup.
        whenActivityAlive(
            fragment,
            DateFontsPopupSetup(fontNameView, fontPickerView, fragment)
        )
    }
}
