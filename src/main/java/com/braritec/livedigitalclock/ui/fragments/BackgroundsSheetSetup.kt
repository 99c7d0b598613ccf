/*
 * Builds the backgrounds bottom sheet for the preview fragment. It inflates the sheet layout with
 * the fragment's inflater and attaches a tagged click listener to each of the three source items:
 * camera, gallery and from-app. It then shows the sheet through MyBottomSheet, with a dismiss
 * callback that clears the fragment's bottom navigation selection.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetBackgroundsBinding
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

// Builds and shows the backgrounds bottom sheet with its item listeners
class BackgroundsSheetSetup(private val fragment: PreviewLiveClockFragment) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        val binding = BottomsheetBackgroundsBinding.inflate(fragment.layoutInflater)

        // Set listeners for different sheet items
        binding.cameraBackgroundBottomsheet.setSmartClickListenerWithEvent("camera_sheet", CameraSheetClick(mContext, fragment))
        binding.galleryBackgroundBottomsheet.setSmartClickListenerWithEvent("gallery_sheet", GallerySheetClick(mContext, fragment))
        binding.fromAppPreviewBackground.setSmartClickListenerWithEvent("from_app_sheet", AppSheetClick(mContext, fragment))

        // createDialog may return null; the safe call then skips showDialog and no sheet appears.
        MyBottomSheet.getInstance(mContext).createDialog(binding.root, onDismiss = UnselectBottomNavOnDismiss(fragment))?.showDialog()
    }
}
