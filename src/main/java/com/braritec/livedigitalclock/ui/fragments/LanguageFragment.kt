/*
 * Shows a list of languages and applies the one the user picks. The pending choice lives in
 * LiveClockDataSource: onResume loads it from MyTinyDB, a row tap overwrites it, and the apply
 * button saves it back and sets it with LocaleHelper. navArgs.navFromSplash splits the screen into
 * two flows. From splash, the screen can preload native ads, hides its back button, needs back
 * pressed twice to exit, and continues forward after apply. From settings, back and apply return
 * to the previous screen, and back first shows an interstitial.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentLanguageBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.LanguageModel
import com.braritec.livedigitalclock.models.adModels.NativeAdItem
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.adapters.LanguageAdapterRV
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * Lets the class call android.util.Log in the ad callbacks next to its Timber calls.
 */
@SuppressLint("LogNotTimber")
class LanguageFragment : Fragment() {

    /**
     * Holds PREF_SELECTED_LANGUAGE_NAME and PREF_SELECTED_LANGUAGE_CODE, which onCreateView and
     * onResume read and the apply button writes.
     */
    private val tinyDb: MyTinyDB by inject()
    /**
     * navFromSplash is read again in every callback instead of being cached, so each branch uses
     * the same argument value.
     */
    private val navArgs: LanguageFragmentArgs by navArgs()
    private lateinit var binding: FragmentLanguageBinding
    /**
     * Comes from activityViewModel(), so the instance is scoped to the host activity rather than
     * to this fragment.
     */
    private val adsControllerVM: AdsControllerVM by activityViewModel()
    /**
     * True only during the 2000 ms after a first back press in the splash flow; a second press in
     * that window finishes the activity.
     */
    var backPressedOnce = false

    /**
     * Limits the null-ad branch to one reload per fragment instance; it is also set once an ad
     * inflates, so a later null emission does not start a reload.
     */
    private var nativeAdRetried = false



