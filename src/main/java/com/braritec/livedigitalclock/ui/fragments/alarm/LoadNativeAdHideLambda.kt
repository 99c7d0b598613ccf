/*
 * Hides the fragment's native ad container; LoadNativeAdLambda passes it to loadNativeAd.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View

internal class LoadNativeAdHideLambda(private val fragment: ClockTimerFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.nativeAdContainer.visibility = View.GONE
    }
}
