/*
 * Loads each native ad item it observes into the fragment's adContainer with the ALARM_LIST_NATIVE
 * key. It also logs through Timber when the load callback fires.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.models.adModels.NativeAdItem
import com.braritec.livedigitalclock.utils.AppConstants

import timber.log.Timber

class NativeAdObserver(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment
) : (NativeAdItem) -> Unit {
    override fun invoke(adItem: NativeAdItem) {
        // NewNativeAdClass itself skips the ad when ads are disabled (premium or no consent).
        NewNativeAdClass.loadNativeAd(
            activity,
            adItem,
            AppConstants.ALARM_LIST_NATIVE,
            fragment.binding.adContainer,
            fragment.binding.adContainer
        ) {
            // This is the load callback, and it only logs under the native_ads tag.
            Timber.tag("native_ads")
            Timber.d("${AppConstants.ALARMS_FRAGMENT} AlarmsViewFragment adLoadCallback")
        }
    }

}
