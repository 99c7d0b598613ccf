/*
 * Shows the interstitial held in NewInterstitialClockClass.loadedAd for the splash and reports the
 * outcome through that object's shared actionOnAdClosedListener. run() first closes the waiting
 * dialog. It then either shows the ad and attaches a FullScreenContentCallback, or, with no ad
 * loaded, reports false at once. Both callback paths clear the shared adLoaded, adReady and
 * adLoading flags, so the next load's guard is not blocked by this ad.
 */
package com.braritec.livedigitalclock.businessCore

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.braritec.livedigitalclock.models.adModels.AdItemInterstitial
import timber.log.Timber

// Shows the splash interstitial once the waiting dialog delay has passed.
class SplashDelayedAdShowTask(
    private val context: Activity,
    private val adData: AdItemInterstitial,
) : Runnable {
    /**
     * Fixed key passed as the activity name to the reload and to the log messages; it has the same
     * value as SplashInterstitialLoadCallback's adKey.
     */
    private val activityName = "splash_interstitial_key"

    override fun run() {
        NewInterstitialClockClass.dismissWaitingDialog(context)
        if (NewInterstitialClockClass.loadedAd != null) {
            NewInterstitialClockClass.loadedAd?.show(context)
            NewInterstitialClockClass.loadedAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("NewAds_", "Admob Interstitial Closed.")
                        Timber.tag("splash_inter_dismiss")
                        Timber.d("Admob Interstitial Failed to Load %s", activityName)
                        NewInterstitialClockClass.loadAdmobInterstitial(
                            context,
                            adData,
                            activityName
                        )
                        // Clearing the three flags lets a later call to a load method pass its
                        // guard.
                        NewInterstitialClockClass.adLoaded = false
                        NewInterstitialClockClass.adReady = false
                        NewInterstitialClockClass.adLoading = false
                        // Reports true after the user closes the ad, and false on a failed show or
                        // a missing ad, so the caller can tell whether the ad was seen.
                        NewInterstitialClockClass.actionOnAdClosedListener?.invoke(true)

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("NewAds_", "Admob Interstitial Failed to Show.")
                        NewInterstitialClockClass.adLoaded = false
                        NewInterstitialClockClass.adReady = false
                        NewInterstitialClockClass.adLoading = false
                        NewInterstitialClockClass.actionOnAdClosedListener?.invoke(false)
                        Timber.tag("splash_inter_show_failed")
                        Timber.d(
                            "Admob Interstitial Failed to Load %s: ${adError.message}",
                            activityName
                        )

                    }
                }
        } else {
            NewInterstitialClockClass.actionOnAdClosedListener?.invoke(false)
        }
    }
}
