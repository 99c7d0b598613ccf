package com.braritec.livedigitalclock

import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.utils.MyTinyDB

/**
 * Robolectric keeps the app's objects between tests while its clock, application and preferences
 * start again: the shared click debounce time, the MyTinyDB kept for the first application and the
 * cached native ads are set back to a fresh start.
 */
fun resetAppStatics() {
    MyTinyDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    Class.forName("com.braritec.livedigitalclock.utils.extensions.SafetyExtensionsKt")
        .getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    NewNativeAdClass.loadedAds.clear()
    NewNativeAdClass.pendingRequests.clear()
    NewNativeAdClass.adsLiveData.value = emptyMap()
}
