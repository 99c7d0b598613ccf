/*
 * Once the alarms list holds at least two alarms, this subscribes a NativeAdObserver to the remote
 * native ad config, at most once per fragment instance through its isAdRequestSend flag.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.businessCore.RemoteConfigManager

class LoadAlarmsNativeAdCallback(private val fragment: AlarmsViewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // Set only once per fragment, so later list updates never register a second native ad
        // observer.
        if (fragment.isAdRequestSend) return

        val alarmListSize = fragment.listSizeLiveData.value ?: 0

        // Ads need at least two alarms; an unset size counts as zero.
        if (alarmListSize >= 2) {
            fragment.isAdRequestSend = true
            // Tied to viewLifecycleOwner, so the observer is removed with the fragment's view. If
            // a config is already set, the observer receives it as soon as the view is started.
            RemoteConfigManager.nativeAdLiveData.observe(fragment.viewLifecycleOwner, NativeAdObserver(mContext, fragment))
        }
    }
}
