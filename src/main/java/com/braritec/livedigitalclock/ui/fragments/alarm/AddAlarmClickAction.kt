/*
 * Handles a tap on the add-alarm button. With the notification permission it reads the label, adds
 * or updates a ring-once or repeating alarm based on the selected type and edit mode, and then
 * saves the snooze time. Without the permission it shows an interstitial ad and, when that
 * finishes, navigates back.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import timber.log.Timber

internal class AddAlarmClickAction(
    private val activity: FragmentActivity,
    private val fragment: AddAlarmNewFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        Timber.tag("Clock").i("add_alarm_btn_clicked")
        if (activity.hasPermission(fragment.notificationPermission)) {
            // The label action runs first, before the add or update call in the same click.
            fragment.whenActivityAlive { fragment.getAlarmLabelAction() }
            // Any value other than R.id.radio_recurring, null included, is handled as a ring-once
            // alarm.
            when (fragment.liveData.value) {
                R.id.radio_recurring -> {
                    if (fragment.navArgs.value.isEditAlarm) {
                        // In edit mode a null editingAlarm skips the update, but the snooze time
                        // below is still saved.
                        fragment.editingAlarm?.let { alarm -> fragment.whenActivityAlive { fragment.updateRepeatAlarmAction(alarm) } }
                    } else {
                        fragment.whenActivityAlive { fragment.addRepeatAlarmAction() }
                    }
                }

                else -> {
                    if (fragment.navArgs.value.isEditAlarm) {
                        fragment.editingAlarm?.let { alarm -> fragment.whenActivityAlive { fragment.updateRingOnceAlarmAction(alarm) } }
                    } else {
                        fragment.whenActivityAlive { fragment.addRingOnceAlarmAction() }
                    }
                }
            }
            // This runs after the alarm calls on every permitted click, whichever branch was
            // taken.
            fragment.tinyDb.value.putInt2(
                "PREF_TY_ALARM_SNOOZE_TIME",
                fragment.snoozeTime
            )
        } else {
            // Without the permission, leave the screen once the interstitial is done
            NewInterstitialClockClass.showInterstitial(
                activity,
                RemoteConfigManager.addAlarmsDoneInterstitial,
                "add_alarms_done_interstitial_key"
            ) {
                // launchWhenResumed holds navigateUp until the fragment is at least resumed, so
                // the pop is not run while the fragment is paused behind the ad.
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
