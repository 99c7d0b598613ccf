// Local stand-in for the Google Mobile Ads SDK's banner (AdView, AdSize), used because the real
// SDK cannot be had here. The banner is an empty FrameLayout.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var adSize: AdSize? = null
    var adUnitId: String = ""
    var adListener: AdListener? = null

    /**
     * Loads without checking adSize or adUnitId, which the real AdView requires to be set first.
     */
    fun loadAd(adRequest: AdRequest) {
        answerLoad({ adListener?.onAdLoaded() }, { adListener?.onAdFailedToLoad(it) })
    }
}

class AdSize private constructor() {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize()
    }
}
