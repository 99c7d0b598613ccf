/*
 * Handles a date colour pick from the date-time sheet. The colour becomes the fragment's
 * clockColorRes, is applied to the clock view, saved under the date preference key, copied into
 * the model's date style if present, and the date colour list is redrawn.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.BottomsheetDateTimeBinding
import com.braritec.livedigitalclock.utils.extensions.showToast

internal class DateTimeSheetDateColorListener(
    val fragment: PreviewLiveClockFragment,
    val binding: BottomsheetDateTimeBinding,
    val activity: FragmentActivity
) : (Int, Int) -> Unit {
    override fun invoke(color: Int, position: Int) {
        fragment.clockColorRes = color
        fragment.binding.clockView.setDateColor(fragment.clockColorRes)
        fragment.tinyDb.putInt("PREF_TY_SELECTED_DATE_TEXT_COLOR", fragment.clockColorRes)
        val model = fragment.clockModel
        val dateTextStyle = model?.dateTextStyle
        // If clockModel or its dateTextStyle is null, this step is skipped and only the view and
        // preference change.
        dateTextStyle?.colorValue = fragment.clockColorRes
        fragment.dateColorAdapter.notifyDataSetChanged()

        // The colour is applied even while the date switch is off; the user only gets a toast.
        if (!binding.dateSwitch.isChecked) {
            val string = fragment.getString(R.string.cc_date)
            activity.showToast(string)
        }
    }
}
