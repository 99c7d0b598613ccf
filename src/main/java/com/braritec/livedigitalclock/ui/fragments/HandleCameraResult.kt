/*
 * Turns the photo at the fragment's imageUri into a bitmap sized to the given screen dimensions
 * and passes it to CameraImageLoader through whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments

import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import android.util.Log

import androidx.fragment.app.FragmentActivity

internal suspend fun PreviewLiveClockFragment.handleCameraResult(
    activity: FragmentActivity,
    screenWidth: Int,
    screenHeight: Int,
) {
    // A null imageUri or a null bitmap skips the hand-off, but the URI is logged in every case.
    val bitmap = imageUri?.let { uri ->
        scaleAndCropUriToBitmap(
            uri,
            activity.contentResolver,
            screenWidth,
            screenHeight
        )
    }
    bitmap?.let {
        whenActivityAlive(CameraImageLoader(this, it))
    }
    Log.d("ImageUriCheck", "cameraResultLauncher: imageUri = $imageUri")
}
