/*
 * Decodes a named file from the service cache directory at a resolution reduced to suit the
 * screen. It returns null if the file is missing or if decoding throws.
 */
package com.braritec.livedigitalclock.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

suspend fun fetchImageFromCache(
        service: LiveClockService,
        imgName: String,
        engine: LiveClockService.LiveClockEngine
    ): Bitmap? {
    val imageFile = File(service.cacheDir, imgName)
    return if (imageFile.exists()) {
        try {
            // This first decode only fills outWidth and outHeight without allocating pixels, and
            // the sample-size calculation needs those values.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imageFile.absolutePath, options)

            val deviceWidth = service.screenWidth
            val deviceHeight = service.screenHeight
            val sampleSize = calculateInSampleSizeOfBitmap(options, deviceWidth, deviceHeight)

            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false

            // The second decode uses the computed inSampleSize, and decodeFile returns null if the
            // data cannot be decoded.
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }
}
