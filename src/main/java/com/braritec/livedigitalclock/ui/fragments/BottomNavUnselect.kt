/*
 * Restyles the five bottom-bar views of PreviewLiveClockFragment's binding with the
 * bottom_nav_unselected color through setPreviewTextStyle, passing 0 as the second argument each
 * time. As a Function1 it receives the activity but never reads it.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.setPreviewTextStyle
import com.callebex.smartclockdesign.app.R

internal class BottomNavUnselect(private val fragment: PreviewLiveClockFragment) : Function1<FragmentActivity, Unit> {
    override fun invoke(mContext: FragmentActivity) {
        // Each of the five calls is independent of the others, so their order does not matter.
        fragment.binding.textBottomPreviewClock.setPreviewTextStyle(R.color.bottom_nav_unselected, 0)
        fragment.binding.dateTimeBottomPreviewClock.setPreviewTextStyle(R.color.bottom_nav_unselected, 0)
        fragment.binding.resizeBottomPreviewClock.setPreviewTextStyle(R.color.bottom_nav_unselected, 0)
        fragment.binding.backgroundBottomPreviewClock.setPreviewTextStyle(R.color.bottom_nav_unselected, 0)
        fragment.binding.moreBottomPreviewClock.setPreviewTextStyle(R.color.bottom_nav_unselected, 0)
    }
}
