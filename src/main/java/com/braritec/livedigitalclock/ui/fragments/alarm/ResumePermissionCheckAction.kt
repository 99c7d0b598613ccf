/*
 * Leaves the add-alarm screen with navigateUp when the activity lacks the fragment's notification
 * permission. Nothing happens when the permission is held.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission

internal class ResumePermissionCheckAction(
    private val fragment: AddAlarmNewFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (!activity.hasPermission(fragment.notificationPermission)) {
            fragment.findNavController().navigateUp()
        }
    }
}
