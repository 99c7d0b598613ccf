/*
 * Serves as both a permission-result callback and a task success listener. For a permission
 * result, kind 0 handles the camera permission for the preview fragment, and any other kind
 * handles the notification permission for the home fragment. onSuccess instead treats owner as a
 * function and passes the task result to it.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.braritec.livedigitalclock.utils.permissionUtil.openAppSettings

class ResultDispatcher(
    val owner: Any,
    val kind: Int
) : ActivityResultCallback<Boolean>, OnSuccessListener<Any?> {

    override fun onActivityResult(isGranted: Boolean) {
        when (kind) {
            0 -> {
                val fragment = owner as PreviewLiveClockFragment
                if (isGranted) {
                    if (fragment.activity != null) {
                        fragment.launchCamera()
                    }
                } else if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    fragment.activity?.let { activity -> openAppSettings(activity) }
                }
            }
            else -> {
                val fragment = owner as HomeFragment
                if (isGranted) {
                    fragment.activity?.let { } ?: return
                } else if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    fragment.activity?.let { activity -> openAppSettings(activity) }
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val callback = owner as (Any?) -> Unit
        callback.invoke(result)
    }
}
