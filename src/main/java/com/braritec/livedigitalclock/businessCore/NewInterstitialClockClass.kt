/*
 * Keeps one process-wide interstitial ad and the flags that track it, and drives loading and
 * showing it with the Google Mobile Ads SDK. A load stores the ad in loadedAd and sets adLoaded
 * and adReady. showInterstitial then puts up a non-cancelable waiting dialog, and after
 * showDelayMillis DelayedAdShowTask shows the ad and reports to the stored
 * actionOnAdClosedListener. After a close, a failed show or a failed load, the flags are cleared
 * so the guard in the load methods lets a new request through. The state is shared by every
 * caller, so only one load can be in flight and only the latest listener is called.
 */
package com.braritec.livedigitalclock.businessCore

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Window
import com.callebex.smartclockdesign.app.databinding.FullScreenWaitingForAdBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.models.adModels.AdItemInterstitial
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.isNetworkAvailable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@SuppressLint("LogNotTimber")
object NewInterstitialClockClass : KoinComponent {
    /**
     * Both are resolved through Koin on first access, not when the object is created.
     */
    private val repository: MyRepository by inject()
    private val tinyDb: MyTinyDB by inject()
    /**
     * Set by showInterstitial and read later by the show tasks' callbacks; each call replaces the
     * previous listener.
     */
    var actionOnAdClosedListener: ((success: Boolean) -> Unit)? = null
    val showDelayMillis = 1000L

    var loadedAd: InterstitialAd? = null

    /**
     * adLoading blocks a second request while one is in flight; adLoaded and adReady are both set
     * when an ad arrives, and both must be true for showInterstitial to show it.
     */
    var adLoading = false
    var adLoaded = false
    var adReady = false

    /**
     * The cast means context must be an Activity; any other Context throws ClassCastException.
     */
    fun dismissWaitingDialog(context: Context) {
        MyDialogBox.apply {
            getInstance(context as Activity)?.let {
                dismissDialog()
            }
        }
    }

