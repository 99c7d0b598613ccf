/*
 * Runs after the digital clock flow. It resets the shared LiveClockDataSource.colorIndex counter
 * and opens the all-clocks screen with "digital", whatever Boolean it receives.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource

class DigitalAdCompletedCallback(
    private val fragment: HomeFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // This waits for the resumed state and checks that Home is still current, so it cannot
        // navigate from another screen.
        fragment.lifecycleScope.launchWhenResumed {
            if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                LiveClockDataSource.colorIndex = 0
                fragment.findNavController().navigate(
                    HomeFragmentDirections.actionToAllClocksFragment("digital")
                )
            }
        }

    }
}
