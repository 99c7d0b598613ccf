/*
 * Shows native ads from the Google Mobile Ads SDK in one of two frame containers, picked by the ad
 * item's position, using four layout variants picked by the ad type. Every entry point first
 * chooses a container and checks a set of gates, then puts up a shimmer placeholder at the same
 * height as the real layout. The placeholder stays until the filled ad view replaces it.
 * loadNativeAd renders the ad itself, while loadScreenNativeAd hands the raw NativeAd back to the
 * caller. preLoadNativeAd only starts a request; it shares the per-screen pendingRequests and
 * loadedAds maps with loadScreenNativeAd. preLoadedAdShimmerNativeAd and
 * preLoadedAdInflateNativeAd put up a placeholder and later swap in an ad the caller already
 * holds.
 */
package com.braritec.livedigitalclock.businessCore

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.NativeFirstBannerAdmobBinding
import com.callebex.smartclockdesign.app.databinding.NativeFirstBannerShimmerBinding
import com.callebex.smartclockdesign.app.databinding.NativeFourthMediaAdmobBinding
import com.callebex.smartclockdesign.app.databinding.NativeFourthMediaShimmerBinding
import com.callebex.smartclockdesign.app.databinding.NativeSecondBannerAdmobBinding
import com.callebex.smartclockdesign.app.databinding.NativeSecondBannerShimmerBinding
import com.callebex.smartclockdesign.app.databinding.NativeThirdMediumMediaAdmobBinding
import com.callebex.smartclockdesign.app.databinding.NativeThirdMediumMediaShimmerBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.models.adModels.NativeAdItem
import com.braritec.livedigitalclock.models.adModels.PreLoadNativeAdItem
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.isNetworkAvailable
import com.braritec.livedigitalclock.utils.extensions.setContainerHeight
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * A Koin-aware singleton, so the maps below are shared by every screen for the life of the
 * process. Entries are keyed by the activityName string the callers pass in.
 */
@SuppressLint("LogNotTimber")
object NewNativeAdClass : KoinComponent {
    /**
     * Injected lazily on first use. Here it is read only for the boolean "PREF_IS_PREMIUM"; when
     * that flag is true, every entry point returns before touching the loader.
     */
    val tinyDb: MyTinyDB by inject()
    /**
     * Every entry point needs canRequestAds() to return true before it shows a placeholder or
     * builds a request.
     */
    val repository: MyRepository by inject()
    /**
     * Keyed by screen name. loadScreenNativeAd and preLoadNativeAd set the entry to true just
     * before calling loadAds, and their failure listeners set it back to false. While it is true,
     * a second call for the same name returns early.
     */
    val pendingRequests = mutableMapOf<String, Boolean>()
    /**
     * This object only reads the map. If an entry exists for a screen name, loadScreenNativeAd and
     * preLoadNativeAd return before building a request.
     */
    val loadedAds = mutableMapOf<String, NativeAd>()
    /**
     * Written only by preLoadNativeAd's failure listener, which posts an empty map. postValue may
     * be called from any thread, and LiveData delivers on the main thread. Several quick posts may
     * reach observers as just the last value.
     */
    val adsLiveData = MutableLiveData<Map<String, NativeAd>>()

    /**
     * The form the success screen calls, under its own argument names: adLayout is the top
     * container, shimmer the bottom one and adFailedListener the failure callback.
     */
    fun loadNativeAd(
        context: FragmentActivity,
        adItem: NativeAdItem,
        activityName: String,
        adLayout: ViewGroup?,
        shimmer: ViewGroup?,
        adFailedListener: () -> Unit
    ) = loadNativeAd(context, adItem, activityName, adLayout as FrameLayout?, shimmer as FrameLayout?, adFailedListener)


