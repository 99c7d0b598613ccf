package com.braritec.livedigitalclock.businessCore

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.findNavController
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.application.LiveClockApplication
import com.braritec.livedigitalclock.models.adModels.AppOpenItemModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.utils.MyTinyDB
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Observes both the process lifecycle (app returning to foreground) and per-activity callbacks, so
 * it knows which screen is on top when the app comes back.
 */
@SuppressLint("LogNotTimber")
class AppOpenImplementation(myApplication: LiveClockApplication) :
    DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks,
    KoinComponent {
    /**
     * Set on start and resume, cleared on any destroy; it can become null even when another
     * activity is still alive, which makes showAdIfAvailable return early.
     */
    var currentActivity: Activity? = null
    val tinyDb: MyTinyDB by inject()

    /**
     * Registration happens here, so building this object is enough to wire it into the app;
     * creating it twice would show ads twice.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun showAdIfAvailable() {
        val isOpenAdEnabled = tinyDb.getBoolean("pref_app_open_enabled")
        val isPremium = tinyDb.getBoolean("PREF_IS_PREMIUM")
        val adId = tinyDb.preferences.getString("pref_app_open_id", "") ?: ""
        // Premium users and a disabled flag both suppress the ad before any load is attempted.
        if (isPremium || !isOpenAdEnabled) return
        val activity = currentActivity ?: return
        Log.d("mCheck", "showAdIfAvailable: " + (AppOpenAdUtils.appOpenAd != null))

        if (AppOpenAdUtils.appOpenAd != null) {
            // The callback captures this call's activity and settings, so the reload after
            // dismissal uses the values read when the ad was shown.
            AppOpenAdUtils.appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the cached ad after dismissal means the next foreground event
                    // starts a fresh load instead of reshowing a used ad.
                    AppOpenAdUtils.appOpenAd = null
                    Log.i("NewAds_", "Show App Open From Application Class")
                    Timber.tag("app_open_main")
                    Timber.d("Show App Open")
                    val appOpenItemModel = AppOpenItemModel(adId, enabled = isOpenAdEnabled)
                    AppOpenAdUtils.loadAd(appOpenItemModel, activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.i("NewAds_", "Show App Open Failed to show" + adError)
                    Timber.tag("app_open_main")
                    Timber.d("Failed to show App Open: ${adError.message}")
                }
                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("NewAds_", "onAppOpenAdImpression: recorded")
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            AppOpenAdUtils.appOpenAd?.show(activity)
        }else{
            val appOpenItemModel = AppOpenItemModel(adId, enabled = isOpenAdEnabled)
            // With no cached ad this only starts a load; nothing is shown on this foreground
            // event.
            AppOpenAdUtils.loadAd(appOpenItemModel,activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity=activity
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity=activity
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity=null
    }

    // The ad is only shown over the main and alarm screens, and not while certain destinations are open.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Returning from a full-screen ad also brings the process to the foreground; skipping here
        // avoids stacking a second ad on top.
        if (currentActivity?.javaClass == AdActivity::class.java) return
        if (currentActivity?.javaClass == MainActivity::class.java
        ) {
            val navController = currentActivity?.findNavController(R.id.nav_host)
            val currentDestination= navController?.currentDestination
            // Purchase and language screens are left uninterrupted.
            if (currentDestination?.id ==R.id.billingFragment
                || currentDestination?.id == R.id.languageFragment)return
        } else if (currentActivity?.javaClass == AlarmOverlayActivity::class.java) {
            val navController = currentActivity?.findNavController(R.id.nav_alarm_graph)
            val currentDestination= navController?.currentDestination
            if (currentDestination?.id == R.id.alarmOptionDialog) return
        } else {
            // Any other activity never gets the ad.
            return
        }
        showAdIfAvailable()
    }
}
