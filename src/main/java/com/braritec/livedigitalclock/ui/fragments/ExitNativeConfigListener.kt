/*
 * Observes the remote exit-ad config for the fragment's view lifetime and starts a preload with
 * each value delivered, including any current one on subscription.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager

class ExitNativeConfigListener(private val fragment: HomeFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        RemoteConfigManager.E.observe(fragment.viewLifecycleOwner, Observer(ExitNativePreloadListener(activity)))
    }
}
