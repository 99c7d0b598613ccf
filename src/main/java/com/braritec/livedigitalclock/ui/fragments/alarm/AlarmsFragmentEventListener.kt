/*
 * Serves a fragment as both its bottom navigation listener and a permission-result callback.
 * Navigation moves the alarm tabs' nav controller between the alarm, stopwatch and timer
 * destinations. The permission result is cast to Boolean. When denied without a rationale, it
 * sends the user to notification settings. When granted, it either asks for exact-alarm permission
 * or, once that is held and a request is pending, opens the add-alarm screen. Each path casts the
 * held fragment to the type it needs, so the instance must be registered from a fragment of that
 * type or the cast throws.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.callebex.smartclockdesign.app.R
import com.google.android.material.navigation.NavigationBarView
import com.braritec.livedigitalclock.utils.permissionUtil.openNotificationSettings

class AlarmsFragmentEventListener(private val fragment: Fragment) : ActivityResultCallback<Any?>,
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        var handled = true
        val activity = fragment as AlarmsTabsFragment
        val itemId = menuItem.itemId
        if (itemId == R.id.nav_alarm) {
            val currentDestination = activity.navController.currentDestination
            // Navigating only when the target is not already current avoids stacking a duplicate
            // copy of it on the back stack; a null current destination still navigates.
            if (currentDestination == null || currentDestination.id != R.id.myAlarms) {
                activity.navController.navigate(R.id.myAlarms)
            }
        } else if (itemId == R.id.nav_stopWatch) {
            val currentDestination = activity.navController.currentDestination
            if (currentDestination == null || currentDestination.id != R.id.myStopWatch) {
                activity.navController.navigate(R.id.myStopWatch)
            }
        } else if (itemId == R.id.nav_timer) {
            val currentDestination = activity.navController.currentDestination
            if (currentDestination == null || currentDestination.id != R.id.myTimers) {
                activity.navController.navigate(R.id.myTimers)
            }
        } else {
            // Unknown items return false, so the navigation view does not show them as selected.
            handled = false
        }
        return handled
    }

    override fun onActivityResult(result: Any?) {
        val isGranted = result as Boolean
        val viewFragment = fragment as AlarmsViewFragment
        if (!isGranted) {
            // A denial with no rationale to show means the system will not prompt again, so the
            // user is sent to the app's notification settings instead.
            if (!viewFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                val context = viewFragment.activity
                if (context != null) {
                    context.openNotificationSettings()
                }
            }
        } else {
            val activity = viewFragment.activity
            if (activity != null) {
                // Notification permission alone does not finish the flow: exact alarms need their
                // own grant, which is requested before any navigation happens.
                if (!viewFragment.canScheduleExactAlarms(activity)) {
                    viewFragment.requestExactAlarmPermission()
                } else {
                    // Only continues to the add screen when that flow was started by a request,
                    // and only from the alarm tabs screen, so a stale result cannot navigate from elsewhere.
                    if (viewFragment.pendingNotificationEnable) {
                        val currentDestination = viewFragment.navController.currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.alarmsTabsFragment) {
                            viewFragment.navController.navigate(AlarmsTabsFragmentDirections.Companion.actionToAddAlarmNewFragment())
                        }
                    }
                }
            }
        }
    }
}
