package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.braritec.livedigitalclock.R

class WallpaperTargetCallback(
    val activity: FragmentActivity,
    val fragment: PreviewLiveClockFragment
) : CustomTarget<Bitmap>() {
    /**
     * The method is responsible for receiving the resource loaded into the Bitmap and setting it to your thumbnail view.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Runs only after a successful load. The apply button stays disabled until then, because
        // WallpaperSelectedAction disables it before starting the load.
        fragment.binding.run {
            previewImage.setImageBitmap(resource)
            loadingProgress.visibility = View.GONE
            applyButton.isEnabled = true
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    // Shows an error toast when the image could not be loaded
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Toast.makeText(activity, ContextCompat.getString(activity, R.string.failed_to_load_image), Toast.LENGTH_SHORT).show()
    }
}
