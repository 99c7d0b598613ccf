/*
 * Shows or hides the six digital-only rows of the date-and-time bottom sheet from the preview
 * fragment's current clock model, and shows the two common rows in every case. It is a Function1
 * called with the activity, which it never reads. The clock model is read again on each call, so
 * calling it after the model changes brings the sheet in line.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetDateTimeBinding

internal class DateTimeVisibilityToggle(private val fragment: PreviewLiveClockFragment, private val binding: BottomsheetDateTimeBinding ): Function1<FragmentActivity, Unit>{
    override fun invoke(mContext: FragmentActivity) {
        // Visibility based on clockModel
        val clockModel = fragment.clockModel
        // A null clock model counts as not digital, so all six digital-only rows are set to GONE.
        if (clockModel != null && clockModel.isDigitalClock) {
            binding.firstDigitalOnlyView.visibility = View.VISIBLE
            binding.secondDigitalOnlyView.visibility = View.VISIBLE
            binding.thirdDigitalOnlyView.visibility = View.VISIBLE
            binding.fourthDigitalOnlyView.visibility = View.VISIBLE
            binding.fifthDigitalOnlyView.visibility = View.VISIBLE
            binding.sixthDigitalOnlyView.visibility = View.VISIBLE
        } else {
            binding.firstDigitalOnlyView.visibility = View.GONE
            binding.secondDigitalOnlyView.visibility = View.GONE
            binding.thirdDigitalOnlyView.visibility = View.GONE
            binding.fourthDigitalOnlyView.visibility = View.GONE
            binding.fifthDigitalOnlyView.visibility = View.GONE
            binding.sixthDigitalOnlyView.visibility = View.GONE
        }


        // Shown for every clock type
        binding.firstCommonView.visibility = View.VISIBLE
        binding.secondCommonView.visibility = View.VISIBLE
    }
}
