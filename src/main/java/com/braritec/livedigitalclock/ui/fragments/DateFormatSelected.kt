/*
 * Handles a pick in the date format list. It sets the pattern on the fragment and the clock view,
 * refreshes the format adapter and shows the pattern in the label. It then persists the pattern in
 * tinyDb, stores it in the clock model with the type date and dismisses the popup.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.PopupWindow
import android.widget.TextView
import com.braritec.livedigitalclock.models.LiveClockFormatModel

class DateFormatSelected(
    private val fragment: PreviewLiveClockFragment,
    private val dateFormatView: TextView,
    private val window: PopupWindow
) : (LiveClockFormatModel, Int) -> Unit {
    override fun invoke(item: LiveClockFormatModel, position: Int) {
        val fontName = item.format
        fragment.dateFormatPattern = fontName
        fragment.binding.clockView.setDateFormat(item.format)
        fragment.dateFormatAdapter.notifyDataSetChanged()
        dateFormatView.text = item.format
        fragment.tinyDb.putString("PREF_TY_SELECTED_DATE_FORMAT_RV", fragment.dateFormatPattern)
        fragment.clockModel?.apply {
            dateFormatText = LiveClockFormatModel(
                fragment.dateFormatPattern,
                "date"
            )
        }
        window.dismiss()
    }
}
