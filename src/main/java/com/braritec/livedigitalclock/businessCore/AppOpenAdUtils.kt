/*
 * Holds one app-open ad in process-wide state and starts a load only when several conditions
 * agree. isLoading is raised before the request and lowered by whichever callback answers, and a
 * successful load stores the ad in appOpenAd.
 */
package com.braritec.livedigitalclock.businessCore

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.braritec.livedigitalclock.models.adModels.AppOpenItemModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.isNetworkAvailable

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

@SuppressLint("LogNotTimber")
object AppOpenAdUtils : KoinComponent {
    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    var adLoadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private val tinyDb: MyTinyDB by inject()

    fun loadAd(adItem: AppOpenItemModel, myApplication: Activity) {
        // Both preferences come from the injected MyTinyDB, which is resolved through Koin on
        // first use.
        val isPremiumUser: Boolean = tinyDb.getBoolean("PREF_IS_PREMIUM")
        val canRequestAd: Boolean = tinyDb.getBoolean("KEY_CAN_REQUEST_ADS")

        // Every condition must hold. For example, a premium user, a stored ad, no network or a
        // load in flight each makes the call return without a request. This object never resets
        // appOpenAd, so once an ad is stored, later calls skip loading while it stays non-null.
        if (adItem.enabled && !isPremiumUser && canRequestAd && appOpenAd == null && myApplication.isNetworkAvailable() && !isLoading) {
            // Set before the request so a second call that arrives before either callback fires
            // returns early.
            isLoading = true
            Log.i("NewAds_", "AppOpen Loading")
            adLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                @SuppressLint("LogNotTimber")
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // A failure clears isLoading but leaves appOpenAd null, so the next loadAd
                    // call may retry.
                    isLoading = false
                    Timber.tag("app_open_main")
                    Timber.d("App Open Main Failed to Load: ${error.message}")
                    Log.d("NewAds_","Failed to load App Open ad from Application Class: ${error.cause}")
                }

                @SuppressLint("LogNotTimber")
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    appOpenAd = ad
                    isLoading = false

                    Timber.tag("app_open_main")
                    Timber.d("App Open Main loaded")
                    Log.i("NewAds_","Loaded App Open ad from Application Class")
                }
            }


            // The !! holds because adLoadCallback was assigned just above.
            return AppOpenAd.load(
                (myApplication), adItem.admobId, AdRequest.Builder().build(), adLoadCallback!!)
        }
    }
}
