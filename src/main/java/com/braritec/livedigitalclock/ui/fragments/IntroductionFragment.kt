/*
 * Runs the app's three-page onboarding screen, which has a swipeable pager, a row of page dots, a
 * background, status-bar colour and texts for each page, a native ad and a banner ad, and a
 * press-back-twice-to-exit rule. onCreateView applies the saved language and inflates the binding.
 * onViewCreated then registers the back handler, marks the intro as shown, starts the ads, builds
 * the pager and wires the buttons. The currentPage field is shared by the next button, the pager
 * listener, the dot row and the colour switcher. Leaving the screen always goes through an
 * interstitial, and navigateToHomeFragment runs only after that ad is dismissed and the fragment
 * is resumed again.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentIntroductionBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.adModels.AdItemInterstitial
import com.braritec.livedigitalclock.models.adModels.NativeAdItem
import com.braritec.livedigitalclock.models.adModels.PreLoadNativeAdItem
import com.braritec.livedigitalclock.ui.adapters.IntroViewPagerAdapter
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import java.util.Locale

/**
 * The class-wide suppression silences the lint rule that flags android.util.Log calls, which are
 * used here alongside Timber.
 */
@SuppressLint("LogNotTimber")
class IntroductionFragment : Fragment() {

    private val prefs: MyTinyDB by inject()
    /**
     * The first back press sets this to true, and a press while it is true finishes the activity.
     * It is public, and the fragment itself is handed to the runnable posted after the first
     * press.
     */
    var backPressedOnce = false
    private val adsViewModel: AdsControllerVM by activityViewModel()
    /**
     * This is assigned only in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException, so every binding use must come after inflation.
     */
    private lateinit var _binding: FragmentIntroductionBinding
    private val binding get() = _binding

    // drawables of the intro pages, one per page
    private val dotDrawables = intArrayOf(
        R.drawable.intro_page_1,
        R.drawable.intro_page_2,
        R.drawable.intro_page_3
    )
    /**
     * This is set to true once a preloaded ad is inflated or a fallback load has started. It
     * limits loadScreenNativeAd to at most one call per fragment instance, however many times the
     * ad map emits.
     */
    private var nativeAdRequested = false

    /**
     * This is the zero-based index of the visible page, valid from 0 to dotDrawables.size - 1. The
     * when blocks in addBottomDots and changeColorWithPage handle only 0, 1 and 2, so a fourth
     * drawable would give its page no tint, colours or texts.
     */
    private var currentPage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stored language is applied before inflation so that strings resolved from the layout
        // use it. When the key is absent the default is "en", and a null result leaves the locale
        // unchanged.
        whenActivityAlive {
            val languageCode =
                prefs.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            if (languageCode != null) {
                LocaleHelper.setLocale(it, languageCode)
            }
        }
        val view =
            inflater.inflate(R.layout.fragment_introduction, container, false)
        // The binding is bound to the view that was just inflated rather than inflating a second
        // copy.
        _binding = FragmentIntroductionBinding.bind(view)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whenActivityAlive { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)
            binding.shimmerFreeAnimation.isSelected = true

