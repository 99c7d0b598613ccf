/*
 * Resizes the held bitmap to the held width and height in one call to Bitmap.createScaledBitmap,
 * with filtering on for smoother scaling.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap

internal class ScaledBitmapCreator(
    private val bitmap: Bitmap,
    private val width: Int,
    private val height: Int
) {
    fun scale(): Bitmap {
        return Bitmap.createScaledBitmap(
            /* src = */ bitmap,
            /* dstWidth = */ width,
            /* dstHeight = */ height,
            /* filter = */ true
        )
    }
}
