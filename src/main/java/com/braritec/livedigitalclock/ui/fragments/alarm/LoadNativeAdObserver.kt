/*
 * Observes the remote-config native ad LiveData for the fragment's view lifecycle and forwards
 * each value to LoadNativeAdCallback; observation ends when the view is destroyed.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager

internal class LoadNativeAdObserver(
    private val fragment: AddAlarmNewFragment,
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        RemoteConfigManager.nativeAdLiveData.observe(
            fragment.viewLifecycleOwner,
            Observer(LoadNativeAdCallback(mContext, fragment))
        )
    }
}
