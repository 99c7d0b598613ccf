/*
 * Handles the premium button on Home. It checks first for a network connection, then that Home is
 * the current destination, and only then navigates. The RemoteConfigManager.newYearEnabled flag
 * picks the destination.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.utils.isNetworkAvailable

class PremiumClickAction(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without a connection, the user sees the no_internet toast and nothing else happens.
        if (!isNetworkAvailable(activity)) {
            Toast.makeText(activity, fragment.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Navigation runs at once, not deferred to the resumed state.
        if (fragment.findNavController().currentDestination?.id != R.id.homeFragment) {
            return
        }

        // Both destinations get "homeFragment" as their argument.
        if (RemoteConfigManager.newYearEnabled) {
            fragment.findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToHappyNewYearFragment("homeFragment")
            )
        } else {
            fragment.findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToBillingFragment("homeFragment")
            )
        }
    }
}
