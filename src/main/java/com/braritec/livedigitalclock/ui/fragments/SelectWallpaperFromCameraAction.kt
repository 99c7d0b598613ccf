/*
 * Routes a camera wallpaper request: with the camera permission granted it launches the camera
 * through LaunchCameraLambda, otherwise it shows a permission sheet explaining why access is
 * needed.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission

internal class SelectWallpaperFromCameraAction(
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (hasPermission(activity, fragment.cameraPermission)) {
            whenActivityAlive(fragment, LaunchCameraLambda(fragment))
        } else {
            // Both sheet texts come from string resources resolved through the fragment, so they
            // follow the app's current locale.
            val permissionTitle: String = fragment.getString(R.string.app_permission)
            val permissionDescription: String = fragment.getString(R.string.camera_permission_message_text)

            whenActivityAlive(
                fragment,
                PreviewLiveClockFragment.DisplayPermissionSheetAction(fragment, permissionTitle, permissionDescription)
            )
        }
    }
}
