/*
 * Reads the fragment's pickers, label field and switch into a one-time alarm entity, saves it
 * through the alarms view model, schedules it with AlarmHelper when exact alarms may be set, and
 * then shows an interstitial ad. The entity's request id and day list are stored as JSON arrays
 * holding one element each. AddRingOnceAlarmDoneLambda is passed to showInterstitial as its
 * callback, and it handles navigating back.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.ui.viewModels.MyAlarmsVM
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import java.util.Calendar

class AddRingOnceAlarmLambda(private val fragment: AddAlarmNewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Folds the picker value into a 12-hour clock hour: 15 becomes 3, 0 and 12 both become 12,
        // and 1 to 11 pass through unchanged.
        val hour = fragment.binding.run {
            if (hourPicker.value > 12) {
                hourPicker.value % 12
            } else {
                if (hourPicker.value == 0 || hourPicker.value == 12) {
                    12
                } else {
                    hourPicker.value
                }
            }
        }
        val min = fragment.binding.minutePicker.value
        val amPm = fragment.binding.amPmPicker.value
        val label = fragment.binding.labelText.text.toString()
        val skip = fragment.binding.vibrateSwitchAddAlarm.isChecked

        val alarmManager =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val currentTime = System.currentTimeMillis()
        val maxVal = 1000
        val minVal = 0
        // Request code: lower 28 bits of the current time plus a small random offset
        val ranNum = (currentTime and 0xFFFFFFF).toInt() + (minVal..maxVal).random()
        // The same number is the request code handed to AlarmHelper and, wrapped in a one-element
        // list, the JSON request id saved on the entity.
        val requestId = listOf(ranNum)
        val requestIdString = Gson().toJson(requestId)
        val calendar2 = Calendar.getInstance()
        // Only today's Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) is stored as the
        // alarm's day.
        val currentDay = calendar2.get(Calendar.DAY_OF_WEEK)
        val listOfDays = listOf(currentDay)
        val listOfDaysString = Gson().toJson(listOfDays)

        val entityAlarm = EntityAlarm(
            0,
            requestIdString,
            label,
            hour,
            min,
            0,
            amPm,
            listOfDaysString,
            skip,
            true,
            true,
            fragment.getRepeatIndex(),
            Gson().toJson(fragment.mission)
        )
        Log.d("newAlarmCheck______", "addNumPickerNewAlarm: $entityAlarm")
        fragment.alarmsViewModel.value.addAlarm(entityAlarm)
        // Below Android 12 the alarm is scheduled directly. From Android 12 on, it is scheduled
        // only when canScheduleExactAlarms returns true. The entity has already been saved in
        // either case.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            AlarmHelper.setRingOnceAlarm(
                activity,
                entityAlarm,
                hour,
                min,
                0,
                amPm,
                label,
                skip,
                ranNum,
                fragment.getRepeatIndex()
            )
        } else if (alarmManager.canScheduleExactAlarms()) {
            AlarmHelper.setRingOnceAlarm(
                activity,
                entityAlarm,
                hour,
                min,
                0,
                amPm,
                label,
                skip,
                ranNum,
                fragment.getRepeatIndex()
            )
        }

        // The interstitial is shown whether or not scheduling ran.
        NewInterstitialClockClass.showInterstitial(activity, RemoteConfigManager.addAlarmsDoneAd, "add_alarms_done_interstitial_key",
            AddRingOnceAlarmDoneLambda(fragment)
        )
    }
}
