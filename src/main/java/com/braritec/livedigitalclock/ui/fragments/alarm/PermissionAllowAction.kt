/*
 * Handles the allow button on a permission bottom sheet. It closes the sheet, then either starts
 * the exact-alarm request or, for the overlay sheet, opens the system overlay settings or moves on
 * to the add-alarm screen.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class PermissionAllowAction(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment,
    private val overlay: Boolean
) : (View) -> Unit {
    override fun invoke(view: View) {
        MyBottomSheet
            .getInstance(activity)
            .dismissDialog()

        // A false overlay flag marks the exact-alarm sheet, so the exact-alarm request action is
        // handed to whenActivityAlive.
        if (!overlay) {
            fragment.whenActivityAlive(RequestExactAlarmPermissionAction(fragment))
        } else if (!Settings.canDrawOverlays(activity)) {
            // The package URI opens the overlay settings page for this app rather than the general
            // list.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            activity.startActivity(intent)
        } else if (fragment.pendingNotificationEnable) {
            if (fragment.navController.currentDestination?.id == R.id.alarmsTabsFragment) {
                fragment.navController.navigate(
                    AlarmsTabsFragmentDirections
                        .actionToAddAlarmNewFragment()
                )
            }
        }
    }
}
