/*
 * Builds the setup routine for the home screen's view, returned as a function that runs once the
 * host activity is supplied. It registers back-press handling and a native-ad observer. With a
 * network it refreshes ads, loads the home native ad and observes remote config for a banner;
 * offline it hides the ad-related views instead. It may then open a notification-permission sheet,
 * enables text selection on several labels and wires every card's click listener. The neon, text
 * and alarm cards share the counter LiveClockDataSource.colorIndex, compared against
 * RemoteConfigManager.periodForInterstitialClicks, to decide whether an interstitial plays before
 * navigation.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.isNetworkAvailable
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.permissionUtil.hasNotificationPermission
import timber.log.Timber

/**
 * Nothing runs until the returned lambda is invoked with the activity, so the fragment's binding
 * and view lifecycle owner must already exist at that point.
 */
internal fun homeFragmentOnViewCreated(fragment: HomeFragment): (FragmentActivity) -> Unit = { activity ->
    // register back press
    fragment.apply {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view does not stack duplicate back handlers.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)
        // The observer is bound to the view lifecycle, so ad updates stop reaching this fragment
        // once its view is gone.
        NewNativeAdClass.adsLiveData.observe(viewLifecycleOwner, Observer(NativeAdLoadedCallback(this)))
    }
    if (activity.isNetworkAvailable()) {
        fragment.sharedViewModel.value.refreshAds()
        fragment.loadHomeNativeAd()
        fragment.whenActivityAlive(ExitNativeConfigListener(fragment))
        RemoteConfigManager.appConfigLiveData.observe(fragment.viewLifecycleOwner, Observer(HomeBannerAdLoader(activity, fragment)))
    } else {
        // Offline, the premium button and both ad containers are set to GONE rather than left as
        // empty slots.
        fragment.binding.apply {
            premiumButtonHome.visibility = View.GONE
            nativeFrameContainer.visibility = View.GONE
            adContainer.visibility = View.GONE
        }
    }
    // request notification permission
    // launch only when permission is not granted
    if (!activity.hasNotificationPermission(fragment.notificationPermission)) {
        fragment.bottomSheetPermissionNotification()
    }
    Timber.tag("Home").i("home_view_created")
    fragment.binding.apply {
        // A TextView only runs a marquee scroll while selected, so these labels need isSelected
        // set to true for that to work.
        textView14.isSelected = true
        totalViews.isSelected = true
        textView32.isSelected = true
        alarmText.isSelected = true
        analogText.isSelected = true
        digitalText.isSelected = true
    }

    // Click listeners
    fragment.binding.settingsButtonHome.setSmartClickListenerWithEvent("setting_home", SettingsClickAction(fragment))
    fragment.binding.premiumButtonHome.setSmartClickListenerWithEvent("premium_home", PremiumClickAction(activity, fragment))
    fragment.binding.analogMainCard.setSmartClickListenerWithEvent("analog_card", AnalogCardClickAction(activity, fragment))
    fragment.binding.digitalMainCard.setSmartClickListenerWithEvent("digital_card") {
        Timber.tag("Clock").i("home_digital_clock_clicked")
        // Example with a period of 3: clicks at counts 0, 1 and 2 navigate directly and raise the
        // counter, and the click at count 3 shows the interstitial. Unlike the other cards, this
        // branch does no reset here; what happens after the ad is up to
        // DigitalAdCompletedCallback.
        if (LiveClockDataSource.colorIndex >= RemoteConfigManager.periodForInterstitialClicks) {
            // The digital card hands navigation to DigitalAdCompletedCallback after the ad, unlike
            // the other cards which pass an inline callback.
            NewInterstitialClockClass.showInterstitial(
                activity,
                RemoteConfigManager.raiseNumberHomeDigital,
                "digital_card_interstitial_key",
                DigitalAdCompletedCallback(fragment)
            )
        } else if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
            LiveClockDataSource.colorIndex++
            fragment.findNavController().navigate(
                HomeFragmentDirections.actionToAllClocksFragment(
                    clockName = "digital",
                )
            )
        }
    }

    fragment.binding.neonMainCard.setSmartClickListenerWithEvent("neon_card") {
        Timber.tag("Clock").i("home_neon_clock_clicked")
        if (LiveClockDataSource.colorIndex >= RemoteConfigManager.periodForInterstitialClicks) {
            NewInterstitialClockClass.showInterstitial(
                activity,
                RemoteConfigManager.raiseNumberHomeNeon,
                "neon_card_interstitial_key",
            ) {
                // launchWhenResumed holds the navigation until the fragment is resumed again, so
                // it waits for the home screen to return to the foreground after the ad closes.
                fragment.lifecycleScope.launchWhenResumed {
                    if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                        // After an ad the counter goes back to 0, so the next period of direct
                        // clicks starts over.
                        LiveClockDataSource.colorIndex = 0
                        fragment.findNavController().navigate(
                            HomeFragmentDirections.actionToAllClocksFragment(
                                clockName = "neon",
                            )
                        )
                    }
                }
            }
        } else if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
            // Each direct navigation raises the shared counter, so clicks on different cards add
            // up toward the same interstitial threshold.
            LiveClockDataSource.colorIndex++
            fragment.findNavController().navigate(
                HomeFragmentDirections.actionToAllClocksFragment(
                    clockName = "neon",
                )
            )
        }
    }

    fragment.binding.textMainCard.setSmartClickListenerWithEvent("text_card") {
        Timber.tag("Clock").i("home_text_clock_clicked")
        if (LiveClockDataSource.colorIndex >= RemoteConfigManager.periodForInterstitialClicks) {
            NewInterstitialClockClass.showInterstitial(
                activity,
                RemoteConfigManager.raiseNumberHomeText,
                "text_card_interstitial_key",
            ) {
                fragment.lifecycleScope.launchWhenResumed {
                    if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                        LiveClockDataSource.colorIndex = 0
                        fragment.findNavController().navigate(
                            HomeFragmentDirections.actionToAllClocksFragment(
                                clockName = "text",
                            )
                        )
                    }
                }
            }
        } else if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
            LiveClockDataSource.colorIndex++
            fragment.findNavController().navigate(
                HomeFragmentDirections.actionToAllClocksFragment(
                    clockName = "text",
                )
            )
        }
    }

    fragment.binding.alarmMainCard.setSmartClickListenerWithEvent("alarm_card") {
        Timber.tag("Clock").i("home_alarm_clicked")
        // Uses the same threshold logic as the clock cards, but navigates by a bare action id with
        // no arguments instead of a generated direction carrying a clock name.
        if (LiveClockDataSource.colorIndex >= RemoteConfigManager.periodForInterstitialClicks) {
            NewInterstitialClockClass.showInterstitial(
                activity,
                RemoteConfigManager.raiseNumberHomeAlarm,
                "alarm_card_interstitial_key",
            ) {
                fragment.lifecycleScope.launchWhenResumed {
                    if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                        LiveClockDataSource.colorIndex = 0
                        fragment.findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_homeFragment_to_alarmFragment)
                        )
                    }
                }
            }
        } else if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
            LiveClockDataSource.colorIndex++
            fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_alarmFragment)
            )
        }
    }
    fragment.binding.wallpaperMainCard.setSmartClickListenerWithEvent("wallpaper_card", WallpaperCardClickAction(activity, fragment))
}
