/*
 * Subscribes LoadNativeAdLambda to the remote timer native-ad item, bound to the fragment's view
 * lifecycle, so each new value loads an ad again.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager

internal class LoadNativeAdRemoteLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        RemoteConfigManager.timerNativeAdItem.observe(fragment.viewLifecycleOwner, Observer(LoadNativeAdLambda(activity, fragment)))
    }
}
