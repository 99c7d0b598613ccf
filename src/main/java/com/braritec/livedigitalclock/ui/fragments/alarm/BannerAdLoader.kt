/*
 * Shows the received banner ad item in the fragment's nativeAdContainer under the
 * all_alarms_banner key, passing along whether ads are enabled.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.utils.extensions.showBannerAd

class BannerAdLoader(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment,
) : (BannerAdItem?) ->Unit{
    override fun invoke(bannerAdItem: BannerAdItem?) {
        // Errors go to BannerAdErrorLogger, and the Boolean result is dropped by
        // BannerAdResultIgnorer.
        activity.showBannerAd(
            fragment.binding.nativeAdContainer,
            "all_alarms_banner",
            fragment.adsControllerVM.repository.isAdsEnabled(),
            bannerAdItem!!,
            BannerAdErrorLogger,
            BannerAdResultIgnorer
        )
    }
}
