/*
 * Saves a new repeating alarm from the fragment's pickers and fields, and is run as the
 * (FragmentActivity) -> Unit handed to whenActivityAlive. The hour is turned into its 12-hour
 * form, and at least one day must be picked. The alarm is stored with its request codes, days and
 * mission as JSON and is scheduled in the store callback. Separately, an interstitial is shown and
 * its callback goes back up once the fragment is resumed.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callebex.smartclockdesign.app.R
import com.google.gson.Gson
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper

internal class AddRepeatAlarmAction(private val fragment: AddAlarmNewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        var h = fragment.binding.hourPicker.value
        // The 24-hour picker value becomes 1 to 12: 13 gives 1, 23 gives 11, and 0 or 12 gives 12;
        // the half of the day comes from amPmPicker in t.
        h = if (h > 12) {
            fragment.binding.hourPicker.value % 12
        } else if (fragment.binding.hourPicker.value == 0 || fragment.binding.hourPicker.value == 12) {
            12
        } else {
            fragment.binding.hourPicker.value
        }
        val m = fragment.binding.minutePicker.value
        val t = fragment.binding.amPmPicker.value

        if (fragment.selectedDays.isEmpty()) {
            // No day selected
            Toast.makeText(activity, ContextCompat.getString(activity, R.string.days_error), Toast.LENGTH_SHORT).show()
        } else {
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The codes are built from the converted hour h, so they match the hour that is stored
            // in the alarm.
            val requestCodes = fragment.buildRequestCodes(fragment.selectedDays, h, m)
            val requestCodesJson = Gson().toJson(requestCodes)
            val allArray = Gson().toJson(fragment.selectedDays)
            // Proceed with saving the repeat alarm
            val alarm = EntityAlarm(0, requestCodesJson, fragment.label, h, m, 0, t, allArray, fragment.binding.vibrateSwitchAddAlarm.isChecked, true, false, fragment.getRepeatIndex(), Gson().toJson(fragment.mission))
            Log.d("newAlarmCheck______", "addNumPickerNewAlarm: $alarm")

            // The alarm is stored even when exact scheduling below is not permitted; it is
            // scheduled once stored, so its broadcasts carry the row's id.
            fragment.alarmsViewModel.value.addAlarm(alarm) { stored ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    AlarmHelper.setRepeatAlarm(activity, stored)
                } else if (alarmManager.canScheduleExactAlarms()) {
                    AlarmHelper.setRepeatAlarm(activity, stored)
                }
            }

            // This runs apart from the store callback, so navigation may happen before the alarm
            // is scheduled.
            NewInterstitialClockClass.showInterstitial(activity, RemoteConfigManager.addAlarmsDoneInterstitial, "add_alarms_done_interstitial_key") {
                // Waits until the fragment is resumed, so navigation happens only after the ad has
                // closed and the screen is back in front.
                fragment.lifecycleScope.launchWhenResumed {
                    addRingOnceAlarmNavigateUp(fragment)
                }
            }
        }
    }
}
