/*
 * Stores the native ad found under "app_exit_native" on HomeFragment.
 */
package com.braritec.livedigitalclock.ui.fragments

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedCallback(
    private val fragment: HomeFragment,
) : ((Map<String, NativeAd?>) -> Unit) {
    override fun invoke(nativeAd: Map<String, NativeAd?>) {
        // A missing key sets the field to null, replacing any earlier ad.
        fragment.nativeAd = nativeAd["app_exit_native"]
    }
}
