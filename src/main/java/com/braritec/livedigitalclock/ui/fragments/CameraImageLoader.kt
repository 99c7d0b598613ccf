/*
 * Works as a callable on the activity: it puts the preview screen into a loading state and starts
 * a Glide load of the given in-memory bitmap, center-cropped, with disk and memory caching both
 * off. The result goes to a new ProcessCameraImageTarget, which takes the screen out of the
 * loading state on success or failure.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class CameraImageLoader(
    private val fragment: PreviewLiveClockFragment,
    private val bitmap: Bitmap
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // Shows binding.progressBar and hides binding.previewImageView, and disables binding.applyButton until the target reports the
        // image is ready.
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.previewImageView.visibility = View.GONE
        fragment.binding.applyButton.isEnabled = false

        // Runs before the request is built, so it always precedes any callback on the target.
        fragment.clearImageMemoryCache()
        // Both cache layers are skipped, so each call decodes from the bitmap passed in rather
        // than reusing an earlier result.
        val builder: RequestBuilder<Bitmap> = Glide.with(mContext)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(bitmap)
            .transform(CenterCrop())
        // A fresh target is made per call; its onResourceReady and onLoadFailed both undo the
        // loading state set above.
        builder.into(
            ProcessCameraImageTarget(mContext, fragment)
        )
    }
}
