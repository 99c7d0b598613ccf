/*
 * Observer for the remote native-ad item that loads the ad into the fragment's native ad container
 * under the timer_native key, with LoadNativeAdHideLambda as the hide action.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.models.adModels.NativeAdItem

internal class LoadNativeAdLambda(
    private val activity: FragmentActivity,
    private val fragment: ClockTimerFragment
) : (NativeAdItem?) -> Unit {
    override fun invoke(nativeItem: NativeAdItem?) {
        // A null item throws here.
        NewNativeAdClass.loadNativeAd(
                activity, nativeItem!!, "timer_native",
                fragment.binding.nativeAdContainer,
                fragment.binding.nativeAdContainer, LoadNativeAdHideLambda(fragment)
            )
    }
}
