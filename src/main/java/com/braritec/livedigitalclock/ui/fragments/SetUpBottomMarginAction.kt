/*
 * Places the preview's custom bottom navigation by setting only its top margin: a tablet-specific
 * value from tabletBottomMargin, or 10dp converted to pixels on other devices.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.dp
import com.braritec.livedigitalclock.utils.extensions.isTablet
import com.braritec.livedigitalclock.utils.extensions.setViewMargins
import com.braritec.livedigitalclock.utils.extensions.tabletBottomMargin
import com.callebex.smartclockdesign.app.R

internal class SetUpBottomMarginAction(
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        val currentTopMarginFinal = if (context.isTablet()) {
            context.tabletBottomMargin()
        } else {
            // At a density of 2.0, a dp-to-pixel conversion gives 20 for 10dp; toInt drops any
            // fraction.
            dp(10f, context).toInt()
        }

        context.resources.getDimensionPixelSize(R.dimen.preview_bottom_nav_margin)

        fragment.binding.previewClockCustomBottomNav.setViewMargins(
            0, currentTopMarginFinal, 0, 0
        )
    }
}
