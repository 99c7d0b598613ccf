/*
 * Handles a switch change in one of two ways chosen by kind. Kind 0 casts owner to an activity and
 * shows or hides the date line on the fragment's clock view, also reapplying the day name, date
 * font and date format. Any other kind casts owner to the bottom-sheet binding and shows or hides
 * the second hand, saving that choice.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetMoreBinding
import com.braritec.livedigitalclock.utils.ClockUtils

class ClockToggleListener(
    val fragment: PreviewLiveClockFragment,
    val owner: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = owner as FragmentActivity
                fragment.isTouchDragging = isChecked
                fragment.binding.clockView.showDateLine = fragment.isTouchDragging
                fragment.binding.clockView.showDayName = fragment.clockModel?.showDayName ?: false
                fragment.binding.clockView.setDateFont(
                    ClockUtils.getFontId(
                        activity,
                        fragment.tinyDb.preferences.getString("PREF_TY_SELECTED_DATE_FONT_RV", "Inter") ?: "Inter"
                    )
                )
                fragment.binding.clockView.setDateFormat(fragment.dateFormatPattern)
                fragment.clockModel?.showDate = fragment.isTouchDragging
            }
            else -> {
                val binding = owner as BottomsheetMoreBinding
                fragment.showSeconds = isChecked
                fragment.binding.clockView.showSecondHand = isChecked
                fragment.tinyDb.putBoolean("PREF_TY_SHOW_SECONDS_ARROW", isChecked)
                // Smooth seconds needs the second hand, so hiding seconds also unchecks that
                // switch, and setChecked fires that switch's own listener.
                if (!binding.switchShowSeconds.isChecked && binding.switchSmoothSeconds.isChecked) {
                    binding.switchSmoothSeconds.setChecked(false)
                }
            }
        }
    }
}
