/*
 * Observer for the remote timer banner-ad item. Each emitted item goes to showBannerAd under the
 * timer_banner key, with errors logged by BannerErrorLogLambda and the result discarded by
 * BannerResultLambda.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.utils.extensions.showBannerAd

internal class OnViewCreatedBannerLambda(
    private val activity: FragmentActivity,
    private val fragment: ClockTimerFragment
) : (BannerAdItem?) -> Unit {
    /**
     * Shares the native ad container. Shown only when not premium; a null item throws.
     */
    override fun invoke(bannerItem: BannerAdItem?) {
        // The premium flag is read again on every emission, not captured once.
        activity.showBannerAd(
            fragment.binding.nativeAdContainer,
            "timer_banner",
            !fragment.adsViewModel.repository.isPremium(),
            bannerItem!!,
            BannerErrorLogLambda,
            BannerResultLambda
        )
    }
}
