package com.braritec.livedigitalclock.businessCore

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

// variant 0 only reports the loaded ad; any other variant also caches it in NewNativeAdClass
class NativeAdLoadedHandler(
    private val activityName: String,
    private val activity: FragmentActivity,
    private val onLoaded: ((NativeAd) -> Unit)?,
    private val variant: Int
) : NativeAd.OnNativeAdLoadedListener {
    /**
     * A destroyed activity does not stop the callback, so the ad is destroyed here yet still
     * handed to onLoaded below.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (variant) {
            0 -> {
                Log.d("NewAds_", "$activityName  onNativeAdLoaded: $activityName")
                if (activity.isDestroyed) {
                    Log.d("mTesting____", "isDestroyed:    isDestroyed")
                    ad.destroy()
                }
                Timber.e("${activityName}_native_loaded")
                Timber.d("Native Ad is Loaded")
                onLoaded?.invoke(ad)
            }

            else -> {
                // The cache entry is written and the pending flag cleared before the destroyed
                // check; a destroyed ad is taken out of loadedAds again under this key.
                NewNativeAdClass.loadedAds[activityName] = ad
                NewNativeAdClass.pendingRequests[activityName] = false
                Timber.e("${activityName}_loaded")
                Timber.d("Native Ad is Loaded")
                if (activity.isDestroyed) {
                    Log.d("mTesting____", "isDestroyed:    isDestroyed")
                    NewNativeAdClass.loadedAds.remove(activityName)?.destroy()
                }
                Log.d("NewAds_", "Native Ad is Loaded  $activityName")
                onLoaded?.invoke(ad)
            }
        }
    }
}
