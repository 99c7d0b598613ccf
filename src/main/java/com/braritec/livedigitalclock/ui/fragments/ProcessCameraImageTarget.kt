/*
 * Glide target for the center-cropped bitmap requested by CameraImageLoader. On success it
 * restores the controls, refreshes the wallpaper list, sets a captured flag in tinyDb, writes the
 * bitmap as a JPEG to live_clock_image in the cache directory, makes the service copy and then
 * shows the bitmap from loadCachedBitmap. On failure it restores the controls and shows a toast.
 * The other two callbacks only log.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import java.io.File
import java.io.FileOutputStream

class ProcessCameraImageTarget(
    private val activity: FragmentActivity,
    private val fragment: PreviewLiveClockFragment
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.previewImageView.visibility = View.VISIBLE
        fragment.binding.applyButton.isEnabled = true
        // No position is given, so the whole wallpaper list is rebound.
        fragment.wallpaperAdapter.notifyDataSetChanged()
        // Set before the file is written, so it stays true even if the write below fails.
        fragment.tinyDb.putBoolean("PREF_TY_IS_IMAGE_CAPTURED", true)

        val cachedLiveClockImage = File(activity.cacheDir, "live_clock_image")
        try {
            // FileOutputStream truncates, so each success replaces the earlier file.
            val stream = FileOutputStream(cachedLiveClockImage)
            // Quality 100 is the top of the 0–100 range.
            resource.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: java.lang.Exception) {
            // A failed write is only printed; the method still goes on to the service copy and the
            // preview.
            e.printStackTrace()
        }

        // The service copy is made from the cached bitmap after this method writes
        // live_clock_image.
        whenActivityAlive(fragment) { SaveImageInCacheForService(fragment).invoke(it) }

        // The preview shows this value, not resource itself.
        val cachedBitmap = fragment.loadCachedBitmap(activity)

        fragment.binding.previewImageView.setImageBitmap(cachedBitmap)
    }

    /**
     * On failure the controls leave their loading state and a toast is shown.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.previewImageView.visibility = View.VISIBLE
        fragment.binding.applyButton.isEnabled = true
        Toast.makeText(
            activity,
            ContextCompat.getString(activity, R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        Log.d("processCameraImage", "Glide: onLoadStarted: called")
    }

    /**
     * This target keeps no reference to the bitmap, so nothing is released here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        Log.d("processCameraImage", "Glide: onLoadCleared: called")
    }
}
