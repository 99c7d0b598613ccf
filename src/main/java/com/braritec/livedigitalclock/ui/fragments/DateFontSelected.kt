/*
 * Handles a pick in the date font list. It stores the font name on the fragment and applies the
 * font resource to the clock view only when the resource is nonzero. It then persists the name in
 * tinyDb, copies it into the clock model and closes the popup.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.models.LiveClockFontModel

class DateFontSelected(
    private val fragment: PreviewLiveClockFragment,
    private val dateFontView: TextView,
    private val activity: FragmentActivity,
    private val window: PopupWindow
) : (LiveClockFontModel, Int) -> Unit {
    override fun invoke(font: LiveClockFontModel, position: Int) {
        val fontName = font.fontName
        fragment.clockFontName = fontName
        val fontResource = font.fontRes
        // With a resource id of 0 the clock view and adapter are left unchanged and a short toast
        // reports the font as unavailable, yet the name is still saved below.
        if (fontResource != 0) {
            fragment.binding.clockView.setDateFont(fontResource)
            fragment.dateFontAdapter.notifyDataSetChanged()
            dateFontView.text = font.fontName
        } else {
            Toast.makeText(
                activity,
                """${activity.getString(R.string.font)} $font ${
                    activity.getString(R.string.notAvailable)
                }""", Toast.LENGTH_SHORT
            ).show()
        }
        dateFontView.text = font.fontName
        // Save the selected font name to SharedPreferences
        fragment.tinyDb.putString("PREF_TY_SELECTED_DATE_FONT_RV", fragment.clockFontName)
        // Skipped when clockModel is null; otherwise dateFont becomes a new model with the saved
        // name, this resource id and the picked font's type.
        fragment.clockModel?.apply {
            dateFont = LiveClockFontModel(
                fragment.clockFontName,
                fontResource,
                font.type
            )
        }
        window.dismiss()
    }
}
