/*
 * Handles a tap on an alarm row. It runs the same notification-permission and
 * notifications-enabled checks as the add button, then opens the add-alarm screen with the tapped
 * alarm. Unlike the add button, it does not check the draw-over-other-apps permission.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission

class AlarmItemClickHandler(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment,
) :
    (EntityAlarm, Int) -> Unit {
    override fun invoke(alarm: EntityAlarm, position: Int) {
        if (!activity.hasPermission(fragment.notificationPermission)) {
            fragment.bottomSheetPermissionNotification(false)
        } else if (!fragment.isNotificationEnabled(activity)) {
            fragment.showPermissionBottomsheet(
                R.drawable.img_notification_on_off,
                fragment.getString(R.string.notifications_turned_off),
                fragment.getString(R.string.turn_on_notifications_to_enable_this_feature),
                isSettings = false
            )
        } else {
            fragment.navController.run {
                if (currentDestination?.id == R.id.alarmsTabsFragment) {
                    // This targets the same destination as the add button, but its arguments carry
                    // true and the tapped alarm.
                    navigate(
                        AlarmsTabsFragmentDirections.ActionAlarmsTabsFragmentToAddAlarmNewFragment(
                            true, alarm
                        )
                    )
                }
            }
        }
    }
}
