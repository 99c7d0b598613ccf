/*
 * Updates the alarm list screen each time a new list arrives. It hands the list to the adapter,
 * publishes its size, and switches between the recycler view and the empty-state views. When a
 * network connection is available and there are at least two alarms, it also starts native and
 * banner ad loading.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.utils.isNetworkAvailable
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

class AlarmsListObserver(
    private val fragment: AlarmsViewFragment,
    private val activity: FragmentActivity
) : (List<EntityAlarm>?) -> Unit {
    override fun invoke(alarms: List<EntityAlarm>?) {
        // The list must be non-null. Its size is mirrored into listSizeLiveData.
        fragment.alarmsViewAdapter.setAlarms(alarms!!)
        fragment.listSizeLiveData.value = alarms.size
        // With 0 or 1 alarm, or with no network, no ad is requested. For example, a list of 3
        // alarms while online triggers both ad paths.
        if (activity.isNetworkAvailable() && alarms.size >= 2) {
            Log.d(
                "mmChecker__",
                "loadNativeAd1: ---- from: 1 ------listSize: ${fragment.listSizeLiveData.value} ---isAdRequestSend: ${fragment.isAdRequestSend}"
            )

            whenActivityAlive(fragment,LoadAlarmsNativeAdCallback(fragment))

            // Observing with viewLifecycleOwner ties the banner observer to the fragment's view
            // lifetime.
            RemoteConfigManager.bannerAdLiveData.observe(
                fragment.viewLifecycleOwner,
                Observer(BannerAdLoader(activity,fragment))
            )

            Log.d(
                "fetchAllAlarmsCheck___",
                "AlarmsViewFragment: onViewCreated: ${alarms.size}"
            )
        }

        if (alarms.isNotEmpty()) {
            fragment.binding.emptyImage.isVisible = false
            fragment.binding.emptyText.isVisible = false
            fragment.binding.emptyButton.isVisible = false
            fragment.binding.recyclerView.isVisible = true
        } else {
            fragment.binding.emptyImage.isVisible = true
            fragment.binding.emptyText.isVisible = true
            fragment.binding.emptyButton.isVisible = true
            fragment.binding.recyclerView.isVisible = false
        }
    }
}
