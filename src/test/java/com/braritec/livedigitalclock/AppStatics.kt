/*
 * Puts shared app state back to a fresh start before each test, using reflection where the state
 * is private. It zeroes a file-level click time, removes every observer from the remote config
 * LiveData and the native ads LiveData, and empties FileProvider's cache. Then it clears the ad
 * maps and sets the ads LiveData to an empty map.
 */
package com.braritec.livedigitalclock

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager

/**
 * Robolectric keeps the app's objects between tests while its clock starts again: the shared click
 * debounce time and the cached native ads are set back to a fresh start. Earlier tests' activities
 * are never destroyed, so their screens' observers of the app's static LiveData stay active and
 * would answer every later ad or config change: they are taken off. FileProvider keeps its roots
 * (under the first test's files folder) in a static cache: it is emptied.
 */
fun resetAppStatics() {
    // lastClickTime is a static field of the Kotlin file class, so the receiver passed to setLong
    // is null.
    Class.forName("com.braritec.livedigitalclock.utils.extensions.SafetyExtensionsKt")
        .getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
    (RemoteConfigManager::class.java.methods.filter { it.parameterCount == 0 && LiveData::class.java.isAssignableFrom(it.returnType) }
        .map { it.invoke(RemoteConfigManager) as LiveData<*> } + NewNativeAdClass.adsLiveData).forEach { data ->
        @Suppress("UNCHECKED_CAST")
        (observers.get(data) as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }
            .forEach { (data as LiveData<Any?>).removeObserver(it) }
    }
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .get(null) as MutableMap<*, *>).clear()
    NewNativeAdClass.loadedAds.clear()
    NewNativeAdClass.pendingRequests.clear()
    // Set after the observer removal above, so none of the removed observers receive this empty
    // map.
    NewNativeAdClass.adsLiveData.value = emptyMap()
}
