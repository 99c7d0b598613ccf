// Local stand-in for the Google Mobile Ads SDK's interstitial ad, used because the real SDK cannot
// be had here. A load gives a blank ad; show() reports shown, then dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.answerLoad
import com.google.android.gms.ads.showFullScreen

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Nothing is displayed and activity goes unused; shown, impression and dismissed fire as if
     * the user closed it at once.
     */
    fun show(activity: Activity) = showFullScreen { fullScreenContentCallback }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            answerLoad({ loadCallback.onAdLoaded(InterstitialAd()) }, { loadCallback.onAdFailedToLoad(it) })
        }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