            // The indicator row is rotated 180 degrees when the default locale is right-to-left,
            // so the dots' order matches the swipe direction.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                binding.linearLayoutIntroIndicators.rotation = 180f
            } else {
                binding.linearLayoutIntroIndicators.rotation = 0f
            }
            // The shown flag is written on every view creation, not only the first.
            prefs.putBoolean2("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            Timber.tag("Clock").i("onboarding_screen_displayed")
            Log.d("onBoardingCheck___", "onViewCreated: called")
            // Ads are refreshed before the native and banner slots below are filled.
            adsViewModel.refreshAds()
            showPreLoadedIntroNative()
            // Every emission of the banner config calls showBannerAd again. It targets
            // nativeAdContainer, the same container the native ad uses.
            RemoteConfigManager.bannerIntroLd.observe(viewLifecycleOwner) {
                act.showBannerAd(
                    binding.nativeAdContainer,
                    "intro_banner",
                    adsViewModel.repository.isAdsEnabled(),
                    it,
                    log = { data ->
                        Timber.tag("banner_ad").d(data)
                    }
                ) {
                }
            }

            // The pager is set up first, which draws the page-0 dots, and then colours are applied
            // for whatever currentPage holds.
            setUpViewPager()
            changeColorWithPage()
            binding.skipButtonIntro.setSmartClickListenerWithEvent("skip_intro") {
                Timber.tag("Clock").i("how_to_apply_skip")
                // Navigation happens only inside onAdDismissed. launchWhenResumed holds it until
                // the fragment is resumed again, so the navigation does not run while the ad
                // covers the screen.
                NewInterstitialClockClass.showInterstitial(
                    act,
                    RemoteConfigManager.introSkipPrefs,
                    "intro_skip_interstitial_key",
                    onAdDismissed = {
                        lifecycleScope.launchWhenResumed {
                            navigateToHomeFragment()
                        }

                    })

            }
            binding.nextImageButtonIntro.setSmartClickListenerWithEvent("next_intro") {
                // With three pages, pressing next on page 2 checks 2 + 1 < 3, which is false, so
                // nothing happens. On that page the button is also invisible.
                if (currentPage + 1 < dotDrawables.size) {
                    currentPage += 1
                    // A smooth scroll also fires onPageSelected, which sets currentPage and
                    // redraws the dots and colours a second time.
                    binding.vpIntro.setCurrentItem(currentPage, true)
                    addBottomDots(currentPage)
                }
            }
            // This text button is visible only on the last page. It follows the same
            // interstitial-then-navigate path but uses the introNextPrefs config.
            binding.nextTextButtonIntro.setSmartClickListenerWithEvent("next_last_intro") {
                Timber.tag("Clock").i("how_to_apply_next")
                NewInterstitialClockClass.showInterstitial(
                    act,
                    RemoteConfigManager.introNextPrefs,
                    "intro_next_interstitial_key",
                    onAdDismissed = {

                        lifecycleScope.launchWhenResumed {
                            navigateToHomeFragment()
                        }

                    })
            }

        }
    }

    private fun navigateToHomeFragment() {
        // The id check stops a second callback or a double tap from navigating once the screen has
        // already left this destination. Calling navigate with an action the current destination
        // lacks throws IllegalArgumentException.
        val currentDestination = findNavController().currentDestination

        if (currentDestination != null && currentDestination.id == R.id.introductionFragment) {
            // The sticker-offer flag is checked first and the lifetime-screen flag second, with
            // home as the fallback. Both flagged routes pass navFragName "introFragment".
            if (RemoteConfigManager.stickerOfferOn) {
                findNavController().navigate(IntroductionFragmentDirections.actionIntroductionFragmentToHappyNewYearFragment(navFragName = "introFragment"))
            } else if (RemoteConfigManager.lifeTimeScreenValue) {
                findNavController().navigate((IntroductionFragmentDirections.actionIntroductionFragmentToBillingFragment(navFragName = "introFragment")))
            } else {
                // A plain action id is used because the home route takes no arguments.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_introductionFragment_to_home))
            }
        }
    }

    private fun showPreLoadedIntroNative() {
        whenActivityAlive { act ->
            RemoteConfigManager.introPreLoadNativeLD.observe(viewLifecycleOwner) { introData ->
                if (introData.isEnable) {
                    if (introData.preLoad) {
                        // The shimmer is shown first, in the same container that will later hold
                        // the ad.
                        NewNativeAdClass.preLoadedAdShimmerNativeAd(
                            activity = act,
                            viewsName = "intro_native",
                            nativeAdItemIntro = introData,
                            nativeAdLayout = binding.nativeAdContainer,
                            nativeAdLayoutShimmer = binding.nativeAdContainer
                        )

                        // adsLiveData is a map keyed by screen name, and this screen reads only
                        // the "intro_native" entry.
                        NewNativeAdClass.adsLiveData.observe(viewLifecycleOwner) { adMap ->
                            val nativeAd = adMap["intro_native"]
                            val introPreLoadData = introData
                            if (nativeAd != null) {
                                Log.d("NewAds_", "Ad loaded successfully on screen intro_native")

                                // Marking the ad as requested here stops a later emission without
                                // the key from triggering a fallback load.
                                nativeAdRequested = true
                                Log.d("NewAds_", "intro_native ->  $introPreLoadData")

                                NewNativeAdClass.preLoadedAdInflateNativeAd(
                                    activity = act,
                                    nativeAd = nativeAd,
                                    viewsName = "intro_native",
                                    nativeAdItemIntro = introPreLoadData,
                                    nativeAdLayout = binding.nativeAdContainer,
                                    nativeAdLayoutShimmer = binding.nativeAdContainer
                                )

                            } else {
                                Log.d(
                                    "NewAds_",
                                    "Ad failed to load on screen intro_native, retrying..."
                                )
                                // Retry loading if ad failed to load
                                if (introPreLoadData.isEnable && !nativeAdRequested) {
                                    nativeAdRequested = true

                                    NewNativeAdClass.loadScreenNativeAd(
                                        activity = act,
                                        screenId = introPreLoadData,
                                        defaultName = "intro_native",
                                        nativeAdLayout = binding.nativeAdContainer,
                                        nativeAdLayoutShimmer = binding.nativeAdContainer,
                                        onLoaded = { nativeAd1 ->
                                            NewNativeAdClass.preLoadedAdInflateNativeAd(
                                                activity = act,
                                                nativeAd = nativeAd1,
                                                viewsName = "intro_native",
                                                nativeAdItemIntro = introData,
                                                nativeAdLayout = binding.nativeAdContainer,
                                                nativeAdLayoutShimmer = binding.nativeAdContainer
                                            )
                                        },
                                        onError = {
                                            Log.d(
                                                "NewAds_",
                                                "Retry failed again for screen intro_native"
                                            )
                                            binding.nativeAdContainer.visibility = View.GONE
                                        },
                                    )
                                }
                            }
                        }
                    } else {
                        // The non-preload path copies admobId, ctaBtnColor, adType and adPosition
                        // from the config into a NativeAdItem, with true as the second argument.
                        val nativeAdData = NativeAdItem(
                            introData.admobId,
                            true,
                            introData.ctaBtnColor,
                            introData.adType,
                            introData.adPosition
                        )
                        NewNativeAdClass.loadNativeAd(
                            activity = act,
                            introScreenData = nativeAdData,
                            key = "intro_native",
                            shimmer = binding.nativeAdContainer,
                            frameLayout = binding.nativeAdContainer
                        ) {
                            // This trailing lambda is the onFailedToLoad callback.
                            binding.nativeAdContainer.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun setUpViewPager() {
        whenActivityAlive { act ->
            val adapter = IntroViewPagerAdapter(dotDrawables)
            binding.vpIntro.adapter = adapter
            // ViewPager treats any limit below 1 as its default of 1, so neighbouring pages are
            // still kept.
            binding.vpIntro.offscreenPageLimit = 0

            binding.vpIntro.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageSelected(position: Int) {
                    // The locale is reapplied before changeColorWithPage reads strings through
                    // getString.
                    val languageCode =
                        prefs.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
                    if (languageCode != null) {
                        LocaleHelper.setLocale(act, languageCode)
                    }
                    // currentPage must be updated before changeColorWithPage runs, because that
                    // method reads the field rather than a parameter.
                    currentPage = position
                    addBottomDots(position)
                    changeColorWithPage()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

            })

            // onPageSelected does not fire for the initial page, so the first dot row is drawn
            // here.
            addBottomDots(0)
        }
    }

    private fun addBottomDots(currentPage: Int) {
        whenActivityAlive { act ->
            binding.linearLayoutIntroIndicators.removeAllViews()
            val dots = Array(dotDrawables.size) { ImageView(act) }
            val margin = resources.getDimensionPixelSize(R.dimen._4sdp)
            for (i in dots.indices) {
                val lps = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lps.setMargins(margin, 0, margin, 0)
                // Giving each dot a weight of 1 splits the row's width evenly among them.
                lps.weight = 1f
                lps.gravity = Gravity.CENTER
                dots[i].layoutParams = lps
                dots[i].setImageResource(R.drawable.empty_unselected_dots)
                binding.linearLayoutIntroIndicators.addView(dots[i])
            }
            val introLastIndex: Int = dotDrawables.size - 1
            // With three pages the last index is 2. Pages 0 and 1 show skip and the arrow button,
            // while page 2 hides both with INVISIBLE, which keeps their layout space, and shows
            // the text button.
            if (currentPage < introLastIndex) {
                binding.skipButtonIntro.visibility = View.VISIBLE
                binding.nextImageButtonIntro.visibility = View.VISIBLE
                binding.nextTextButtonIntro.visibility = View.GONE
            } else {
                binding.skipButtonIntro.visibility = View.INVISIBLE
                binding.nextImageButtonIntro.visibility = View.INVISIBLE
                binding.nextTextButtonIntro.visibility = View.VISIBLE
            }
            // An index outside 0 to dots.size - 1 throws ArrayIndexOutOfBoundsException here.
            dots[currentPage].setImageResource(R.drawable.selected)


            // Only the selected dot is tinted, with a colour chosen by page index, and the other
            // dots keep the unselected drawable.
            when (currentPage) {

                0 -> {
                    ImageViewCompat.setImageTintList(
                        dots[currentPage],
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                act,
                                R.color.introScreenA_PageIndicatorColor
                            )
                        )
                    )
                }

                1 -> {
                    ImageViewCompat.setImageTintList(
                        dots[currentPage],
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                act,
                                R.color.introScreenB_PageIndicatorColor
                            )
                        )
                    )
                }

                2 -> {
                    ImageViewCompat.setImageTintList(
                        dots[currentPage],
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                act,
                                R.color.introScreenC_PageIndicatorColor
                            )
                        )
                    )

                }
            }
            binding.linearLayoutIntroIndicators.gravity = Gravity.CENTER
            binding.linearLayoutIntroIndicators.invalidate()
            // This logs the number of dots created.
            Log.d("check___________", "currentPage: ${dots.size}")
        }
    }

    private fun changeColorWithPage() {
        whenActivityAlive { act ->

            when (currentPage) {
                0 -> {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            act,
                            R.color.clock_page1
                        )
                    )

                    act.window.statusBarColor =
                        ContextCompat.getColor(act, R.color.clock_page1)
                    binding.shimmerFreeAnimation.text = getString(R.string.how_it_works)
                    binding.textView5.text = getString(R.string.Enjoy_your_favorite_wallpaperesque_clocks)

                }

                1 -> {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            act,
                            R.color.btn_color_2
                        )
                    )

                    act.window.statusBarColor =
                        ContextCompat.getColor(act, R.color.btn_color_2)
                    binding.shimmerFreeAnimation.text = getString(R.string.fa_tom_tick)
                    binding.textView5.text = getString(R.string.choose_8_different_styles_of_clock)
                }

                2 -> {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            act,
                            R.color.btn_color_6
                        )
                    )

                    act.window.statusBarColor =
                        ContextCompat.getColor(act, R.color.btn_color_6)
                    binding.shimmerFreeAnimation.text = getString(R.string.fa_tom)
                    binding.textView5.text = getString(R.string.choice_is_yours_to_make)
                }
            }
        }

    }

    /**
     * The callback is enabled from construction, so it consumes every back press and the system
     * never pops this destination on its own.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive { act ->

                if (backPressedOnce) {
                    activity?.finish()
                } else {
                    backPressedOnce = true
                    Toast.makeText(act, ContextCompat.getString(act, R.string.press_again), Toast.LENGTH_SHORT).show()
                    // After the first press, a ResetFlagRunnable built from this fragment and the
                    // value 1 is posted to the main looper to run 2000 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ResetFlagRunnable(this@IntroductionFragment, 1), 2000
                    )
                }
            }
        }
    }
}

// This screen's ad calls under its own argument names, handed on to the ad classes' parameters.
private fun NewNativeAdClass.preLoadedAdShimmerNativeAd(
    activity: FragmentActivity, viewsName: String, nativeAdItemIntro: PreLoadNativeAdItem,
    nativeAdLayout: FrameLayout?, nativeAdLayoutShimmer: FrameLayout?
) = NewNativeAdClass.preLoadedAdShimmerNativeAd(activity, viewsName, nativeAdItemIntro, nativeAdLayout, nativeAdLayoutShimmer)

/**
 * This wrapper takes the activity as a Context, unlike the shimmer wrapper, and passes every
 * argument on by position in declaration order.
 */
