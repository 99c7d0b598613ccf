/*
 * Handles a tap on the home wallpaper card by opening the wallpaper browser. Like the analog card,
 * it compares the shared LiveClockDataSource.colorIndex with
 * RemoteConfigManager.interstitialThreshold. Below the threshold it navigates directly and
 * increments the counter. At or above it, it calls showInterstitial with the wallpaper ad data,
 * and that callback resets the counter and navigates.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource

import timber.log.Timber

class WallpaperCardClickAction(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        Timber.tag("Clock").i("home_wallpaper_clicked")
        // Example: if the analog card has raised the counter to 2 and the threshold is 2, this tap
        // takes the interstitial branch.
        if (LiveClockDataSource.colorIndex >= RemoteConfigManager.interstitialThreshold) {
            NewInterstitialClockClass.showInterstitial(
                context = activity,
                adData = RemoteConfigManager.wallpaperInterstitial,
                activityName = "wallpaper_card_interstitial_key"
            ) {
                // The callback defers to the resumed state and re-checks the destination before
                // navigating.
                fragment.lifecycleScope.launchWhenResumed {
                    if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                        LiveClockDataSource.colorIndex = 0
                        fragment.findNavController()
                            .navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_wallpaperBrowserFragment))
                    }
                }
            }
        } else {
            // This direct path checks Home immediately rather than waiting for resume.
            if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                LiveClockDataSource.colorIndex++
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_wallpaperBrowserFragment))
            }
        }
    }
}