    fun loadAdmobInterstitial(context: Context, adData: AdItemInterstitial, activityName: String) {
        // A request is made only when the user is not premium, the repository allows ads, loading
        // is enabled with a non-empty id, the network is up, and no ad is loaded or loading. For
        // example, a second call while the first is pending sees adLoading true and does nothing.
        if (!tinyDb.getBoolean("PREF_IS_PREMIUM") && repository.canRequestAds() && adData.admobShouldLoad && adData.admobId.isNotEmpty() && isNetworkAvailable(
                context
            ) && adLoaded.not() && adLoading.not()
        ) {
            adLoading = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context,
                adData.admobId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("NewAds_",
                            "Admob Interstitial Failed to Load.${adError.message}")
                        Timber.tag("${activityName}_failed")
                        Timber.d("Interstitial onAdFailedToLoad: ${adError.message}")
                        // Clearing all three flags lets the next call pass the guard and retry.
                        adLoaded = false
                        adReady = false
                        adLoading = false
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        loadedAd = interstitialAd
                        Log.d("NewAds_",
                            "Admob Interstitial Loaded. with ad is == ${adData.admobId}")
                        Timber.tag("${activityName}_loaded")
                        Timber.d("Interstitial onAdLoaded")
                        // adLoading is left true here; the show code clears it later.
                        adLoaded = true
                        adReady = true
                    }
                })
        }
    }

    /**
     * The splash's load: the same guard as loadAdmobInterstitial, with SplashInterstitialLoadCallback
     * filling the shared state and calling callback whether the ad loads or not.
     */
    fun loadInterstitialSplash(context: Context, adData: AdItemInterstitial, activityName: String, callback: () -> Unit) {
        if (!tinyDb.getBoolean("PREF_IS_PREMIUM") && repository.canRequestAds() && adData.admobShouldLoad && adData.admobId.isNotEmpty() && isNetworkAvailable(
                context
            ) && adLoaded.not() && adLoading.not()
        ) {
            adLoading = true
            Log.d("NewAds_", "$activityName loadInterstitialSplash")
            InterstitialAd.load(context, adData.admobId, AdRequest.Builder().build(), SplashInterstitialLoadCallback(callback))
        }
    }

    // The splash shows its ad itself once its waiting dialog delay has passed.
    fun showAdmobInterstitialNew(activity: Activity, adData: AdItemInterstitial) {
        // run() is called directly on the calling thread, so nothing is posted to a Handler here.
        SplashDelayedAdShowTask(activity, adData).run()
    }

    fun showInterstitial(
        context: Activity,
        adData: AdItemInterstitial,
        activityName: String,
        actionOnAdClosedListener: (success: Boolean) -> Unit,
    ) {

        // The branches below call the listener parameter directly, while the later ad callbacks
        // read this stored field.
        this.actionOnAdClosedListener = actionOnAdClosedListener
        // When ads are disabled, the user is premium or ads may not be requested, the caller gets
        // false at once; the load call still runs and applies its own checks.
        if (!adData.enabled || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            Log.d("NewAds_", "show_interstitial: 1")
            actionOnAdClosedListener.invoke(false)
            loadAdmobInterstitial(context, adData, activityName)
            return
        }

        // Posting to the main looper shows the ad showDelayMillis (1000 ms) after the dialog
        // appears, on the main thread.
        if (adLoaded && adReady) {
            showWaitingDialog(context)
            try {
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedAdShowTask(context, adData, activityName),
                    showDelayMillis
                )
            } catch (e: Exception) {
                Log.d("NewAds_", "Exception: ${e.message}")
                dismissWaitingDialog(context)
            }
        } else {
            // With no ready ad, this starts a load for next time and lets the caller continue with
            // false.
            Log.d("NewAds_", "show_interstitial: 6")
            loadAdmobInterstitial(context, adData, activityName)
            actionOnAdClosedListener.invoke(false)
        }
    }

    fun showWaitingDialog(activity: Activity) {
        val bindingWaitingDialog = FullScreenWaitingForAdBinding.inflate(activity.layoutInflater)
        MyDialogBox.apply {
            getInstance(activity)?.let {
                this.activity?.let {
                    dialog = Dialog(it)
                    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog?.setContentView(bindingWaitingDialog.root)
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the layout is set again below
                    // to full screen, with a transparent background.
                    dialog?.window?.setLayout(-1, -2)
                    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                    // Not cancelable, so a back press cannot close it; DelayedAdShowTask closes it
                    // through dismissWaitingDialog.
                    dialog?.setCancelable(false)
                    val displayMetrics = DisplayMetrics()
                    it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    dialog?.window?.setLayout(-1, -1)
                    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    instance
                }
            }?.let { showDialog() }
        }
    }

    // Shows the loaded ad once the waiting dialog delay has passed.
    private class DelayedAdShowTask(
        private val context: Activity,
        private val adData: AdItemInterstitial,
        private val activityName: String
    ) : Runnable {
        override fun run() {
            // The dialog is closed before the ad is shown, whether or not an ad exists.
            dismissWaitingDialog(context)
            if (loadedAd != null) {
                loadedAd!!.show(context)
                // The flags are cleared right after show, so on dismissal the guard in
                // loadAdmobInterstitial lets a fresh request through.
                adLoaded = false
                adReady = false
                adLoading = false
                loadedAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            Log.d("NewAds_", "Admob Interstitial Closed.")
                            adLoaded = false
                            adReady = false
                            adLoading = false
                            Timber.tag("${activityName}_dismiss")
                            Timber.d("onAdDismissedFullScreenContent")
                            loadAdmobInterstitial(
                                context,
                                adData,
                                activityName
                            )
                            actionOnAdClosedListener?.invoke(true)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            Log.d("NewAds_", "Admob Interstitial Failed to Show.")
                            Timber.tag("${activityName}_failed_show")
                            Timber.d("onAdFailedToLoad: ${adError.message}")
                            adLoaded = false
                            adReady = false
                            adLoading = false
                            actionOnAdClosedListener?.invoke(false)
                        }
                    }
            } else {
                actionOnAdClosedListener?.invoke(false)
            }
            // Both branches end with the flags cleared, so a missing ad does not leave a stale
            // loaded state.
            adLoaded = false
            adReady = false
            adLoading = false
        }
    }
}
