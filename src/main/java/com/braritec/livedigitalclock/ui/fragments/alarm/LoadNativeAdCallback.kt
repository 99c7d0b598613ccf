/*
 * Observer callback that hands each emitted NativeAdItem to NewNativeAdClass.loadNativeAd with the
 * add_alarms_native key, the fragment's ad container and a LoadNativeAdHideShimmer.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.models.adModels.NativeAdItem

internal class LoadNativeAdCallback(
    private val activity: FragmentActivity,
    private val fragment: AddAlarmNewFragment,
) : (NativeAdItem?) -> Unit {
    override fun invoke(nativeAdItem: NativeAdItem?) {
        NewNativeAdClass.loadNativeAd(
            activity,
            nativeAdItem!!,
            "add_alarms_native",
            fragment.binding.nativeAdContainer,
            fragment.binding.nativeAdContainer,
            LoadNativeAdHideShimmer(fragment)
        )
    }
}
