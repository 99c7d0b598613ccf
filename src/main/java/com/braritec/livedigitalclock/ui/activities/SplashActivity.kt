/*
 * Runs the app's splash screen: it applies the saved language, plays the background and loading
 * animations, works out premium status from billing, gets ad consent, starts the Mobile Ads SDK
 * and finally opens MainActivity, sometimes after an interstitial. Control flows from onCreate
 * through the billing or consent branch to MobileAds.initialize with a SplashAdCallback, then into
 * initAds, waitForTimeSplash and navigateToNextScreen. The waitJob and isPaused fields are shared
 * by these steps. onPause cancels the pending timer and blocks navigation, and onResume restarts
 * the wait. Every navigation path ends in NewInterstitialClockClass.actionOnAdClosedListener,
 * which starts MainActivity and finishes this activity.
 */
package com.braritec.livedigitalclock.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ActivitySplashBinding
import com.google.android.gms.ads.MobileAds
import com.braritec.livedigitalclock.application.LiveClockApplication
import com.braritec.livedigitalclock.businessCore.AppOpenAdUtils
import com.braritec.livedigitalclock.businessCore.AppOpenImplementation
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.adModels.AdItemInterstitial
import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.receivers.mediaPlayer
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.BillingViewModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.fcm.NewClockFCM
import com.braritec.livedigitalclock.utils.extensions.requestConsent
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import com.braritec.livedigitalclock.utils.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import timber.log.Timber

@SuppressLint("CustomSplashScreen", "LogNotTimber")
class SplashActivity : AppCompatActivity(), KoinComponent {

    /**
     * Lazy, so inflation happens on first use in onCreate, once layoutInflater has a context
     * behind it.
     */
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    /**
     * Koin's inject is lazy, which lets attachBaseContext read prefs before onCreate has run.
     */
    val prefs: MyTinyDB by inject()
    val adsViewModel: AdsControllerVM by viewModel()
    val billingViewModel by viewModel<BillingViewModel>()
    /**
     * IO scope used only for MobileAds.initialize. SupervisorJob keeps one failing child from
     * cancelling the others, and onDestroy cancels the whole scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Fallback wait used when no interstitial is loaded yet. waitForTimeSplash stretches the
     * loading animation to cover it, so a 2200 ms animation plays at speed 0.2 and fills 11
     * seconds.
     */
    private val splashDelayMs = 11000L
    /**
     * The pending timed navigation. onResume restarts the wait only when this is non-null and
     * already cancelled, which is the state onPause leaves it in.
     */
    var waitJob: Job? = null
    /**
     * While true, navigateToNextScreen does nothing, whether it was called by the timer or by an
     * ad callback.
     */
    var isPaused = false
    override fun attachBaseContext(newBase: Context) {
        // Uses the stored language code, falling back to "en" when none is saved or the stored
        // value is null.
        val lang = prefs.preferences.getString(
            "PREF_SELECTED_LANGUAGE_CODE",
            "en"
        )
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }

