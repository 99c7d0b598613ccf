/*
 * Loads the chosen wallpaper resource into the engine as a downsampled bitmap. It then, on the
 * main thread, publishes that bitmap as the cached bitmap together with the saved text-alignment
 * settings. The resource id falls back to R.drawable.live_wall_panda in two cases: a saved index
 * outside the list, or a drawable that fails to load. Decoding runs on the caller's dispatcher,
 * and only the final state update switches to Dispatchers.Main.
 */
package com.braritec.livedigitalclock.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.screenHeight
import com.braritec.livedigitalclock.utils.extensions.screenWidth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWallpaperBitmap(engine: LiveClockService.LiveClockEngine, service: LiveClockService) {
    val wallpapers = LiveClockDataSource.getWallpaperModels()
    val savedResId = MyTinyDB.getInstance(service).getInt("PREF_TY_CLOCK_SERVICE_WALLPAPER_RES_ID")
    // The saved value is an index into the wallpaper list, not a resource id, and any index
    // outside that list selects the default.
    val resourceId = if (savedResId in wallpapers.indices) {
        wallpapers[savedResId].wallpaperRes
    } else {
        R.drawable.live_wall_panda
    }
    engine.wallpaperRes = resourceId

    // Check if resource exists
    try {
        val drawable = ResourcesCompat.getDrawable(service.resources, resourceId, null)
        if (drawable == null) {
            engine.wallpaperRes = R.drawable.live_wall_panda
        }
    } catch (e: Exception) {
        Log.e(service.logTag, "resourceExists Exception: ${e.message}")
        engine.wallpaperRes = R.drawable.live_wall_panda
    }

    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeResource(service.resources, engine.wallpaperRes, options)
    val deviceWidth = service.screenWidth()
    val deviceHeight = service.screenHeight()
    options.inSampleSize = calculateInSampleSizeOfBitmap(options, deviceWidth, deviceHeight)
    options.inJustDecodeBounds = false
    // RGB_565 uses two bytes per pixel and drops alpha, which halves memory compared with
    // ARGB_8888.
    options.inPreferredConfig = Bitmap.Config.RGB_565

    val backgroundBitmap = try {
        // A null decode falls back to engine.loadDefaultBackground(), while a thrown exception
        // leaves the engine with a null background.
        BitmapFactory.decodeResource(service.resources, engine.wallpaperRes, options) ?: engine.loadDefaultBackground()
    } catch (e: Exception) {
        Log.e(service.logTag, "Bitmap decoding failed: ${e.message}")
        null
    }
    engine.backgroundBitmap = backgroundBitmap

    // Apply the loaded state on the main thread
    withContext(Dispatchers.Main) {
        val bitmap = engine.backgroundBitmap
        Log.d("BitmapDecode", "Resource ID: ${engine.wallpaperRes}, inSampleSize: ${options.inSampleSize}, Dimensions: ${options.outWidth}x${options.outHeight}")
        engine.cachedBitmap = bitmap
        // When these preferences are unset, the defaults are left alignment and horizontal layout.
        engine.textAlignment = MyTinyDB.getInstance(service).preferences.getInt("PREF_TY_CLOCK_SERVICE_TEXT_ALIGNMENT_VALUE",
            Paint.Align.LEFT.ordinal)
        engine.alignHorizontal = MyTinyDB.getInstance(service).preferences.getBoolean("PREF_TY_CLOCK_SERVICE_TEXT_ALIGNMENT_HORIZONTAL", true)
    }
}
