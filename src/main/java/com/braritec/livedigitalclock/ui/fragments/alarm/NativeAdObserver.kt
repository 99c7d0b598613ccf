package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.models.adModels.NativeAdItem
import com.braritec.livedigitalclock.utils.AppConstants
import com.braritec.livedigitalclock.utils.extensions.loadNativeAdIfAvailable

import timber.log.Timber

class NativeAdObserver(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment
) : (NativeAdItem) -> Unit {
    /**
     * Shows a native ad in adContainer for each emitted item, unless ads are disabled.
     */
    override fun invoke(adItem: NativeAdItem) {
        fragment.binding.adContainer.loadNativeAdIfAvailable(
            context = activity,
            adItem = adItem,
            isAdServerOn = fragment.adsControllerVM.repository.isAdsEnabled(),
            adErrorLogCallback = { res ->
                Timber.tag("native_ads")
                Timber.d("${AppConstants.ALARMS_FRAGMENT} AlarmsViewFragment adLoadCallback  $res")
            },
            impressionCallback = {},
            screenName = AppConstants.ALARM_LIST_NATIVE

        )
    }

}
