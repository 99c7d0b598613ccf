/*
 * Preloads a native ad for the "app_exit_native" placement, the same name ExitBottomsheetListener
 * uses when it inflates the ad into the exit sheet.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.models.adModels.PreLoadNativeAdItem

class ExitNativePreloadListener(private val activity: FragmentActivity) : (PreLoadNativeAdItem?) -> Unit {
    override fun invoke(loadNativeAdItem: PreLoadNativeAdItem?) {
        NewNativeAdClass.preLoadNativeAd(activity, loadNativeAdItem!!, "app_exit_native")
    }
}