    /**
     * Shows the shimmer at once, then requests one ad for adItem.adId and renders it into the
     * chosen container through populateNativeAd. onFailedToLoad can run in two ways. It runs
     * synchronously, before anything is shown, when a gate fails. It also runs later from the
     * listener when the request fails.
     */
    fun loadNativeAd(
        context: FragmentActivity,
        adItem: NativeAdItem,
        activityName: String,
        topNativeAdContainer: FrameLayout?,
        bottomNativeAdContainer: FrameLayout?,
        onFailedToLoad: () -> Unit
    ) {

        // Position 0 selects the top container, and every other value (1, 2, -1, ...) selects the
        // bottom one. A null container for the selected slot counts as a failure below, even if
        // the other slot is not null.
        val nativeAdContainer = when (adItem.adPosition){
            0 -> topNativeAdContainer
            else -> bottomNativeAdContainer
        }

        // Kotlin's || stops at the first true term, so a null container skips the network, premium
        // and consent checks. When any gate fails, the container's visibility and children are
        // left untouched and onFailedToLoad runs exactly once.
        if (nativeAdContainer == null || !context.isNetworkAvailable() || !adItem.enabled || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            Timber.tag("${activityName}_no_contain").d("There s no container")
            onFailedToLoad()
            return
        }
        Log.d("NewAds_", "${activityName}  loadNativeAd Called")
        // The container is made visible before the shimmer goes in, so the placeholder shows even
        // when the layout declared the container GONE.
        nativeAdContainer.visibility = View.VISIBLE

        // adType 1 gives the first banner at 95sdp, 3 the third medium media at 150sdp and 4 the
        // fourth media at 110sdp. Any other value, for example 0, 2 or 5, falls to the second
        // banner at 80sdp. These heights match the ones populateNativeAd uses for the same type,
        // so the container keeps its size when the ad replaces the placeholder.
        when (adItem.adType) {
            1 -> {
                val shimmerBinding = NativeFirstBannerShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._95sdp))
                // Clearing first keeps repeated calls on the same container from stacking
                // placeholders or old ad views.
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            3 -> {
                val shimmerBinding = NativeThirdMediumMediaShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._150sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            4 -> {
                val shimmerBinding = NativeFourthMediaShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._110sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            else -> {
                val shimmerBinding = NativeSecondBannerShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._80sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
        }

        // A local function that captures nativeAdContainer, adItem and context, and is passed by
        // reference to NativeAdLoadedHandler below. For each type it inflates the matching ad
        // layout, sizes the container and fills the binding. It removes the shimmer only after
        // that, so the placeholder stays up until the new view is complete.
        fun populateNativeAd(nativeAd: NativeAd) {
            nativeAdContainer.visibility = View.VISIBLE
            when (adItem.adType) {
                1 -> {
                    val adInflatedBinding = NativeFirstBannerAdmobBinding.inflate(LayoutInflater.from(context))
                    nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._95sdp))
                    populateFirstBannerAdmob(nativeAd, adItem, adInflatedBinding)
                    // The filled view replaces everything in the container, including the shimmer
                    // added earlier.
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adInflatedBinding.root)
                }
                3 -> {
                    val adInflatedBinding = NativeThirdMediumMediaAdmobBinding.inflate(LayoutInflater.from(context))
                    nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._150sdp))
                    populateThirdMediaAdmob(nativeAd, adItem, adInflatedBinding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adInflatedBinding.root)
                }
                4 -> {
                    val adInflatedBinding = NativeFourthMediaAdmobBinding.inflate(LayoutInflater.from(context))
                    nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._110sdp))
                    populateFourthMediaAdmob(nativeAd, adItem, adInflatedBinding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adInflatedBinding.root)
                }
                else -> {
                    val adInflatedBinding = NativeSecondBannerAdmobBinding.inflate(LayoutInflater.from(context))
                    nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._80sdp))
                    populateSecondBannerAdmob(nativeAd, adItem, adInflatedBinding)
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(adInflatedBinding.root)
                }
            }
        }

        // Gives the pre-request check and the listener's failure callback a single path to the
        // caller's onFailedToLoad.
        fun adFailedToLoad() {
            onFailedToLoad()
        }

        Log.d("NewAds_", "${activityName}  MyloadNativeAd: called")

        if (!adItem.enabled || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            adFailedToLoad()
            return
        }
        Log.d("NewAds_", "${activityName} loadNativeAd: ${adItem.adId}")
        Log.d("NewAds_", "${activityName}  MyloadNativeAd: called")

        // The loader holds the activity as its Context. It reports a loaded ad through
        // NativeAdLoadedHandler and reports clicks and failures through the AdListener below.
        val adLoader = AdLoader.Builder(context, adItem.adId)
            .forNativeAd(NativeAdLoadedHandler(activityName, context, ::populateNativeAd, 0))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.tag("${activityName}_native_clicked").d("Native Ad is Clicked")
                }
                // The shimmer placeholder stays in the visible container after a failure. Whether
                // the slot is hidden or filled some other way is up to the caller's
                // onFailedToLoad.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    adFailedToLoad()
                    Timber.tag("${activityName}_native_failed").d("Native Ad is Failed: " + error.message)
                    Log.d("NewAds_", "${activityName}  onAdFailedToLoad: ${error}")
                    Log.d("NewAds_", "${activityName}  onAdFailedToLoad: ${adItem} ")
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(2)
                    .setAdChoicesPlacement(1)
                    .build()
            )
            .build()
        // loadAds asks for a single ad and returns at once. The handler or the failure listener
        // runs later on the SDK's schedule.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Uses the same container choice, gates and shimmer as loadNativeAd, but reads isEnable and
     * admobId from a PreLoadNativeAdItem. The loaded NativeAd goes straight to adLoaded instead of
     * being rendered here. Example: if preLoadNativeAd("Home", ...) is still pending, a call here
     * for "Home" shows the shimmer and returns without calling adLoaded or adFailedToLoad.
     */
    fun loadScreenNativeAd(
        context: FragmentActivity,
        adItem: PreLoadNativeAdItem,
        activityName: String,
        topNativeAdContainer: FrameLayout?,
        bottomNativeAdContainer: FrameLayout?,
        adLoaded : (nativeAd: NativeAd) -> Unit,
        adFailedToLoad: () -> Unit
    ) {

        // Same rule as loadNativeAd: 0 selects the top container, any other position selects the
        // bottom one.
        val nativeAdContainer = when (adItem.adPosition){
            0 -> topNativeAdContainer
            else -> bottomNativeAdContainer
        }

        // When a gate fails, adFailedToLoad runs synchronously and no placeholder is added.
        if (nativeAdContainer == null || !context.isNetworkAvailable() || !adItem.isEnable || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            Timber.tag("${activityName}_no_contain").d("There s no container")
            adFailedToLoad()
            return
        }
        nativeAdContainer.visibility = View.VISIBLE
        Log.d("NewAds_", "${activityName}  load from screen")

        nativeAdContainer.visibility = View.VISIBLE

        // Same type-to-layout and height mapping as loadNativeAd: 1 → 95sdp, 3 → 150sdp, 4 →
        // 110sdp, anything else → 80sdp.
        when (adItem.adType) {
            1 -> {
                val shimmerBinding = NativeFirstBannerShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._95sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            3 -> {
                val shimmerBinding = NativeThirdMediumMediaShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._150sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            4 -> {
                val shimmerBinding = NativeFourthMediaShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._110sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            else -> {
                val shimmerBinding = NativeSecondBannerShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._80sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
        }

        // These per-screen checks come after the shimmer is added. A screen with a stored ad or a
        // request in flight therefore keeps the placeholder, and neither callback is called from
        // here.
        if(loadedAds[activityName] != null){
            Timber.tag("${activityName}_already_loaded").d("Native Ad is Failed")
            return
        }
        if(pendingRequests[activityName] == true) {
            Log.d(
                "NewAds_",
                "Ad request already in progress for screen: $activityName"
            )
            Timber.tag("${activityName}_process").d("Native Ad is Failed")
            return
        }

        Log.d(
            "NewAds_",
            "No cached ad or pending request. Loading new ad for screen: $activityName"
        )
        Timber.tag("${activityName}_request_again").d("Native Ad is Failed")


        if (!adItem.isEnable || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            adFailedToLoad()
            return
        }
        Log.d("NewAds_", "${activityName} loadNativeAd: ${adItem.admobId}")

        // The flag is set before the loader is built, so another call for the same screen name
        // that arrives before this request finishes returns at the pendingRequests check.
        pendingRequests[activityName] = true

        val nativeAdLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd(NativeAdLoadedHandler(activityName, context, adLoaded,1))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.tag("${activityName}_native_click").d("Native Ad is Clicked")
                }
                // The pending flag is cleared before adFailedToLoad runs, so a retry started from
                // inside that callback is not blocked by pendingRequests.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    pendingRequests[activityName] = false
                    adFailedToLoad()
                    Log.d("NewAds_", "${activityName}  onAdFailedToLoad: ${error}")
                    Log.d("NewAds_", "${activityName}  onAdFailedToLoad: ${adItem} ")
                    Timber.tag("${activityName}_failed").d("Native Ad is Failed: " + error.message)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(2)
                    .setAdChoicesPlacement(1)
                    .build()
            )
            .build()

        // Load the native ad
       nativeAdLoader.loadAds(AdRequest.Builder().build(), 1)

    }



    /**
     * Registers the binding's views as the NativeAdView's headline, body, call-to-action and icon
     * assets, fills them from the ad, then calls setNativeAd last. The SDK expects asset views to
     * be registered before setNativeAd. The outer try only logs. If an exception is thrown, the
     * caller still adds the partly filled view to the container.
     */
    fun populateFirstBannerAdmob(
        nativeAd: NativeAd,
        item: NativeAdItem,
        admobNativeFirstBannerBinding: NativeFirstBannerAdmobBinding
    ) {
        try {
            val nativeAdView: NativeAdView = admobNativeFirstBannerBinding.adView

            val headlineTV = admobNativeFirstBannerBinding.bodyText
            val bodyTV = admobNativeFirstBannerBinding.headlineText
            val callToActionTV = admobNativeFirstBannerBinding.btnAdCallToAction

            nativeAdView.headlineView = headlineTV
            nativeAdView.callToActionView = callToActionTV
            nativeAdView.bodyView = bodyTV
            nativeAdView.iconView = admobNativeFirstBannerBinding.iconImage

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on other strings. The inner try stops a bad color from
            // aborting the rest, and the button keeps the tint from its layout.
            try {
                callToActionTV.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(item.ctaBtnColor))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ColorParsing", "Failed to parse color string", e)
            }

            // headline is nullable in the SDK. A null value sets empty text instead of throwing.
            headlineTV.text = nativeAd.headline

            // A null call to action leaves whatever text the layout gave the button.
            nativeAd.callToAction?.let { callToActionTV.text = it }

            // isInvisible = true sets INVISIBLE rather than GONE, so a missing body keeps its
            // space and the banner's layout does not shift.
            nativeAd.body?.let { bodyTV.text = it } ?: run { bodyTV.isInvisible = true }

            // iconView cannot be null here because it was assigned from the binding above. Without
            // an icon it becomes GONE, and with one it shows the SDK drawable.
            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)

                nativeAdView.iconView!!.visibility = View.VISIBLE
            }
            // The view is made visible only after the ad is attached, so an exception above leaves
            // it at whatever visibility the layout set.
            nativeAdView.setNativeAd(nativeAd)
            nativeAdView.visibility = View.VISIBLE

        } catch (e: Exception) {
            Log.e("NewAds_", "populateFirstBannerAdmob: ${e.message}")
        }
    }


    /**
     * Works like populateFirstBannerAdmob, but also registers a MediaView. The SDK fills that
     * MediaView from the ad's media content during setNativeAd.
     */
    fun populateFourthMediaAdmob(
        nativeAd: NativeAd,
        item: NativeAdItem,
        admobNativeFirstBannerBinding: NativeFourthMediaAdmobBinding
    ) {
        try {
            val nativeAdView: NativeAdView = admobNativeFirstBannerBinding.adView

            val headlineTV = admobNativeFirstBannerBinding.bodyText
            val mediaView = admobNativeFirstBannerBinding.mediaView
            val bodyTV = admobNativeFirstBannerBinding.headlineText
            val callToActionTV = admobNativeFirstBannerBinding.btnAdCallToAction

            nativeAdView.headlineView = headlineTV
            nativeAdView.callToActionView = callToActionTV
            nativeAdView.mediaView = mediaView
            nativeAdView.bodyView = bodyTV
            nativeAdView.iconView = admobNativeFirstBannerBinding.iconImage
            // Read back as a ViewGroup so a hierarchy listener can be attached. The safe call
            // matters only if the registered mediaView were null.
            val mediaView1: ViewGroup? = nativeAdView.mediaView

            // Keep media images scaled inside the media view
            mediaView1?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                // Only children added after this listener is set are affected. Each ImageView
                // child is scaled with CENTER_INSIDE, so the whole image fits in the media area
                // without cropping.
                override fun onChildViewAdded(parent: View, child: View) {
                    if (child is ImageView) {
                        child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View?) {
                }
            })

            try {
                callToActionTV.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(item.ctaBtnColor))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ColorParsing", "Failed to parse color string", e)
            }
            headlineTV.text = nativeAd.headline

            // With no media content the media area is GONE and the rest of the layout closes up.
            // Otherwise it keeps the visibility its layout declared.
            nativeAd.mediaContent?:run {
                mediaView.visibility = View.GONE
            }
            nativeAd.callToAction?.let { callToActionTV.text = it }

            nativeAd.body?.let { bodyTV.text = it } ?: run { bodyTV.isInvisible = true }

            // The icon is handled the same way as in the banner variants: GONE when absent, and
            // otherwise the drawable is set and the view made VISIBLE.
            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)

                nativeAdView.iconView!!.visibility = View.VISIBLE
            }
            nativeAdView.setNativeAd(nativeAd)
            nativeAdView.visibility = View.VISIBLE

        } catch (e: Exception) {
            Log.e("NewAds_", "populateFirstBannerAdmob: ${e.message}")
        }
    }

    /**
     * Used for every adType that is not 1, 3 or 4. It fills the same four assets as
     * populateFirstBannerAdmob, with no media view, and uses the same color and null handling.
     */
    fun populateSecondBannerAdmob(
        nativeAd: NativeAd,
        item: NativeAdItem,
        admobNativeSecondBannerBinding: NativeSecondBannerAdmobBinding
    ) {
        try {
            val nativeAdView: NativeAdView = admobNativeSecondBannerBinding.adView

            val headlineTV = admobNativeSecondBannerBinding.bodyText
            val bodyTV = admobNativeSecondBannerBinding.headlineText
            val callToActionTV = admobNativeSecondBannerBinding.btnAdCallToAction

            nativeAdView.headlineView = headlineTV
            nativeAdView.callToActionView = callToActionTV
            nativeAdView.bodyView = bodyTV
            nativeAdView.iconView = admobNativeSecondBannerBinding.iconImage

            try {
                callToActionTV.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(item.ctaBtnColor))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ColorParsing", "Failed to parse color string", e)
            }
            headlineTV.text = nativeAd.headline

            nativeAd.callToAction?.let { callToActionTV.text = it }

            nativeAd.body?.let { bodyTV.text = it } ?: run { bodyTV.isInvisible = true }

            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)

                nativeAdView.iconView!!.visibility = View.VISIBLE
            }
            nativeAdView.setNativeAd(nativeAd)
            nativeAdView.visibility = View.VISIBLE

        } catch (e: Exception) {
            Log.e("NewAds_", "populateFirstBannerAdmob: ${e.message}")
        }
    }

    /**
     * The layout used for adType 3. It registers and fills a MediaView, adds the CENTER_INSIDE
     * scaling listener and hides the media area when the ad has no media content, the same way
     * populateFourthMediaAdmob does.
     */
    fun populateThirdMediaAdmob(
        nativeAd: NativeAd,
        item: NativeAdItem,
        admobNativeSecondBannerBinding: NativeThirdMediumMediaAdmobBinding
    ) {
        try {
            val nativeAdView: NativeAdView = admobNativeSecondBannerBinding.adView

            val headlineTV = admobNativeSecondBannerBinding.bodyText
            val mediaView = admobNativeSecondBannerBinding.mediaView

            val bodyTV = admobNativeSecondBannerBinding.headlineText
            val callToActionTV = admobNativeSecondBannerBinding.btnAdCallToAction

            nativeAdView.headlineView = headlineTV
            nativeAdView.callToActionView = callToActionTV
            nativeAdView.mediaView = mediaView
            nativeAdView.bodyView = bodyTV
            nativeAdView.iconView = admobNativeSecondBannerBinding.iconImage

            // A ViewGroup reference is needed because setOnHierarchyChangeListener belongs to
            // ViewGroup.
            val mediaView1: ViewGroup? = nativeAdView.mediaView

            // Keep media images scaled inside the media view
            mediaView1?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    if (child is ImageView) {
                        child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View?) {
                }
            })

            try {
                callToActionTV.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(item.ctaBtnColor))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ColorParsing", "Failed to parse color string", e)
            }
            headlineTV.text = nativeAd.headline

            // Hidden only when mediaContent is null. An ad with content keeps the media view the
            // layout declared.
            nativeAd.mediaContent?:run {
                mediaView.visibility = View.GONE
            }
            nativeAd.callToAction?.let { callToActionTV.text = it }

            nativeAd.body?.let { bodyTV.text = it } ?: run { bodyTV.isInvisible = true }

            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)

                nativeAdView.iconView!!.visibility = View.VISIBLE
            }
            nativeAdView.setNativeAd(nativeAd)
            nativeAdView.visibility = View.VISIBLE

        } catch (e: Exception) {
            Log.e("NewAds_", "populateFirstBannerAdmob: ${e.message}")
        }
    }


    /**
     * Starts a background request without touching any view. Unlike the screen loaders it has no
     * container and no network check, and every gate returns silently without a callback. Success
     * is handled entirely by the handler passed to forNativeAd. Failure clears the pending flag
     * and posts an empty map to adsLiveData.
     */
    fun preLoadNativeAd(
        context: FragmentActivity,
        adItem: PreLoadNativeAdItem,
        activityName: String,
    ) {
        // This check comes before every other one. With preLoad false, nothing is logged and no
        // state changes.
        if(!adItem.preLoad){
            return
        }


        if (!adItem.isEnable || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            return
        }
        Log.d("NewAds_", "${activityName}  Preload request")

        // A stored ad for this screen name, or a request still marked pending, ends the call
        // before a second request is built.
        if(loadedAds[activityName] != null){

            Timber.tag("${activityName}_already_loaded").d("Native Ad is Failed")
            return
        }
        if(pendingRequests[activityName] == true) {
            Log.d(
                "NewAds_",
                "Ad request already in progress for screen: $activityName"
            )
            Timber.tag("${activityName}_process").d("Native Ad is Failed")
            return
        }

        Log.d(
            "NewAds_",
            "No cached ad or pending request. Loading new ad for screen: $activityName"
        )
        Timber.tag("${activityName}_request_again").d("Native Ad is Failed")
        if (!adItem.isEnable || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            return
        }
        Log.d("NewAds_", "${activityName} loadNativeAd: ${adItem.admobId}")

        // Set before building the loader, matching loadScreenNativeAd, so both methods see the
        // same in-flight marker for a screen name.
        pendingRequests[activityName] = true

        val nativeAdLoader = AdLoader.Builder(context, adItem.admobId)
            .forNativeAd(a_2(activityName, context, 7))
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.tag("${activityName}_native_click").d("Native Ad is Clicked")
                }
                // The flag is cleared first, so a later preload or screen load for this name can
                // request again. The empty map posted afterwards does not carry the failed
                // screen's name, so observers learn only that some preload failed.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    pendingRequests[activityName] = false
                    Log.d("NewAds_", "${activityName}  onAdFailedToLoad: ${error} ")
                    Log.d("NewAds_", "${activityName}  onAdFailedToLoad: ${adItem} ")
                    Timber.tag("${activityName}_failed").d("Native Ad is Failed: " + error.message)

                    adsLiveData.postValue(emptyMap())
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(2)
                    .setAdChoicesPlacement(1)
                    .build()
            )
            .build()

        // Load the native ad
        nativeAdLoader.loadAds(AdRequest.Builder().build(), 1)

    }

    /**
     * Puts a NativeAd the caller already holds into the chosen container, replacing any
     * placeholder. It takes a plain Context, so it does not need an activity. When a gate fails,
     * including being offline even though the ad is already loaded, it logs and returns with no
     * callback and leaves the container unchanged.
     */
    fun preLoadedAdInflateNativeAd(
        context: Context,
        nativeAd: NativeAd,
        activityName: String,
        preAdItem: PreLoadNativeAdItem,
        topNativeAdContainer: FrameLayout?,
        bottomNativeAdContainer: FrameLayout?,
    ){

        // Same position rule: 0 selects the top container and any other value selects the bottom
        // one.
        val nativeAdContainer = when (preAdItem.adPosition){
            0 -> topNativeAdContainer
            else -> bottomNativeAdContainer
        }

        if (nativeAdContainer == null || !context.isNetworkAvailable() || !preAdItem.isEnable || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {

            Log.d("NewAds_","preLoadedAdInflateNativeAd: nativeAdContainer null")
            return
        }

        nativeAdContainer.visibility = View.VISIBLE
        // The populate functions take a NativeAdItem, so the preload item is copied into one
        // mainly for ctaBtnColor and adType. The arguments are positional and depend on
        // NativeAdItem's constructor parameter order.
        val adItem = NativeAdItem(
            preAdItem.admobId,
            preAdItem.isEnable,
            preAdItem.ctaBtnColor,
            preAdItem.adType,
            preAdItem.adPosition
        )
        Log.d("NewAds_", "${activityName}  preload inflate")

        // Same mapping as the other paths: 1 → first banner at 95sdp, 3 → third medium at 150sdp,
        // 4 → fourth at 110sdp, anything else → second banner at 80sdp. Each branch fills the view
        // before removeAllViews, so the old content stays until the new view is ready.
        when (adItem.adType) {
            1 -> {
                val adInflatedBinding = NativeFirstBannerAdmobBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._95sdp))
                populateFirstBannerAdmob(nativeAd, adItem, adInflatedBinding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(adInflatedBinding.root)
            }
            3 -> {
                val adInflatedBinding = NativeThirdMediumMediaAdmobBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._150sdp))
                populateThirdMediaAdmob(nativeAd, adItem, adInflatedBinding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(adInflatedBinding.root)
            }
            4 -> {
                val adInflatedBinding = NativeFourthMediaAdmobBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._110sdp))
                populateFourthMediaAdmob(nativeAd, adItem, adInflatedBinding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(adInflatedBinding.root)
            }
            else -> {
                val adInflatedBinding = NativeSecondBannerAdmobBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._80sdp))
                populateSecondBannerAdmob(nativeAd, adItem, adInflatedBinding)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(adInflatedBinding.root)
            }
        }
    }

    /**
     * Only puts up the placeholder for a preloaded slot and never starts a request. It skips the
     * network check, so the shimmer appears offline as well. Example: adPosition 1 with adType 3
     * sets the bottom container to 150sdp and places the third medium shimmer in it, which
     * preLoadedAdInflateNativeAd can later replace.
     */
    fun preLoadedAdShimmerNativeAd(
        context: FragmentActivity,
        activityName: String,
        preAdItem: PreLoadNativeAdItem,
        topNativeAdContainer: FrameLayout?,
        bottomNativeAdContainer: FrameLayout?,
    ){
        val nativeAdContainer = when (preAdItem.adPosition){
            0 -> topNativeAdContainer
            else -> bottomNativeAdContainer
        }

        // Unlike the other entry points there is no network term here. Failure only logs and
        // returns.
        if (nativeAdContainer == null || !preAdItem.isEnable || tinyDb.getBoolean("PREF_IS_PREMIUM") || !repository.canRequestAds()) {
            Log.d("NewAds_","preLoadedAdShimmerNativeAd: nativeAdContainer null")
            return
        }

        // Here the copied item is read only for adType in the branch below.
        val adItem = NativeAdItem(
            preAdItem.admobId,
            preAdItem.isEnable,
            preAdItem.ctaBtnColor,
            preAdItem.adType,
            preAdItem.adPosition
        )
        Log.d("NewAds_", "${activityName}  preLoadedAdShimmerNativeAd inflate")
        nativeAdContainer.visibility = View.VISIBLE

        // Each branch sizes the container to the height of the matching ad layout, so a later
        // inflate of the same type does not change the slot's height.
        when (adItem.adType) {
            1 -> {
                val shimmerBinding = NativeFirstBannerShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._95sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            3 -> {
                val shimmerBinding = NativeThirdMediumMediaShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._150sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            4 -> {
                val shimmerBinding = NativeFourthMediaShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._110sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
            else -> {
                val shimmerBinding = NativeSecondBannerShimmerBinding.inflate(LayoutInflater.from(context))
                nativeAdContainer.setContainerHeight(context.resources.getDimensionPixelSize(R.dimen._80sdp))
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(shimmerBinding.root)
            }
        }
    }

}
