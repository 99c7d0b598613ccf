/*
 * Handles a tap on the home analog clock card by opening the all-clocks screen with the "analog"
 * argument. The shared LiveClockDataSource.colorIndex counter picks the path: below
 * RemoteConfigManager.interstitialThreshold it navigates at once, otherwise through
 * showInterstitial. The same counter is used by the wallpaper card and the digital callback.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource

import timber.log.Timber

class AnalogCardClickAction(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        Timber.tag("Clock").i("home_analog_clock_clicked")
        // Example: with a threshold of 3, taps at colorIndex 0, 1 and 2 navigate directly and
        // raise it to 3, so the fourth tap takes this branch.
        if (LiveClockDataSource.colorIndex >= RemoteConfigManager.interstitialThreshold) {
            NewInterstitialClockClass.showInterstitial(
                context = activity,
                adData = RemoteConfigManager.analogInterstitial,
                activityName = "analog_card_interstitial_key",
            ) {
                // Navigation waits until the fragment is resumed, and it runs only if Home is
                // still the current destination.
                fragment.lifecycleScope.launchWhenResumed {
                    if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                        // The counter is reset only when the navigation really happens.
                        LiveClockDataSource.colorIndex = 0
                        fragment.findNavController()
                            .navigate(
                                HomeFragmentDirections.actionToAllClocksFragment("analog")
                            )
                    }
                }
            }
        } else {
            if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                // The counter is incremented before navigating, so direct opens count toward the
                // threshold.
                LiveClockDataSource.colorIndex++
                fragment.findNavController()
                    .navigate(
                        HomeFragmentDirections.actionToAllClocksFragment("analog")
                    )
            }
        }
    }
}
