package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.applyTextStyle

internal class BottomNavUnselect(private val fragment: PreviewLiveClockFragment) : Function1<FragmentActivity, Unit> {
    /**
     * Resets all five bottom-navigation labels to the same style, so the tab about to be selected
     * can be highlighted on its own afterwards.
     */
    override fun invoke(mContext: FragmentActivity) {
        applyTextStyle(
            fragment.binding.textBottomPreviewClock,
            2131034146,
            0
        )
        applyTextStyle(
            fragment.binding.dateTimeBottomPreviewClock,
            2131034146,
            0
        )
        applyTextStyle(
            fragment.binding.resizeBottomPreviewClock,
            2131034146,
            0
        )
        applyTextStyle(
            fragment.binding.backgroundBottomPreviewClock,
            2131034146,
            0
        )
        applyTextStyle(
            fragment.binding.moreBottomPreviewClock,
            2131034146,
            0
        )
    }
}
