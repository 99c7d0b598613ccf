/*
 * Each `by remote(...)` or `by live(...)` member calls register once, when the object is first
 * touched. register adds the member's default to defaults and a reader closure to readers.
 * fetchRemoteConfig passes defaults to Firebase, fetches and activates, then runs every reader,
 * which copies the config's value into the member's captured var or LiveData. It then copies the
 * app-open config into MyTinyDB and calls exactly one of its two callbacks. The two collections
 * are filled only once, and each later fetch runs the same readers again and overwrites every
 * member.
 */
package com.braritec.livedigitalclock.businessCore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.braritec.livedigitalclock.models.adModels.AdItemInterstitial
import com.braritec.livedigitalclock.models.adModels.AppOpenItemModel
import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.models.adModels.NativeAdItem
import com.braritec.livedigitalclock.models.adModels.PreLoadNativeAdItem
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty

/**
 * The app's remote settings, from Firebase Remote Config: per-screen ad configs, the flags that
 * open promotion screens and the click counts between interstitials.
 *
 * The remote key of a member is its name in snake_case (names with no lower-case letter, such as
 * BACK_ON_ALL_SCREEN or E, are kept as they are, so E and e stay apart; a getX() function uses the
 * key of x). Ad configs are JSON of the adModels classes; a value that does not parse gives the
 * default. Plain members hold their default until fetchRemoteConfig has read the values; LiveData
 * members are empty until then (callers fall back with `.value ?: ...`).
 */
object RemoteConfigManager {
    // Google's published sample ad units, which only ever serve test ads.
    private const val TEST_APP_OPEN = "ca-app-pub-3940256099942544/9257395921"
    private const val TEST_BANNER = "ca-app-pub-3940256099942544/6300978111"
    private const val TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
    private const val TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110"

    /**
     * gson, defaults and readers must stay declared above every delegated member. Object
     * properties initialize top to bottom, and each member's register call already uses all three,
     * so declared below they would still be null when the first member registers.
     */
    private val gson = Gson()

    /** Remote key to default value, in the form setDefaultsAsync takes. */
    private val defaults = HashMap<String, Any>()

    /** One per member: stores the member's value read from the config. */
    private val readers = ArrayList<(FirebaseRemoteConfig) -> Unit>()

    private fun interstitial() = AdItemInterstitial(TEST_INTERSTITIAL, enabled = true, admobShouldLoad = true)
    private fun native() = NativeAdItem(TEST_NATIVE, enabled = true)
    private fun preLoadNative() = PreLoadNativeAdItem(TEST_NATIVE, isEnable = true, preLoad = true)
    private fun banner() = BannerAdItem(TEST_BANNER, enabled = true)

    /**
     * The type of default decides how the member is read. A Boolean uses getBoolean. An Int uses
     * getLong narrowed by toInt, which keeps only the low 32 bits of a larger remote number.
     * Anything else is parsed from the string into default's own runtime class. The unchecked cast
     * holds because each branch yields that same type.
     */
    private fun <T : Any> register(name: String, default: T, store: (T) -> Unit) {
        // Worked example: interstitialAdNew becomes interstitial_ad_new, and introPreLoadNativeLD
        // becomes intro_pre_load_native_ld. The regex only splits where a lower-case letter or
        // digit is followed by a capital, so the L and D of LD stay together. u0 has no capital
        // and stays u0.
        val key = if (name.none { it.isLowerCase() }) name
        else name.replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase()
        // Booleans and Ints go to Firebase as they are, and every ad config default goes as its
        // JSON text. If two members map to one key, the later default replaces the earlier one
        // here, and both readers then read that single remote value.
        defaults[key] = if (default is Boolean || default is Int) default else gson.toJson(default)
        // Besides a parse failure, a string that Gson turns into null also falls back to default,
        // through the `?: default`.
        readers += { config ->
            @Suppress("UNCHECKED_CAST")
            store(when (default) {
                is Boolean -> config.getBoolean(key)
                is Int -> config.getLong(key).toInt()
                else -> runCatching { gson.fromJson(config.getString(key), default.javaClass) }.getOrNull() ?: default
            } as T)
        }
    }

    /** A plain member: its default until a fetch has been read. */
    private fun <T : Any> remote(default: T) = PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, T>> { _, property ->
        var value = default
        // The provider runs while the member itself is being initialized, so each member adds
        // exactly one reader. That reader and the getter share the captured value var.
        register(property.name, default) { value = it }
        ReadOnlyProperty { _, _ -> value }
    }

    /** A LiveData member: empty until a fetch has been read, then set on each fetch. */
    private fun <T : Any> live(default: T) = PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, MutableLiveData<T>>> { _, property ->
        val liveData = MutableLiveData<T>()
        // Uses setValue, not postValue, so observers get the new value synchronously, before
        // fetchRemoteConfig calls its callbacks. setValue needs the main thread, which the
        // completion listener's callback runs on.
        register(property.name, default) { liveData.value = it }
        ReadOnlyProperty { _, _ -> liveData }
    }

    // Splash and onboarding
    val interstitialAdLiveData by live(interstitial())
    val interstitialAdNew by remote(interstitial())
    val appOpenLiveData by live(AppOpenItemModel(TEST_APP_OPEN, enabled = true))
    val languageShownLiveData by live(preLoadNative())
    val introShownLiveData by live(preLoadNative())
    val languageNative by live(preLoadNative())
    val languageBanner by live(banner())
    val languageApplyInterstitial by remote(interstitial())
    val languageBackInterstitial by remote(interstitial())
    val introNative by live(preLoadNative())
    val introPreLoadNativeLD by live(preLoadNative())
    val bannerIntroLd by live(banner())
    val introNextInterstitial by remote(interstitial())
    val introNextPrefs by remote(interstitial())
    val introSkipPrefs by remote(interstitial())

