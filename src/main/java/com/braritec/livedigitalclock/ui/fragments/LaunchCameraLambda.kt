/*
 * Creates a JPEG file named with the current millisecond time in the app's external Pictures
 * directory. It exposes the file through the package's .provider FileProvider authority, stores
 * the URI on the fragment and launches cameraResultLauncher with it.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Environment

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import java.io.File

class LaunchCameraLambda(
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        val imageFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "LiveClock_IMG_${System.currentTimeMillis()}.jpg"
        )
        // handleCameraResult later reads this same imageUri to load the captured photo.
        fragment.imageUri = FileProvider.getUriForFile(
            context, "${context.packageName}.provider", imageFile
        )!!
        fragment.imageUri?.let {
            fragment.cameraResultLauncher.launch(it)
        }
    }
}
