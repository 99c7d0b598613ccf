package com.braritec.livedigitalclock

import com.braritec.livedigitalclock.businessCore.NewNativeAdClass

/**
 * Robolectric keeps the app's objects between tests while its clock starts again: the shared click
 * debounce time and the cached native ads are set back to a fresh start.
 */
fun resetAppStatics() {
    Class.forName("com.braritec.livedigitalclock.utils.extensions.SafetyExtensionsKt")
        .getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    NewNativeAdClass.loadedAds.clear()
    NewNativeAdClass.pendingRequests.clear()
    NewNativeAdClass.adsLiveData.value = emptyMap()
}
