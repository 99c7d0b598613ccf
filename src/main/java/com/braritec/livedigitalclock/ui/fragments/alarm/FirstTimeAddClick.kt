/*
 * Handles taps on the first-time add-alarm button. It checks notification, exact-alarm and overlay
 * access in a fixed order and shows a bottom sheet for the first one missing. Only when all three
 * are held does it open the add-alarm screen.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission

internal class FirstTimeAddClick(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Notification permission is checked first, so a user missing several permissions sees one
        // sheet per tap, in this order.
        if (!hasPermission(activity, fragment.notificationPermission)) {
            fragment.bottomSheetPermissionNotification(true)
        } else if (!fragment.canScheduleExactAlarms(activity)) {
            // The last argument here is false, while the overlay sheet below passes true.
            // PermissionBottomsheetAction uses that flag for the close button and the allow and
            // navigate behaviour.
            fragment.showPermissionBottomsheet(
                R.drawable.permission_alarm,
                fragment.getString(R.string.schedule_exact_alarm),
                fragment.getString(R.string.schedule_permission_desc), false
            )
        } else if (!Settings.canDrawOverlays(activity)) {
            // This is reached only when notification and exact-alarm access are both already
            // granted.
            fragment.showPermissionBottomsheet(
                R.drawable.permission_overlay,
                fragment.getString(R.string.draw_over_alarm),
                fragment.getString(R.string.overlay_permission_desc), true
            )
        } else {
            // Navigating only from the alarm tabs screen avoids an action that is not valid from other
            // destinations, such as after a double tap.
            if (fragment.navController.currentDestination?.id == R.id.alarmsTabsFragment) {
                fragment.navController.navigate(AlarmsTabsFragmentDirections.actionToAddAlarmNewFragment())
            }
        }
    }
}
