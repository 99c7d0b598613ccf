/*
 * On a tap, hands ShowTimeFormatSpinnerItems, built from the picker view, name view and fragment
 * in constructor order, to whenActivityAlive to show the time format choices.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import android.widget.TextView
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class TimeFormatClickAction(
    private val formatPickerView: TextView,
    private val formatNameView: TextView,
    private val fragment: PreviewLiveClockFragment
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        whenActivityAlive(
            fragment,
            ShowTimeFormatSpinnerItems(formatPickerView, formatNameView, fragment)
        )
    }

}
