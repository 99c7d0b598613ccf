/*
 * Dismisses the shared sheet when exact alarms are already allowed. Otherwise it opens the system
 * exact-alarm request screen through the fragment's result launcher, which OnViewCreatedAction
 * must have registered beforehand.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyBottomSheet

internal class RequestExactAlarmPermissionAction(
    private val fragment: AlarmsViewFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (fragment.canScheduleExactAlarms(activity)) {
            MyBottomSheet.getInstance(activity).dismissDialog()
        } else {
            fragment.alarmsPermLauncher.launch(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    // The package URI limits the request screen to this app.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
            )
        }
    }
}
