/*
 * Receives an activity result as Any? and reads it according to kind: 0 expects the camera's
 * Boolean success, and any other kind expects a picked Uri or null. A successful photo with a
 * stored imageUri, or a non-null Uri, is processed in a coroutine on the fragment's lifecycleScope
 * at the given width and height. That coroutine is cancelled together with the fragment's
 * lifecycle.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import com.callebex.smartclockdesign.app.R

class MediaResultCallback(
    val fragment: PreviewLiveClockFragment,
    val activity: FragmentActivity,
    val width: Int,
    val height: Int,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val success = result as Boolean
                if (success) {
                    // Success alone isn't enough: with imageUri null, a toast is shown, the image
                    // memory cache is cleared and the back stack is popped.
                    if (fragment.imageUri != null) {
                        fragment.lifecycleScope.launch {
                            fragment.handleCameraResult(activity, width, height)
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            ContextCompat.getString(activity, R.string.camera_photo_missing),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.clearImageMemoryCache()
                        fragment.findNavController().popBackStack()
                        Log.d("ImageUriCheck", "cameraResultLauncher: null: ${fragment.imageUri}")
                    }
                } else {
                    Toast.makeText(
                        activity,
                        ContextCompat.getString(activity, R.string.camera_photo_not_taken),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // The cast accepts null, meaning the picker closed with nothing chosen, and that
                // case is only logged.
                val uri = result as Uri?
                if (uri != null) {
                    fragment.lifecycleScope.launch {
                        loadGalleryBitmap(fragment, uri, activity, width, height)
                    }
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }
}
