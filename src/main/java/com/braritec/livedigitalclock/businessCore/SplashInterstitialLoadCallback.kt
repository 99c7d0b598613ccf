/*
 * Receives the result of the splash ad request and writes it into NewInterstitialClockClass's
 * shared ad and flags. It calls the given callback once in either case, so the splash can move on
 * whether or not an ad loaded.
 */
package com.braritec.livedigitalclock.businessCore

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

class SplashInterstitialLoadCallback(
    private val callback: () -> Unit,
) :
    InterstitialAdLoadCallback() {
    private val adKey = "splash_interstitial_key"
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("NewAds_", "Admob Interstitial Failed to Load.${adError.message}")
        Timber.tag("${adKey}_failed")
        Timber.d("Interstitial onAdFailedToLoad: ${adError.message}")
        // All three flags are cleared so a later load's guard passes.
        NewInterstitialClockClass.adLoaded = false
        NewInterstitialClockClass.adReady = false
        NewInterstitialClockClass.adLoading = false
        callback.invoke()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        NewInterstitialClockClass.loadedAd = interstitialAd
        Log.d("NewAds_", "Admob Interstitial load $adKey")
        Timber.tag("${adKey}_loaded")
        Timber.d("Interstitial onAdLoaded")
        // adLoaded and adReady are set before the callback, so the code it runs already sees a
        // ready ad.
        NewInterstitialClockClass.adLoaded = true
        NewInterstitialClockClass.adReady = true
        callback.invoke()
    }
}
