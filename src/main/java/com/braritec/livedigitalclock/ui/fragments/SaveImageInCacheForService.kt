/*
 * Writes the bitmap from loadCachedBitmap as a full-quality JPEG to service_live_clock_image in
 * the cache directory, replacing any earlier file.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream

internal class SaveImageInCacheForService(
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        val cachedServiceImage = File(mContext.cacheDir, "service_live_clock_image")
        // Because the stream is still opened when the bitmap is null, a null result leaves an
        // empty file rather than none.
        if (cachedServiceImage.exists()) {
            cachedServiceImage.delete()
        }
        val bitmap: Bitmap? = fragment.loadCachedBitmap(mContext)
        try {
            val fileOutputStream = FileOutputStream(cachedServiceImage)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
