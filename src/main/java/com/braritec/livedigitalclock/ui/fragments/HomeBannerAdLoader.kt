/*
 * Receives a BannerAdItem and hands it to showBannerAd inside one of HomeFragment's two banner
 * containers. The binding and the enable flag are read from the fragment.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.utils.extensions.showBannerAd

class HomeBannerAdLoader(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment,
) : (BannerAdItem) -> Unit {
    override fun invoke(it: BannerAdItem) {
        // adPosition 0 selects the primary layout, and any other value, negative included, selects
        // the secondary one.
        val binding = if (it.adPosition == 0) fragment.binding.primaryBannerLayout
        else fragment.binding.secondaryBannerLayout

        // When ads are disabled, showBannerAd is still called, with shouldShow false.
        val shouldLoad = fragment.sharedViewModel.value.repository.isAdsEnabled()

        activity.showBannerAd(
            binding = binding,
            adName = "home_banner",
            shouldShow = shouldLoad,
            bannerModel = it,
            log = BannerErrorLogger,
            callBackAd = NoOpBooleanCallback
        )
    }
}