    // Back presses are ignored while the splash is shown
    private val backPressHandler = object : OnBackPressedCallback(true){
        // Left empty on purpose, so the enabled callback swallows the back press.
        override fun handleOnBackPressed() {

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Returns the insets untouched, so no padding is applied even with edge-to-edge on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->

            insets
        }
        onBackPressedDispatcher.addCallback(this,backPressHandler)
        lifecycleScope.launch {
            Glide.with(binding.root).load(R.drawable.new_splash_bg).into(binding.splashBg)
            binding.lottieTransparent.apply {
                setAnimation(R.raw.clock_lottietransparent)
                repeatMode = LottieDrawable.RESTART
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            binding.timeLine.apply {
                // The loading animation is only configured here; waitForTimeSplash sets its speed
                // and starts it.
                setAnimation(R.raw.loadingnew)
            }
        }
        // Loads the remote config values before the ad observers in initAds start reading their
        // LiveData.
        adsViewModel.repository.loadRemoteValues()
        Log.d("repoValuesCheck___", "initializeAdsAndFlags: all values reinitialized")
        // Empties both native ad caches so this splash starts its native requests from scratch.
        NewNativeAdClass.pendingRequests.clear()
        NewNativeAdClass.loadedAds.clear()
        NewClockFCM.subscribeToTopic(this)
        binding.tvCopyright.isSelected = true
        Timber.tag("Splash").i("splash_on_create")
        prefs.putBoolean2("PREF_TY_IS_ALARM_TRIGGERED", false)
        // Online, the billing result decides the premium flag first. Offline, billing is skipped
        // and the premium flag stored earlier is kept.
        if(isNetworkAvailable(this)){
            lifecycleScope.launch(Dispatchers.Main) {
                billingViewModel.stateFlow.collect { purchases ->
                    if (purchases == null) {
                        return@collect
                    }
                    val hasPurchase = purchases.isNotEmpty()
                    // A premium user gets no ad setup at all, only a 2-second animated wait before
                    // navigation.
                    if (hasPurchase) {
                        prefs.putBoolean2("PREF_IS_PREMIUM", true)
                        waitForTimeSplash(2000, true, from = 3)
                    } else {
                        prefs.putBoolean2("PREF_IS_PREMIUM", false)
                            if (adsViewModel.repository.tinyDB.getBoolean("GDPR_SHOWN")) {
                                // MobileAds.initialize is started off the main thread. SplashAdCallback
                                // moves initAds back onto the main thread because it touches views
                                // and observes LiveData.
                                scope.launch {
                                    // The first constructor argument (0 to 3) records which branch
                                    // started the SDK, and the activity is passed along so the
                                    // callback can reach initAds.
                                    MobileAds.initialize(this@SplashActivity, SplashAdCallback(0, this@SplashActivity))
                                }
                            } else {
                                // The callback reports whether a consent form was shown and
                                // whether ads may be requested. Both are stored before the SDK
                                // starts so that canRequestAds() can read them.
                                requestConsent(this@SplashActivity) { shown, showAds ->
                                    adsViewModel.repository.tinyDB.putBoolean2("GDPR_SHOWN", shown)
                                    adsViewModel.repository.tinyDB.putBoolean2("KEY_CAN_REQUEST_ADS", showAds)
                                    scope.launch {
                                        MobileAds.initialize(this@SplashActivity, SplashAdCallback(1, this@SplashActivity))
                                    }
                                }
                            }
                    }
                }
            }
        }else{
            if (adsViewModel.repository.tinyDB.getBoolean("GDPR_SHOWN")) {
                scope.launch {
                    MobileAds.initialize(this@SplashActivity, SplashAdCallback(2, this@SplashActivity))
                }
            } else {
                requestConsent(this) { shown, showAds ->
                    adsViewModel.repository.tinyDB.putBoolean2("GDPR_SHOWN", shown)
                    adsViewModel.repository.tinyDB.putBoolean2("KEY_CAN_REQUEST_ADS", showAds)
                    scope.launch {
                        MobileAds.initialize(this@SplashActivity, SplashAdCallback(3, this@SplashActivity))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the timer and the IO scope here stops a late delay or SDK start from acting
        // on a destroyed activity.
        waitJob?.cancel()
        waitJob = null
        scope.cancel()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // The wait is cancelled rather than left to run, so the splash cannot navigate while it is
        // in the background.
        waitJob?.cancel()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        Log.d("NewAds_", "onResume: called")
        isPaused = false
        // Only resumes a wait that was started and then cancelled. After navigateToNextScreen sets
        // waitJob to null, this does nothing.
        if (waitJob != null && waitJob?.isCancelled == true) {
            // If an interstitial is already loaded, a hidden 2-second wait is enough. Otherwise
            // the full 11-second animated wait starts over.
            if (NewInterstitialClockClass.loadedAd != null) {
                binding.timeLine.visibility = View.INVISIBLE
                waitForTimeSplash(2000, false, from = 1)
            } else {
                waitForTimeSplash(splashDelayMs, true, from = 2)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stops and releases the shared mediaPlayer from the receivers package, if one exists, and
        // clears it so it is not released twice.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            Log.d("AlarmHelper", "SplashActivity: stop media player called");
        }
    }

    /** showBannerAd under the argument names the splash banner uses. */
    private fun showBannerAd(
        frame: FrameLayout, adKey: String, isPremium: Boolean, bannerAdModel: BannerAdItem,
        logTag: (String) -> Unit, onAdFailed: (Boolean) -> Unit
    ) = showBannerAd(binding = frame, adName = adKey, shouldShow = isPremium, bannerModel = bannerAdModel, log = logTag, callBackAd = onAdFailed)

    companion object {
        // Starts the navigation timer first, 2 s if an interstitial is already cached and 11 s
        // otherwise. It then registers LiveData observers tied to this activity's lifecycle for
        // interstitial, app-open, native and banner ad settings. Each observer fires again
        // whenever its remote config value changes.
        fun SplashActivity.initAds() {

            if (NewInterstitialClockClass.loadedAd!=null) {
                Log.d("NewAds_", "onCreated Already: ")
                waitForTimeSplash(2000, true, from = 4)
            } else {
                Log.d("NewAds_", "onCreated: ")
                waitForTimeSplash(splashDelayMs, true, from = 5)
            }
            lifecycleScope.launch {
                RemoteConfigManager.interstitialAdLiveData.observe(this@initAds) {
                    if (adsViewModel.repository.canRequestAds() && !prefs.getBoolean("PREF_IS_PREMIUM")) {
                        // Whenever the loader invokes this callback, navigation is suspended by
                        // launchWhenResumed until the activity is resumed. This can happen before
                        // the timer runs out.
                        NewInterstitialClockClass.loadInterstitialSplash(this@initAds, it, "splash_interstitial_key") {
                            lifecycleScope.launchWhenResumed {
                                navigateToNextScreen(from = 2, this@initAds)
                            }
                        }
                    }
                }
                RemoteConfigManager.appOpenLiveData.observe(this@initAds) {
                    // Only one AppOpenImplementation is created per process. The static field
                    // being non-null skips the creation and the load on later splashes.
                    if (it.enabled && LiveClockApplication.appOpenImplementation == null) {
                        if (!prefs.getBoolean("PREF_IS_PREMIUM") && adsViewModel.repository.canRequestAds()) {
                            Log.d("mcheck___", "initializeMobileAdsSdk: AppOpen")
                            val application = application as LiveClockApplication
                            LiveClockApplication.appOpenImplementation =
                                AppOpenImplementation(application)
                            AppOpenAdUtils.loadAd(it, this@initAds)
                        }
                    }
                }
                adsViewModel.refreshAds()
                RemoteConfigManager.nativeAdLiveData.observe(this@initAds) {
                    // The lambda hides both native frames when loadNativeAd invokes it.
                    NewNativeAdClass.loadNativeAd(this@initAds, it, "splash_native", binding.nativeAdFrameLayoutBig, binding.nativeAdFrameLayoutSmall) {
                        binding.nativeAdFrameLayoutBig.visibility = View.INVISIBLE
                        binding.nativeAdFrameLayoutSmall.visibility = View.INVISIBLE
                    }
                }
                RemoteConfigManager.bannerAdLiveData.observe(this@initAds) {
                    // An adPosition of 0 puts the banner in the big frame; any other value uses
                    // the small frame.
                    val frame = if (it.adPosition == 0)
                        binding.nativeAdFrameLayoutBig
                    else
                        binding.nativeAdFrameLayoutSmall

                    showBannerAd(
                        frame = frame,
                        adKey = "splash_banner",
                        isPremium = adsViewModel.repository.canRequestAds(),
                        bannerAdModel = it,
                        logTag = {
                            Timber.tag("banner_ad").d(it)
                        },
                        onAdFailed = {},
                    )
                }
            }
        }

        // Sets the animation speed to duration divided by wait, so one play of the animation lasts
        // exactly as long as the wait. For example, 3000 ms over 2000 ms gives speed 1.5. The
        // assigned job then sleeps for the wait and calls navigateToNextScreen.
        fun SplashActivity.waitForTimeSplash(timeInMillis: Long, isAnimated: Boolean, from: Int) {
            if (isAnimated) {
                binding.timeLine.visibility = View.VISIBLE
                val speed = binding.timeLine.duration / (timeInMillis.toFloat())
                binding.timeLine.speed = speed
                binding.timeLine.playAnimation()
            }
            Log.d("NewAds_", "waitForTimeSplash: $timeInMillis - $from - $isAnimated")
            waitJob = lifecycleScope.launch {
                delay(timeInMillis)
                // This cancels the very job that is running. navigateToNextScreen does not
                // suspend, so it still runs in full.
                waitJob?.cancel()
                navigateToNextScreen(from = 1, this@waitForTimeSplash )
            }
        }

        // Does nothing while the splash is paused. Otherwise it preloads the native ad for the
        // next onboarding screen, fills the progress bar, drops the timer and installs the close
        // listener that opens MainActivity. It then either shows a cached interstitial behind a
        // waiting dialog or leaves at once and starts an interstitial load for later.
        fun navigateToNextScreen(from:Int, splashActivity: SplashActivity) {
            Log.d("NewAds_", "navigateToNextScreen from: $from")
            if (!splashActivity.isPaused) {
                    // The language screen is checked before the intro screen. When both have been
                    // shown, nothing is preloaded.
                    if (!splashActivity.prefs.getBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN")) {
                        RemoteConfigManager.languageShownLiveData.observe(splashActivity) { languageShow ->
                            NewNativeAdClass.preLoadNativeAd(
                                splashActivity,
                                languageShow,
                                "language_native"
                            )
                        }
                    } else if (!splashActivity.prefs.getBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN")) {
                        RemoteConfigManager.introShownLiveData.observe(splashActivity) { introShown ->
                            NewNativeAdClass.preLoadNativeAd(
                                splashActivity,
                                introShown,
                                "intro_native"
                            )
                        }
                    }

                    splashActivity.binding.timeLine.run {
                        // Setting progress to 1 makes the bar appear complete, even when
                        // navigation comes early from an ad callback.
                        progress = 1f
                    }
                    splashActivity.waitJob?.cancel()
                    splashActivity.waitJob = null

                // Falls back to a default AdItemInterstitial when the remote config has not
                // delivered a value yet.
                val interstitialAdModel = RemoteConfigManager.interstitialAdLiveData.value ?: AdItemInterstitial()
                val interstitialNewValue = RemoteConfigManager.interstitialAdNew

                // Every branch below ends in this listener, either at once or after the ad closes.
                // It is the single point where the splash hands over to MainActivity.
                NewInterstitialClockClass.actionOnAdClosedListener = { dialogRequired ->
                    Log.d("NewAds_", "showInterstitialSplash: $dialogRequired")
                    Log.d("NewAds_", "goToHomeFragment: $from")

                    splashActivity.apply {
                        waitJob?.cancel()
                        waitJob = null
                        startActivity(
                            Intent(
                                splashActivity,
                                MainActivity::class.java
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                        )
                        finish()
                    }
                }

                if (interstitialAdModel.enabled&&!splashActivity.prefs.getBoolean("PREF_IS_PREMIUM")&& splashActivity.adsViewModel.repository.canRequestAds()) {
                    // Both flags must be true before the ad is shown after showDelayMillis; the
                    // waiting dialog is shown during that delay.
                    if (NewInterstitialClockClass.adLoaded && NewInterstitialClockClass.adReady) {
                        Log.d("NewAds_", "show_interstitial: 3")
                        NewInterstitialClockClass.showWaitingDialog(splashActivity)
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Repeats the checks because, during the delay, the activity may have
                            // been destroyed or the ad or premium status may have changed. If
                            // loadedAd is null by then, nothing is shown.
                            if (!splashActivity.isDestroyed&&splashActivity.adsViewModel.repository.canRequestAds()&&!splashActivity.prefs.getBoolean("PREF_IS_PREMIUM")) {
                                NewInterstitialClockClass.loadedAd?.let {
                                    NewInterstitialClockClass.showAdmobInterstitialNew(splashActivity, interstitialNewValue)
                                }
                            }
                        }, NewInterstitialClockClass.showDelayMillis)
                    } else {
                        Log.d("NewAds_", "show_interstitial: 6")
                        // Starts a load so a later screen has an ad ready, then navigates at once
                        // without waiting for it.
                        NewInterstitialClockClass.loadAdmobInterstitial(splashActivity, interstitialAdModel, "splash_interstitial_key")
                        NewInterstitialClockClass.actionOnAdClosedListener?.invoke(false)
                    }
                } else {
                    Log.d("NewAds_", "show_interstitial: 1")
                    // Navigation is started before the load here, the reverse of the branch above.
                    NewInterstitialClockClass.actionOnAdClosedListener?.invoke(false)
                    NewInterstitialClockClass.loadAdmobInterstitial(splashActivity, interstitialAdModel, "splash_interstitial_key")
                }
                Log.d("navigateToNextScreenCheck___", "navigateToNextScreen: $from")
            }
        }
    }
}