    // Promotion screens: off by default, so onboarding goes on to Home.
    val showNewYearScreen by remote(false)
    val showBillingScreen by remote(false)
    val newYearEnabled by remote(false)
    val stickerOfferOn by remote(false)
    val lifeTimeScreenValue by remote(false)
    val premiumBackInterstitial by remote(interstitial())
    /**
     * Despite its name, this member holds an interstitial config, not a flag. Its key is
     * premium_back_interstitial_enabled.
     */
    val premiumBackInterstitialEnabled by remote(interstitial())

    // Shared native and banner configs. The @JvmName/@get:JvmName annotations in this object only
    // keep property getters and same-named get...() functions apart on the JVM.
    val nativeAdLiveData by live(native())
    val bannerAdLiveData by live(banner())

    /** The same LiveData as nativeAdLiveData, under the name the settings screen calls. */
    @JvmName("nativeAdLiveDataOfSettings")
    fun getNativeAdLiveData() = nativeAdLiveData

    /** The same LiveData as bannerAdLiveData, under the name the settings screen calls. */
    @JvmName("bannerAdLiveDataOfSettings")
    fun getBannerAdLiveData() = bannerAdLiveData

    // Home
    val homeNativeAdItem by live(native())
    val appConfigLiveData by live(banner())
    val E by live(preLoadNative())
    val periodForInterstitialClicks by remote(3)
    val interstitialThreshold by remote(3)
    val raiseNumberHomeDigital by remote(interstitial())
    val raiseNumberHomeNeon by remote(interstitial())
    val raiseNumberHomeText by remote(interstitial())
    val raiseNumberHomeAlarm by remote(interstitial())
    val analogInterstitial by remote(interstitial())
    val wallpaperInterstitial by remote(interstitial())

    // Clock catalogue, preview and success screens
    val nativeAdData by live(native())
    val bannerAdData by live(banner())
    val interstitialInterval by remote(3)
    val openClockInterstitial by remote(interstitial())
    val allClocksBackInterstitial by remote(interstitial())
    val previewClockBackInterstitial by remote(interstitial())
    val previewClockNextInterstitial by remote(interstitial())
    val nativeAdItem by live(native())
    val bannerAdItem by live(banner())
    val successBackInterstitial by remote(interstitial())
    val successHomeInterstitial by remote(interstitial())
    @get:JvmName("backInterstitialAd")
    private val backInterstitialAd by remote(interstitial())
    fun getBackInterstitialAd() = backInterstitialAd

    // Wallpapers
    val BACK_ON_ALL_SCREEN by remote(interstitial())
    val B by live(native())
    val R by live(banner())
    @get:JvmName("getLowerE")
    val e by remote(3)
    val u0 by remote(interstitial())
    val nativeAdItemLiveData by live(native())
    val bannerAdItemLiveData by live(banner())
    val interstitialAdItem by remote(interstitial())
    @get:JvmName("previewWallpaperBackInterstitialKey")
    private val previewWallpaperBackInterstitialKey by remote(interstitial())
    @get:JvmName("previewWallpaperApplyInterstitialKey")
    private val previewWallpaperApplyInterstitialKey by remote(interstitial())
    fun getPreviewWallpaperBackInterstitialKey() = previewWallpaperBackInterstitialKey
    fun getPreviewWallpaperApplyInterstitialKey() = previewWallpaperApplyInterstitialKey

    // Alarms, timer and the alarm overlay
    val adItemInterstitial by remote(interstitial())
    val addAlarmsDoneInterstitial by remote(interstitial())
    val addAlarmsDoneAd by remote(interstitial())
    val addAlarmsBackInterstitial by remote(interstitial())
    val configLiveData by live(banner())
    val timerNativeAdItem by live(native())
    val timerBannerAdItem by live(banner())
    val alarmOverlayNativeAd by live(native())
    val overlayBannerAd by live(banner())

    /**
     * Sets the defaults, fetches and activates, then reads every member (on a failed fetch too:
     * the config still serves the last activated values or the defaults) and stores the app-open
     * config in the prefs AppOpenImplementation reads. Callbacks run on the main thread.
     */
    fun fetchRemoteConfig(
        context: Context,
        myTinyDB: MyTinyDB,
        onPostExecuteCallback: () -> Unit,
        onFailedCallback: () -> Unit,
    ) {
        // getInstance on the next line needs the default FirebaseApp, so the app is initialized
        // first.
        FirebaseApp.initializeApp(context)
        val config = FirebaseRemoteConfig.getInstance()
        // defaults was filled when the object initialized, so every member's default is in it.
        // continueWithTask starts fetchAndActivate only after setDefaultsAsync has finished,
        // whether or not it succeeded.
        config.setDefaultsAsync(defaults)
            .continueWithTask { config.fetchAndActivate() }
            .addOnCompleteListener { task ->
                readers.forEach { it(config) }
                // Every reader has run by now and each stores a value, the default at worst. So
                // this is set, and the two prefs are written on every completion, failed fetches
                // included.
                appOpenLiveData.value?.let {
                    myTinyDB.putBoolean("pref_app_open_enabled", it.enabled)
                    myTinyDB.putString("pref_app_open_id", it.admobId)
                }
                // The task is the one returned by fetchAndActivate. It succeeds even when the
                // fetched values equal the active ones and nothing new is activated.
                if (task.isSuccessful) onPostExecuteCallback() else onFailedCallback()
            }
    }
}
