/*
 * Picks the background bitmap for a clock engine, choosing between a cached captured image and a
 * bundled resource depending on whether the engine is a preview. Disk reads run on the IO
 * dispatcher, and the function then resumes on the caller's context. A non-preview engine keeps
 * its cached image in the engine itself, while a preview engine stores it in the shared
 * LiveClockDataSource. Every branch falls back to engine.backgroundBitmap when loading yields
 * null.
 */
package com.braritec.livedigitalclock.services

import android.graphics.Bitmap
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.scaleBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backgroundBitmapToDraw(engine: LiveClockService.LiveClockEngine): Bitmap? {
    val service = engine.service

    if(!engine.isPreview) {
        // The shared bitmap is recycled before it is dropped, so nothing may draw the old
        // reference afterwards.
        LiveClockDataSource.backgroundBitmap?.recycle()
        LiveClockDataSource.backgroundBitmap = null

        if (MyTinyDB.getInstance(service).preferences.getBoolean("PREF_TY_CLOCK_SERVICE_IS_IMAGE_CAPTURED", false)) {
            val fetch = withContext(Dispatchers.IO) {
                fetchImageFromCache(service, "service_live_clock_image", engine)
            }
            engine.cachedBitmap = fetch ?: engine.backgroundBitmap
            return engine.cachedBitmap?.let { scaleBitmap(it, service.screenWidth, service.screenHeight) } ?: engine.backgroundBitmap
        } else {
            return withContext(Dispatchers.IO) {
                loadBitmapResource(engine, service)
            } ?: engine.backgroundBitmap
        }
    } else {
        val soundEnabled = LiveClockDataSource.soundEnabled
        if(!soundEnabled) {
            return withContext(Dispatchers.IO) {
                loadBitmapResource(engine, service)
            } ?: engine.backgroundBitmap
        } else {
            LiveClockDataSource.backgroundBitmap = withContext(Dispatchers.IO) {
                fetchImageFromCache(service, "live_clock_image", engine)
            } ?: engine.backgroundBitmap
            return LiveClockDataSource.backgroundBitmap?.let { scaleBitmap(it, service.screenWidth, service.screenHeight) } ?: engine.backgroundBitmap
        }
    }
}
