/*
 * Hides the fragment's native ad container with GONE, so it takes no layout space.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View

internal class LoadNativeAdHideShimmer(
    private val fragment: AddAlarmNewFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.nativeAdContainer.visibility = View.GONE
    }
}
