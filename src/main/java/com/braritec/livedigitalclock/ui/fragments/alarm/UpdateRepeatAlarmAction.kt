/*
 * Saves edits to an existing alarm. When the one-time radio is checked, the work goes to
 * RingOnceAlarmCallback through whenActivityAlive. Otherwise this code converts the picker hour,
 * requires at least one selected day, and builds a new entity with the same id whose request
 * codes, days and mission are stored as JSON. It then cancels the previously scheduled alarms,
 * saves the entity, schedules it when allowed, and navigates up after the interstitial. The
 * private EntityAlarm function below maps this code's argument names onto the entity's own
 * parameters.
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
import androidx.navigation.fragment.findNavController
import com.callebex.smartclockdesign.app.R
import com.google.gson.Gson
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper

class UpdateRepeatAlarmAction(
    private val fragment: AddAlarmNewFragment,
    private val alarm: EntityAlarm
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // The AlarmManager is used only on the repeating path, to check exact-alarm permission.
        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (fragment.liveData.value == R.id.radio_oneTime) {
            fragment.whenActivityAlive(RingOnceAlarmCallback(fragment, alarm))
        } else {

            //12 hr format
            val hour = when {
                fragment.binding.hourPicker.value > 12 -> fragment.binding.hourPicker.value % 12
                fragment.binding.hourPicker.value == 0 -> 12
                fragment.binding.hourPicker.value == 12 -> 12
                else -> fragment.binding.hourPicker.value
            }
            val minute = fragment.binding.minutePicker.value
            // The AM/PM picker value is passed as snoozeDuration, and the mapping below stores it
            // in alarmAMPM.
            val duration = fragment.binding.amPmPicker.value

            // With no days selected, a toast shows the "none" text and the method returns before
            // anything is cancelled, saved or scheduled.
            if (fragment.selectedDays.isEmpty()) {
                Toast.makeText(
                    mContext,
                    ContextCompat.getString(mContext, R.string.wday_none),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            //build requestCode list
            val requestCodeList =
                fragment.buildRequestCodes(fragment.selectedDays, hour, minute)
            //alarm with the new information
            val updatedAlarm = EntityAlarm(
                id = alarm.id,
                requestCodeList = Gson().toJson(requestCodeList),
                label = fragment.label,
                hour = hour,
                minute = minute,
                ringOnce = 0,
                snoozeDuration = duration,
                days = Gson().toJson(fragment.selectedDays),
                vibrate = fragment.binding.vibrateSwitchAddAlarm.isChecked,
                toggle = true,
                isRecentlyAdded = false,
                repeatIndex = fragment.getRepeatIndex(),
                missionModel = Gson().toJson(fragment.mission)
            )
            // The log prints the alarm as it was before this update, not updatedAlarm.
            Log.d("updateAlarmCheck___", "updateRepeatAlarm: updated - $alarm")
            //cancel older alarms before updating a new alarm
            AlarmHelper.cancelAlarms(mContext, fragment.missionList, fragment.title)
            //update alarm in database
            fragment.alarmsViewModel.value.renewAlarm(updatedAlarm)

            // From API 31, exact alarms need canScheduleExactAlarms. When it returns false, the
            // update is still saved but nothing is scheduled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    AlarmHelper.setRepeatAlarm(mContext, updatedAlarm)
                }
            } else {
                AlarmHelper.setRepeatAlarm(mContext, updatedAlarm)
            }

            // Navigation happens only in the interstitial's completion callback. launchWhenResumed
            // holds the navigateUp until the fragment is resumed again, for example after a
            // full-screen ad closes.
            NewInterstitialClockClass.showInterstitial(
                mContext,
                RemoteConfigManager.addAlarmsDoneInterstitial,
                "add_alarms_done_interstitial_key",
            ) {
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.findNavController().navigateUp()
                }
            }

        }
    }
}

/** The entity under the argument names this update uses. */
private fun EntityAlarm(
    id: Int, requestCodeList: String, label: String, hour: Int, minute: Int, ringOnce: Int, snoozeDuration: Int,
    days: String, vibrate: Boolean, toggle: Boolean, isRecentlyAdded: Boolean, repeatIndex: Int, missionModel: String
) = EntityAlarm(
    id = id, alarmIdList = requestCodeList, description = label, alarmHour = hour, alarmMinute = minute,
    alarmSecond = ringOnce, alarmAMPM = snoozeDuration, daysOfWeek = days, vibrationEnabled = vibrate,
    alarmState = toggle, alarmRingOnce = isRecentlyAdded, alarmRingtoneResId = repeatIndex, mission = missionModel
)
