/*
 * Shows the add-alarm banner ad in the fragment's nativeAdContainer whenever a BannerAdItem
 * arrives, passing along whether ads are enabled.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import timber.log.Timber

internal class BannerAdAction(
    private val activity: FragmentActivity,
    private val fragment: AddAlarmNewFragment
) : (BannerAdItem) -> Unit {
    override fun invoke(adItem: BannerAdItem) {
        val nativeAdContainer = fragment.binding.nativeAdContainer
        // The flag is read again on each call, so a change in the repository applies to the next
        // ad.
        val isRemoteOn = fragment.activityViewModel.value.repository.isAdsEnabled()
        // The first callback only logs its message under the banner_ad tag. The second callback
        // does nothing.
        activity.showBannerAd(
            nativeAdContainer,
            "add_alarm_banner",
            isRemoteOn,
            adItem,
            { Timber.tag("banner_ad").d(it) },
            {}
        )
    }
}
