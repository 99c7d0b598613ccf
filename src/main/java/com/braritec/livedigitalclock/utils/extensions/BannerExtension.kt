/*
 * Loads an adaptive banner ad into a frame layout. A shimmer placeholder fills the banner height
 * until the ad arrives. The extension showBannerAd checks network, the banner's enabled flag and
 * shouldShow, then requests an ad, marked collapsible at the bottom when the banner model asks for
 * it. Its listener either swaps the placeholder for the ad or hides the container. Each listener
 * event is passed to log as adName plus a suffix, and callBackAd receives whether loading
 * succeeded. The plain showBannerAd only forwards to the extension.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.BannerAdShimmerLayoutBinding
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.utils.isNetworkAvailable

fun FragmentActivity.showBannerAd(
    binding: FrameLayout,
    adName: String,
    shouldShow: Boolean,
    bannerModel: BannerAdItem,
    log: (String) -> Unit,
    callBackAd: (Boolean) -> Unit
) {
// When any check fails, the container is left as it was and callBackAd is never called.
if (!isNetworkAvailable(this) || !bannerModel.enabled || !shouldShow){
   return
}
    binding.visibility = View.VISIBLE
    val bannerShimmerBinding = BannerAdShimmerLayoutBinding.inflate(layoutInflater)
    // Sets the height before adding the placeholder, so the layout reserves the ad's space while
    // it loads.
    binding.setContainerHeight(resources.getDimensionPixelSize(R.dimen.banner_height))
    binding.removeAllViews()
    binding.addView(bannerShimmerBinding.root)
    // Margins are cleared only when the container's params support them.
    val marginParams = binding.layoutParams
    if (marginParams is ViewGroup.MarginLayoutParams) {
        marginParams.setMargins(0, 0, 0, 0)
        binding.layoutParams = marginParams
    }
    Log.d("Ads_", "Ad Request.")
    val adView = AdView(this)
    val extras = Bundle()
    extras.putString("collapsible", "bottom")

    val displayMetrics = resources.displayMetrics
    // Uses the current window bounds on API 30 and later, otherwise the display width. Dividing by
    // density gives dp: for example, 1080 px at density 2.75 becomes 392.
    val windowWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        windowMetrics.bounds.width()
    } else {
        displayMetrics.widthPixels
    }

    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
        this,
        (windowWidth / displayMetrics.density).toInt()
    )

    adView.adSize = adSize
    // The collapsible extras are attached only for collapsing banners; other banners get a plain
    // request.
    val adRequest = if (bannerModel.isCollapsing) {
        AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
    } else {
        AdRequest.Builder().build()
    }
    adView.adUnitId = bannerModel.adBannerId
    adView.loadAd(adRequest)
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            // Callbacks can arrive after the activity is closing. In that case the placeholder
            // stays and callBackAd is not called.
            if (isDestroyed || isFinishing) {
                Log.e("Ads_", "Activity is no longer valid. Skipping ad load.")
                return
            }
            // Removes the shimmer placeholder so the loaded ad takes its place.
            binding.removeAllViews()
            binding.addView(adView)
            Log.d("Ads_", "Ad loaded.")
            log("${adName}_banner_loaded")
            callBackAd(true)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            if (isDestroyed || isFinishing) {
                Log.e("Ads_", "Activity is no longer valid. Skipping ad load.")
                return
            }
            // Hides the whole container on failure, including the placeholder.
            binding.visibility = View.GONE
            Log.e("Ads_", "Ad failed to load: $adError")
            log("${adName}_banner_failed_load")
            callBackAd(false)
        }

        override fun onAdOpened() {
            Log.d("Ads_", "Ad opened.")
            log("${adName}_banner_open")
        }

        override fun onAdClicked() {
            Log.d("Ads_", "Ad clicked.")
            log("${adName}_banner_click")
        }

        override fun onAdClosed() {
            Log.d("Ads_", "Ad closed.")
            log("${adName}_banner_close")
        }
    }
    Log.d("Ads_", "${adName} Banner Request Sent.")
}

/**
 * Gives the container a fixed height in pixels, so a placeholder takes the space the ad will.
 */
fun View.setContainerHeight(height: Int) {
    // Needs the view to already have layout params; reassigning them makes the view request a new
    // layout.
    layoutParams = layoutParams.apply { this.height = height }
}

/** The plain form, with the activity first, as the success screen calls it. */
@JvmName("showBannerAdIn")
fun showBannerAd(
    activity: FragmentActivity,
    binding: FrameLayout,
    adName: String,
    shouldShow: Boolean,
    bannerModel: BannerAdItem,
    log: (String) -> Unit,
    callBackAd: (Boolean) -> Unit
) = activity.showBannerAd(binding, adName, shouldShow, bannerModel, log, callBackAd)