private fun NewNativeAdClass.preLoadedAdInflateNativeAd(
    activity: Context, nativeAd: NativeAd, viewsName: String, nativeAdItemIntro: PreLoadNativeAdItem,
    nativeAdLayout: FrameLayout?, nativeAdLayoutShimmer: FrameLayout?
) = NewNativeAdClass.preLoadedAdInflateNativeAd(activity, nativeAd, viewsName, nativeAdItemIntro, nativeAdLayout, nativeAdLayoutShimmer)

/**
 * onLoaded and onError are passed through unchanged, so they run in whatever context the ad class
 * invokes them.
 */
private fun NewNativeAdClass.loadScreenNativeAd(
    activity: FragmentActivity, screenId: PreLoadNativeAdItem, defaultName: String, nativeAdLayout: FrameLayout?,
    nativeAdLayoutShimmer: FrameLayout?, onLoaded: (nativeAd: NativeAd) -> Unit, onError: () -> Unit
) = NewNativeAdClass.loadScreenNativeAd(activity, screenId, defaultName, nativeAdLayout, nativeAdLayoutShimmer, onLoaded, onError)

/**
 * onFailedToLoad is the last parameter, so a trailing lambda at the call site binds to it.
 */
private fun NewNativeAdClass.loadNativeAd(
    activity: FragmentActivity, introScreenData: NativeAdItem, key: String, shimmer: FrameLayout?,
    frameLayout: FrameLayout?, onFailedToLoad: () -> Unit
) = NewNativeAdClass.loadNativeAd(activity, introScreenData, key, shimmer, frameLayout, onFailedToLoad)

/**
 * onAdDismissed receives a Boolean, but both call sites ignore it and navigate whatever its value.
 */
private fun NewInterstitialClockClass.showInterstitial(
    act: Activity, adData: AdItemInterstitial, key: String, onAdDismissed: (success: Boolean) -> Unit
) = NewInterstitialClockClass.showInterstitial(act, adData, key, onAdDismissed)
