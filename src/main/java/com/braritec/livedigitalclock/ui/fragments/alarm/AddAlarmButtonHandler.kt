/*
 * Gates the add-alarm action behind three checks in a fixed order: the notification permission,
 * whether notifications are enabled, and the draw-over-other-apps permission. The first check that
 * fails shows a bottom sheet from the fragment and stops there. Only when all three pass does it
 * navigate to the add-alarm screen.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.provider.Settings
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission

class AddAlarmButtonHandler(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!activity.hasPermission(fragment.notificationPermission)) {
            fragment.bottomSheetPermissionNotification(true)
        } else if (!fragment.isNotificationEnabled(activity)) {
            fragment.showPermissionBottomsheet(
                R.drawable.img_notification_on_off,
                fragment.getString(R.string.notifications_turned_off),
                fragment.getString(R.string.turn_on_notifications_to_enable_this_feature),
                false
            )
        } else if (!Settings.canDrawOverlays(activity)) {
            // This is the only branch that passes true as the last argument; the notifications-off
            // sheet passes false.
            fragment.showPermissionBottomsheet(
                R.drawable.img_draw_over_other_apps,
                fragment.getString(R.string.allow_draw_over_other_apps),
                fragment.getString(R.string.routine_reminders_are_activated_desc),
                true
            )
        } else {
            fragment.navController.run {
                // navigate is called only while the controller sits on alarmsTabsFragment, so a
                // tap arriving when another destination is current is ignored.
                if (currentDestination?.id == R.id.alarmsTabsFragment) {
                    navigate(AlarmsTabsFragmentDirections.actionToAddAlarmNewFragment())
                }
            }
        }
    }
}
