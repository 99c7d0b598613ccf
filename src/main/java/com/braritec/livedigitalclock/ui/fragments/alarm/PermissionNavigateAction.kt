/*
 * Decides whether to open the add-alarm screen once the bottom sheet hands control back, based on
 * the current destination, the granted permissions and the flag it was built with.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission

internal class PermissionNavigateAction(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment,
    private val navigateIfMissing: Boolean
) : () -> Unit {
    override fun invoke() {
        // Returning early off the tabs screen prevents navigating with an action that destination
        // does not define.
        if (fragment.navController.currentDestination?.id != R.id.alarmsTabsFragment) return

        // Overlay access is not part of this check.
        val hasAll =
            hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS) &&
                    fragment.canScheduleExactAlarms(activity)

        // For example, with navigateIfMissing false and exact alarms denied, nothing happens. With
        // navigateIfMissing true, it navigates whatever the permissions are.
        if ((hasAll && fragment.pendingNotificationEnable) || navigateIfMissing) {
            fragment.navController.navigate(
                AlarmsTabsFragmentDirections.actionToAddAlarmNewFragment()
            )
        }
    }
}
