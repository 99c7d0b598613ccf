/*
 * Returns the largest power-of-two decode divisor that keeps both halved dimensions at or above
 * the requested size, or 1 when the image already fits.
 */
package com.braritec.livedigitalclock.services

import android.graphics.BitmapFactory

suspend fun calculateInSampleSizeOfBitmap(options: BitmapFactory.Options, reqHeight: Int, reqWidth: Int): Int {
    try {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Example: height 4000 and width 3000 with reqHeight 1000 and reqWidth 750 halve to
            // 2000 and 1500; factors 2 and 4 pass, 8 fails, so the result is 4.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    } catch (e: Exception) {
        e.printStackTrace()
        return -1
    }
}
