// Local stand-in for the Google Mobile Ads SDK's app-open ad, used because the real SDK cannot be
// had here. A load gives a blank ad; show() reports shown, then dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.answerLoad
import com.google.android.gms.ads.showFullScreen

class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Ignores activity and shows nothing; the callbacks fire as if the ad were closed at once.
     */
    fun show(activity: Activity) = showFullScreen { fullScreenContentCallback }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            answerLoad({ loadCallback.onAdLoaded(AppOpenAd()) }, { loadCallback.onAdFailedToLoad(it) })
        }
    }
}
