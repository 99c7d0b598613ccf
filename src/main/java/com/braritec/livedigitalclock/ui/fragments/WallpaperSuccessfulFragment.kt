/*
 * Shows the confirmation screen after a wallpaper is applied. onCreateView applies the saved
 * language and inflates the binding, and onResume recolours the system bars. onViewCreated sets up
 * back handling, ads, the message text and a confetti animation. The system back, the back button
 * and the home button each show an interstitial first; navigation runs in its completion callback
 * and waits until the fragment is resumed. The native and banner ads share the same two
 * containers.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentWallpaperSuccessfulBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Suppresses the lint check so android.util.Log can be used next to Timber.
 */
@SuppressLint("LogNotTimber")
class WallpaperSuccessfulFragment : Fragment(), KoinComponent {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWallpaperSuccessfulBinding
    private val tinyDb by inject<MyTinyDB>()
    /**
     * Scoped to the activity, so the same AdsControllerVM instance is shared with other fragments
     * of that activity.
     */
    private val sharedViewModel by activityViewModel<AdsControllerVM>()
    /**
     * Enabled from construction (true). It is registered in onViewCreated and reused by the back
     * button.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = whenActivityAlive { mContext ->
            NewInterstitialClockClass.showInterstitial(
                mContext,
                RemoteConfigManager.successBackInterstitial,
                "success_wallpaper_back_interstitial_key"
            ) {
                // The interstitial may finish while the fragment is not resumed; launchWhenResumed
                // postpones navigateUp until it is.
                lifecycleScope.launchWhenResumed {
                    Log.d(
                        "navigationCheck___",
                        "successWallpaperApplied: backPressHandler called"
                    )
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = whenActivityAlive { mContext ->
        val languageCode = tinyDb.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
        // The locale is set only when a non-null code comes back. The run block after this
        // inflates the view with whatever whenActivityAlive returns, because run is not a safe
        // call.
        if (languageCode != null) LocaleHelper.setLocale(mContext, languageCode)
    }.run {
        FragmentWallpaperSuccessfulBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        whenActivityAlive { mContext ->
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // Both bars get pref_toolbar_color.
            mContext.window.statusBarColor = ResourcesCompat.getColor(
                mContext.resources,
                R.color.pref_toolbar_color, null
            )

            mContext.window.navigationBarColor = ResourcesCompat.getColor(
                mContext.resources,
                R.color.pref_toolbar_color, null
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive { mContext ->
            mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)

            Timber.tag("Clock").i("wallpaper_applied")

            lifecycleScope.launch {

                // Any dialog still open from the shared MyDialogBox instance is closed before the
                // success screen shows.
                if (MyDialogBox.getInstance(mContext)?.isDialogShowing() == true)
                    MyDialogBox.getInstance(mContext)?.dismissDialog()

                Log.d(
                    "checkDialogShowing",
                    "onViewCreated: ${MyDialogBox.getInstance(mContext)?.isDialogShowing()}"
                )

                // Ads are refreshed before the observers below start loading new ones.
                sharedViewModel.refreshAds()

                // The qualifier is needed because the coroutine's receiver is a CoroutineScope,
                // not the fragment.
                this@WallpaperSuccessfulFragment.whenActivityAlive { mContext ->
                    RemoteConfigManager.nativeAdItem.observe(viewLifecycleOwner) {
                        // Loads a native ad each time nativeAdItem emits. On failure both
                        // containers are hidden, and that includes the one the banner observer may
                        // use.
                        NewNativeAdClass.loadNativeAd(
                            mContext,
                            it,
                            "success_native",
                            adLayout = binding.topAdContainer,
                            shimmer = binding.bottomAdContainer,
                            adFailedListener = {
                                binding.topAdContainer.visibility = View.GONE
                                binding.bottomAdContainer.visibility = View.GONE
                            }
                        )
                    }
                }


                RemoteConfigManager.bannerAdItem.observe(viewLifecycleOwner) {
                    // An adPosition of 0 selects the top container; any other value, for example
                    // 1, selects the bottom one.
                    val adViewContainer = if (it.adPosition == 0) {
                        binding.topAdContainer
                    } else {
                        binding.bottomAdContainer
                    }

                    // The error callback only logs. The final callback is empty.
                    showBannerAd(
                        mContext,
                        adViewContainer,
                        "success_banner",
                        sharedViewModel.repository.isAdsEnabled(),
                        it,
                        { Timber.tag("banner_ad").d(it) },
                        {}
                    )
                }

                // The message depends on liveClockApplied; after a static wallpaper, a two-line
                // message for the large-font layout is used instead.
                val messageResId = if (LiveClockDataSource.liveClockApplied) {
                    R.string.success_screen_message
                } else {
                    R.string.success_screen_large_font_message_two_line
                }

                // The text is set inside the coroutine, after the ad observers are registered.
                binding.successMessageText.text = getString(messageResId)
                binding.confettiAnimation.setAnimation(R.raw.confetti)
                // A repeatCount of 0 makes the confetti play a single time.
                binding.confettiAnimation.repeatCount = 0
                binding.confettiAnimation.playAnimation()
            }

            binding.backButtonSuccess.setSmartClickListenerWithEvent("back_success") {
                // Routes through the same handler, so this button and the system back show the
                // same interstitial and navigate the same way.
                backPressHandler.handleOnBackPressed()
            }

            binding.homeButtonSuccess.setSmartClickListenerWithEvent("home_success") {
                NewInterstitialClockClass.showInterstitial(
                    mContext,
                    RemoteConfigManager.successHomeInterstitial,
                    "success_wallpaper_home_interstitial_key"
                ) {
                    Log.d(
                        "navigationCheck___",
                        "backToHomeButtonWallpaperApplied: before launchWhenResumed"
                    )
                    // Navigation waits for the resumed state, as in backPressHandler.
                    lifecycleScope.launchWhenResumed {
                        Log.d(
                            "navigationCheck___",
                            "backToHomeButtonWallpaperApplied: launchWhenResumed called++++++++++++"
                        )
                        // Navigates only while this fragment is still the current destination. If
                        // the user has already moved elsewhere, action_to_home may not be
                        // reachable, and NavController.navigate would throw.
                        if (findNavController().currentDestination?.id == R.id.wallpaperSuccessfulFragment) {
                            Log.d(
                                "navigationCheck___",
                                "backToHomeButtonWallpaperApplied: launchWhenResumed navigated to home++++++++++++"
                            )
                            findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_home))
                        } else {
                            Log.d(
                                "navigationCheck___",
                                "backToHomeButtonWallpaperApplied: launchWhenResumed failed to navigated to home---------"
                            )
                        }
                    }
                }
            }
        }
    }
}
