package com.braritec.livedigitalclock.services

import android.graphics.Bitmap
import com.braritec.livedigitalclock.utils.extensions.scaleBitmap

/**
 * The engine's in-app wallpaper (loadWallpaperBitmap loads it when the engine starts) at the
 * surface's size; the scaled bitmap is kept, so later frames reuse it.
 */
fun loadBitmapResource(engine: LiveClockService.LiveClockEngine, service: LiveClockService): Bitmap? =
    engine.backgroundBitmap?.let { bitmap ->
        scaleBitmap(bitmap, service.screenWidth, service.screenHeight).also { engine.backgroundBitmap = it }
    }
