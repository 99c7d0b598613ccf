/*
 * Returns the width-by-height region at (x, y); createBitmap throws if it exceeds the source.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap

fun cropBitmap(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
    return Bitmap.createBitmap(bitmap, x, y, width, height)
}
