/*
 * Applies a picked time colour to textColorRes and the clock view, saves it under its own
 * preference key, copies it into the model's time style if present, and redraws the time colour
 * list.
 */
package com.braritec.livedigitalclock.ui.fragments

internal class DateTimeSheetTimeColorListener(val fragment: PreviewLiveClockFragment) :
    (Int, Int) -> Unit {
    override fun invoke(color: Int, position: Int) {
        fragment.textColorRes = color
        fragment.binding.clockView.setDigitalTimeColor(fragment.textColorRes)
        fragment.tinyDb.putInt("PREF_TY_SELECTED_TIME_TEXT_COLOR", fragment.textColorRes)
        val model = fragment.clockModel
        val timeTextStyle = model?.timeTextStyle
        timeTextStyle?.colorValue = fragment.textColorRes
        fragment.timeColorAdapter.notifyDataSetChanged()
    }
}
