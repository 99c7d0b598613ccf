/*
 * Shows the add-alarm back-press interstitial, passing the remote-config value and a key string,
 * then navigates up from the completion callback.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager

class BackPressInterstitialAction(private val fragment: AddAlarmNewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        NewInterstitialClockClass.showInterstitial(
            activity,
            RemoteConfigManager.addAlarmsBackInterstitial,
            "add_alarms_back_interstitial_key"
        ) {
            // launchWhenResumed runs navigateUp only once the fragment's lifecycle is at least
            // resumed, waiting if the callback arrives earlier.
            fragment.lifecycleScope.launchWhenResumed {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