    /**
     * Assigned in onViewCreated; its own click lambda refers back to it to refresh rows.
     */
    private lateinit var languageAdapter: LanguageAdapterRV
    /**
     * Sets the saved language code, or "en" when none is stored, through LocaleHelper before the
     * binding is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        whenActivityAlive { mContext ->
            val currentLanguageCode = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            currentLanguageCode?.let { LocaleHelper.setLocale(mContext, it) }
        }



        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLanguageBinding.inflate(inflater, container, false)
        


        return binding.root
    }

    /**
     * Runs after onViewCreated on every resume, so a row tapped but not applied is reset to the
     * saved language whenever the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        whenActivityAlive { mContext ->


            LiveClockDataSource.languageName = tinyDb.preferences
                .getString("PREF_SELECTED_LANGUAGE_NAME", "English")
                .toString()
            LiveClockDataSource.languageCode = tinyDb.preferences
                .getString("PREF_SELECTED_LANGUAGE_CODE", "en")
                .toString()


            // Set on each resume rather than once, so the colour is put back if another screen
            // changed it in between.
            mContext.window.setStatusBarColor(
                ResourcesCompat.getColor(
                    mContext.resources,
                    R.color.primary_color,
                    null
                )
            )

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup below uses the activity passed in as mContext for ads, toasts and the back
        // dispatcher.
        whenActivityAlive { mContext ->


            /**
             * For back handling of fragment
             * */
            mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)


            // Records that the language screen has been shown at least once.
            tinyDb.putBoolean2("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)

            adsControllerVM.refreshAds()

            // Both branches load the "language_native" ad into nativeAdContainer; they differ in
            // preloading and in who checks isEnable.
            when (navArgs.navFromSplash) {
                true -> {
                    Timber.tag("Settings").i("splash_languages_on_create")



                    // Starts loading the ad stored under "intro_native" here, ahead of the screen
                    // that shows it; nothing on this screen displays it.
                    RemoteConfigManager.introNative.observe(viewLifecycleOwner) {
                        NewNativeAdClass.preLoadNativeAd(mContext, it, "intro_native")
                    }

                    whenActivityAlive { mContext ->
                        RemoteConfigManager.languageNative.observe(viewLifecycleOwner) { adModel ->


                            if (adModel.isEnable) {

                                // With preLoad, a shimmer placeholder fills the container while
                                // this screen waits for the shared ad map to deliver the
                                // "language_native" entry.
                                if (adModel.preLoad){
                                    NewNativeAdClass.preLoadedAdShimmerNativeAd(mContext,"language_native",adModel, binding.nativeAdContainer, binding.nativeAdContainer)

                                    // Runs on every change to the ad map, so the null and non-null
                                    // cases below can each happen more than once.
                                    NewNativeAdClass.adsLiveData.observe(viewLifecycleOwner) { livedataNativeAds ->
                                        // Get the ad from the map
                                        val ad = livedataNativeAds["language_native"]

                                        if (ad != null) {
                                            // Ad was loaded successfully
                                            Log.d("NewAds_", "Ad loaded successfully on screen language_native")
                                            if (adModel.isEnable) {
                                                // Blocks the retry path after an ad has been shown,
                                                // even if the map later drops the entry.
                                                nativeAdRetried = true
                                                Log.d("NewAds_", "language_native ->  $adModel")
                                                NewNativeAdClass.preLoadedAdInflateNativeAd(
                                                    mContext,
                                                    ad,
                                                    "language_native",
                                                    adModel,
                                                    binding.nativeAdContainer,
                                                    binding.nativeAdContainer
                                                )
                                            }
                                        } else {
                                            // Ad failed to load (null)
                                            Log.d("NewAds_", "Ad failed to load on screen NATIVE_APP_EXIT_ADMOB, retrying...")
                                            // Example: first emission is null, so the flag becomes
                                            // true and loadScreenNativeAd starts; a second null
                                            // emission does nothing; if that load fails, the
                                            // container is hidden.
                                            if (adModel.isEnable && !nativeAdRetried) {
                                                nativeAdRetried = true
                                                NewNativeAdClass.loadScreenNativeAd(mContext,adModel,"language_native", binding.nativeAdContainer, binding.nativeAdContainer,
                                                    adLoaded = { unifiedNativeAd ->
                                                        NewNativeAdClass.preLoadedAdInflateNativeAd(mContext,unifiedNativeAd,"language_native", adModel,binding.nativeAdContainer,binding.nativeAdContainer)
                                                    },
                                                    adFailedToLoad = {
                                                        Log.d("NewAds_", "Retry failed again for screen language_native")
                                                        binding.nativeAdContainer.visibility = View.GONE
                                                    })
                                            }
                                        }
                                    }
                                }
                                else {


                                    // Without preLoad the ad is loaded straight away; enabled is
                                    // hard-coded true because this branch is reached only when
                                    // isEnable holds.
                                    NewNativeAdClass.loadNativeAd(
                                        mContext,
                                        NativeAdItem(
                                            adId = adModel.admobId,
                                            enabled = true,
                                            adPosition = adModel.adPosition,
                                            ctaBtnColor = adModel.ctaBtnColor,
                                            adType = adModel.adType
                                        ),
                                        "language_native",
                                        binding.nativeAdContainer,
                                        binding.nativeAdContainer,
                                        onFailedToLoad = {
                                            binding.nativeAdContainer.visibility = View.GONE
                                        }
                                    )
                                }


                            }


                        }
                    }




                }
                // Unlike the splash branch, isEnable is passed through as enabled and preLoad is
                // ignored, so loadNativeAd alone decides whether to show anything.
                false -> {
                    Timber.tag("Settings").i("settings_languages_on_create")
                    whenActivityAlive { mContext ->
                        RemoteConfigManager.languageNative.observe(viewLifecycleOwner) { adModel ->
                            NewNativeAdClass.loadNativeAd(mContext,
                                NativeAdItem(
                                    adId = adModel.admobId,
                                    enabled = adModel.isEnable,
                                    adPosition = adModel.adPosition,
                                    ctaBtnColor = adModel.ctaBtnColor,
                                    adType = adModel.adType
                                ),
                                "language_native",
                                binding.nativeAdContainer,
                                binding.nativeAdContainer,
                                onFailedToLoad = {
                                    binding.nativeAdContainer.visibility = View.GONE
                                })
                        }
                    }
                }
            }

            // The banner goes into the same nativeAdContainer as the native ad, and it is shown in
            // both flows.
            RemoteConfigManager.languageBanner.observe(viewLifecycleOwner) { bannerItem ->
                mContext.showBannerAd(binding.nativeAdContainer,"language_banner",adsControllerVM.repository.isAdsEnabled(),
                        bannerItem,
                    {
                        // The first callback only logs the message it receives; the second is left
                        // empty.
                        Timber.tag("banner_ad").d(it)
                    },{
                    })
            }


            binding.languageTitle.isSelected = true


            when (navArgs.navFromSplash) {
                // Hidden in the splash flow, where back exits the app instead of returning to a
                // previous screen.
                true -> binding.backButtonLanguage.visibility = View.GONE
                false -> binding.backButtonLanguage.visibility = View.VISIBLE
            }

            // Reuses the system back handler so the on-screen button behaves exactly like the
            // hardware back key in both flows.
            binding.backButtonLanguage.setSmartClickListenerWithEvent("back_language") {
                backPressHandler.handleOnBackPressed()
            }

            binding.languageApplyButton.setSmartClickListenerWithEvent("language_apply") {
                // The selection is saved only inside the callback that runs after the interstitial
                // step.
                NewInterstitialClockClass.showInterstitial(mContext,RemoteConfigManager.languageApplyInterstitial,"language_apply_interstitial_key"){
                    whenActivityAlive { mContext ->
                        when (navArgs.navFromSplash) {
                            true -> Timber.tag("Settings").i("splash_languages_selected")
                            false -> Timber.tag("Settings").i("settings_languages_selected")
                        }
                        // Saves whatever LiveClockDataSource holds: the last tapped row, or else
                        // the value onResume loaded, which makes an apply with no tap write the
                        // same language back.
                        tinyDb.putString2(
                            "PREF_SELECTED_LANGUAGE_NAME",
                            LiveClockDataSource.languageName
                        )
                        tinyDb.putString2(
                            "PREF_SELECTED_LANGUAGE_CODE",
                            LiveClockDataSource.languageCode
                        )
                        // Applies the new code to the running activity right away, as well as
                        // saving it for the next start.
                        LocaleHelper.setLocale(mContext, LiveClockDataSource.languageCode)


                        // Navigation is delayed until the fragment is resumed again, and the
                        // destination check skips it if the nav graph has already left
                        // languageFragment, where the action id would not be valid.
                        lifecycleScope.launchWhenResumed {
                            when (findNavController().currentDestination?.id) {
                                // From splash, the flow continues forward to the
                                // introduction. From settings, it just pops back.
                                R.id.languageFragment -> when (navArgs.navFromSplash) {
                                    true -> findNavController().navigate(LanguageFragmentDirections.actionLanguageFragmentToSplashFragment1())
                                    else -> findNavController().navigateUp()
                                }
                            }
                        }

                    }
                }
                }



            //language Adapter
            languageAdapter = LanguageAdapterRV() { model, _ ->

                LiveClockDataSource.languageName = model.lnName
                // Only the shared name and code change here; nothing is saved until apply.
                LiveClockDataSource.languageCode = model.lnCode
                // Redraws every row, since both the old and the new selected rows may need to
                // change.
                languageAdapter.notifyDataSetChanged()

            }



            // Rebuilt each time the view is created; 17 entries sorted by English name, each with
            // a language code and a flag drawable.
            var list: ArrayList<LanguageModel> = ArrayList()

            list.add(LanguageModel("Arabic", "ar", R.drawable.flag_arabic))
            list.add(LanguageModel("Chinese", "zh", R.drawable.flag_chinese))
            list.add(LanguageModel("Dutch", "nl", R.drawable.flag_dutch))
            list.add(LanguageModel("English", "en", R.drawable.flag_english))
            list.add(LanguageModel("French", "fr", R.drawable.flag_french))
            list.add(LanguageModel("German", "de", R.drawable.flag_german))
            list.add(LanguageModel("Hindi", "hi", R.drawable.flag_hindi))
            // "in" is the older ISO 639 code for Indonesian, and Java's Locale still reports that
            // form.
            list.add(LanguageModel("Indonesian", "in", R.drawable.flag_indonesian))
            list.add(LanguageModel("Italian", "it", R.drawable.flag_italian))
            list.add(LanguageModel("Japanese", "ja", R.drawable.flag_japanese))
            list.add(LanguageModel("Korean", "ko", R.drawable.flag_korean))
            list.add(LanguageModel("Portuguese", "pt", R.drawable.flag_portuguese))
            list.add(LanguageModel("Russian", "ru", R.drawable.flag_russian))
            list.add(LanguageModel("Spanish", "es", R.drawable.flag_spanish))
            list.add(LanguageModel("Turkish", "tr", R.drawable.flag_turkish))
            list.add(LanguageModel("Urdu", "ur", R.drawable.flag_urdu))
            list.add(LanguageModel("Vietnamese", "vi", R.drawable.flag_vietnamese))



            binding.languageRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            binding.languageRecyclerView.adapter = languageAdapter
            // The list never changes size after setItems, so RecyclerView can skip re-measuring
            // itself when items change.
            binding.languageRecyclerView.setHasFixedSize(true)






            // Items are given after the layout manager and adapter are attached, so the first
            // layout pass already has data.
            languageAdapter.setItems(list)




        }
    }



    /**
     * Created enabled (true) and never disabled, so while it is registered it always takes the
     * back press from the default handling.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive { mContext ->
                when (navArgs.navFromSplash) {
                    true -> {
                        // Example: back at 0 s shows the toast; back again at 1.5 s finishes the
                        // activity; at 2.5 s the flag has reset, so a press only shows the toast
                        // again.
                        if (backPressedOnce) {
                            activity?.finish()
                        } else {
                            backPressedOnce = true
                            Toast.makeText(
                                mContext,
                                ContextCompat.getString(mContext, R.string.snack_exit_message),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Posted to the main looper with no link to the view's lifecycle, so
                            // the reset still runs if the view is destroyed within the 2 seconds.
                            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                                backPressedOnce = false
                            }, 2000)
                        }
                    }
                    false -> {

                        // Settings flow: the back interstitial is offered first, then the callback
                        // returns to the previous screen.
                        NewInterstitialClockClass.showInterstitial(
                            mContext,
                            RemoteConfigManager.languageBackInterstitial,
                            "language_back_interstitial_key"
                        ) {
                            // Waits until resumed so navigateUp is not called while the
                            // interstitial still has the fragment paused.
                            lifecycleScope.launchWhenResumed {
                                findNavController().navigateUp()
                            }
                        }
                    }
                }
            }
        }
    }



}
