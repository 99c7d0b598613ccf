/*
 * Sets up the More bottom sheet for the preview fragment's clock model and is called with an
 * activity it never reads. The three analog-only rows are hidden for a digital clock. They are
 * shown otherwise, and the two common rows are always shown.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetMoreBinding

internal class MoreVisibilityToggle(private val fragment: PreviewLiveClockFragment, private val binding: BottomsheetMoreBinding) : Function1<FragmentActivity, Unit> {


    override fun invoke(mContext: FragmentActivity) {
        val clockModel = fragment.clockModel
        // A null clock model falls to the else branch, so the analog-only rows are shown.
        if (clockModel != null && clockModel.isDigitalClock) {
            binding.firstAnalogOnlyView.visibility = View.GONE
            binding.secondAnalogOnlyView.visibility = View.GONE
            binding.thirdAnalogOnlyView.visibility = View.GONE
        } else {
            binding.firstAnalogOnlyView.visibility = View.VISIBLE
            binding.secondAnalogOnlyView.visibility = View.VISIBLE
            binding.thirdAnalogOnlyView.visibility = View.VISIBLE
        }


        binding.firstCommonView.visibility = View.VISIBLE
        binding.secondCommonView.visibility = View.VISIBLE
    }
}
