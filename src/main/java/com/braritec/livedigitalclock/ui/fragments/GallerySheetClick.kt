/*
 * Click listener for the gallery item of the backgrounds sheet. It closes the shared bottom sheet,
 * then starts the fragment's galleryResultLauncher with a photo picker request limited to images.
 * The picked image is delivered to that launcher's callback.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyBottomSheet

// Listener for "gallery_sheet" item
class GallerySheetClick(private val activity: FragmentActivity, private val fragment: PreviewLiveClockFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        MyBottomSheet.getInstance(activity)
        MyBottomSheet.dismissDialog()
        fragment.galleryResultLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
