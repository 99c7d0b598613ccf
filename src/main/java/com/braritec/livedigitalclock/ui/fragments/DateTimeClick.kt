/*
 * Click handler for the date and time tab of the clock preview: it closes any bottom sheet
 * MyBottomSheet reports as open, marks this tab's label with text_color_14 through
 * setPreviewTextStyle, then has the fragment open the date-time sheet inside whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.setPreviewTextStyle
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.callebex.smartclockdesign.app.R

internal class DateTimeClick(
    private val activity: FragmentActivity,
    private val fragment: PreviewLiveClockFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        MyBottomSheet.getInstance(activity)
        // Dismissal happens only when a sheet is already showing.
        if (MyBottomSheet.isDialogShowing()) {
            MyBottomSheet.getInstance(activity)
            MyBottomSheet.dismissDialog()
        }
        val dateTimeBottomPreviewClockAppliedView = fragment.binding.dateTimeBottomPreviewClock
        dateTimeBottomPreviewClockAppliedView.setPreviewTextStyle(R.color.text_color_14, 1)
        fragment.whenActivityAlive {
            fragment.showDateTimeBottomSheet()
        }
    }
}
