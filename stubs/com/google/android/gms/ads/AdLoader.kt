// Local stand-in for the Google Mobile Ads SDK's AdLoader (native ads) and MediaContent, used
// because the real SDK cannot be had here.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

interface MediaContent

/**
 * Lacks the real single-ad loadAd(AdRequest).
 */
class AdLoader private constructor(
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    /** Reports one blank native ad per requested ad, or one failure. */
    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        answerLoad(
            { repeat(maxNumberOfAds) { onLoaded?.onNativeAdLoaded(NativeAd()) } },
            { adListener?.onAdFailedToLoad(it) })
    }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        /**
         * Options are dropped; the real builder applies them.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(onLoaded, adListener)
    }
}
