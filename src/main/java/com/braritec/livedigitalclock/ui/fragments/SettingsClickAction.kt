/*
 * Opens app settings from Home, logging the tap first.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.braritec.livedigitalclock.R

import timber.log.Timber

class SettingsClickAction(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        Timber.tag("Home").i("home_settings_clicked")
        // The navigation waits until the fragment is resumed. If Home has stopped being the
        // current destination by then, it is dropped.
        fragment.lifecycleScope.launchWhenResumed {
            if (fragment.findNavController().currentDestination?.id == R.id.homeFragment) {
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_appSettingsFragment))
            }
        }
    }
}
