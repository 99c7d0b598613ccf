/*
 * Click listener for the camera item of the backgrounds sheet: it closes the shared bottom sheet
 * first, then passes a SelectWallpaperFromCameraAction for the preview fragment to
 * whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

// Listener for "camera_sheet" item
class CameraSheetClick(
    private val activity: FragmentActivity,
    private val fragment: PreviewLiveClockFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        MyBottomSheet.getInstance(activity)
        MyBottomSheet.dismissDialog()
        fragment.whenActivityAlive(SelectWallpaperFromCameraAction(fragment))
    }
}
