// Local stand-in for the Google Mobile Ads SDK's native ad (NativeAd, NativeAdOptions), used
// because the real SDK cannot be had here. The stand-in ad is blank: an empty headline and no
// body, call to action, icon or media.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

/**
 * Fields are fixed blank and destroy() is empty; the real ad carries served content.
 */
class NativeAd internal constructor() {
    val headline: String = ""
    val body: String? = null
    val callToAction: String? = null
    val icon: Image? = null
    val mediaContent: MediaContent? = null

    fun destroy() {}

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setMediaAspectRatio(mediaAspectRatio: Int) = this
        fun setAdChoicesPlacement(adChoicesPlacement: Int) = this
        fun build() = NativeAdOptions()
    }
}
