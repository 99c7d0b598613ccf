/*
 * Scales and crops a gallery image to the screen size and passes the bitmap to the fragment's
 * gallery-selection action inside whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.getNavigationBarHeight
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal suspend fun loadGalleryBitmap(
    fragment: PreviewLiveClockFragment,
    selectedImageUri: Uri,
    activity: FragmentActivity,
    screenWidth: Int,
    screenHeight: Int
) {
    val contentResolver = activity.contentResolver
    // Leave out the navigation bar from the target height
    val adjustedHeight = screenHeight - activity.getNavigationBarHeight()
    // With a 2400 px screen height and a 120 px bar, the image is fitted to screenWidth by 2280.
    val scaledBitmap = fragment.scaleAndCropUriToBitmap(
        selectedImageUri, contentResolver, screenWidth, adjustedHeight
    )

    // A null bitmap means nothing is applied.
    scaledBitmap?.let {
        fragment.whenActivityAlive(PreviewLiveClockFragment.HandleGallerySelectionAction(fragment, it))
    }
}
