/*
 * Reacts to an alarm's on/off switch. Turning it on schedules the alarm through AlarmHelper,
 * either as a repeating alarm or as a ring-once alarm. Turning it off cancels every id stored in
 * the alarm's JSON id list. In every case the alarm is then passed to the view model's renewAlarm.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.os.Build
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import com.braritec.livedigitalclock.utils.helpers.setRingOnceAlarm

class AlarmSwitchHandler(
    private val activity: FragmentActivity,
    private val fragment: AlarmsViewFragment
) :
    (EntityAlarm, Int, Boolean) -> Unit {
    override fun invoke(alarm: EntityAlarm, position: Int, isOn: Boolean) {
        if (isOn) {
            if (!alarm.alarmRingOnce) {
                // canScheduleExactAlarms exists only from API 31 (S), so older versions schedule
                // directly. From S on, scheduling is silently skipped when exact alarms are not
                // allowed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    AlarmHelper.setRepeatAlarm(
                        activity,
                        alarm
                    )
                } else if (fragment.alarmManager.canScheduleExactAlarms()) {
                    AlarmHelper.setRepeatAlarm(
                        activity,
                        alarm
                    )
                }
            } else {
                // alarmIdList holds a JSON array of ints. For example, "[7,8]" gives idList [7, 8]
                // and firstValue 7, while "[]" gives -1, which is then passed on as the ring-once
                // alarm id.
                val intArray: Array<Int> = Gson().fromJson(alarm.alarmIdList, Array<Int>::class.java)
                val idList = intArray.asList()
                val firstValue = if (idList.isNotEmpty()) idList[0] else -1
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    AlarmHelper.setRingOnceAlarm(
                        requireContext = activity,
                        alarm = alarm,
                        alarmHour = alarm.alarmHour,
                        alarmMinute = alarm.alarmMinute,
                        alarmSecond = alarm.alarmSecond,
                        alarmAMPM = alarm.alarmAMPM,
                        alarmTitle = alarm.description,
                        alarmVibrationOn = alarm.vibrationEnabled,
                        alarmId = firstValue,
                        alarmRingtoneResId = alarm.alarmRingtoneResId
                    )
                } else if (fragment.alarmManager.canScheduleExactAlarms()) {
                    AlarmHelper.setRingOnceAlarm(
                        requireContext = activity,
                        alarm = alarm,
                        alarmHour = alarm.alarmHour,
                        alarmMinute = alarm.alarmMinute,
                        alarmSecond = alarm.alarmSecond,
                        alarmAMPM = alarm.alarmAMPM,
                        alarmTitle = alarm.description,
                        alarmVibrationOn = alarm.vibrationEnabled,
                        alarmId = firstValue,
                        alarmRingtoneResId = alarm.alarmRingtoneResId
                    )

                }

                Log.d("testAlarmCheck_______", "onViewCreated1: $alarm")
            }
        } else {
            // Every id in the stored list is handed to cancelAlarms along with the description,
            // not just the first id used for ring-once scheduling.
            val intList = Gson().fromJson(alarm.alarmIdList, Array<Int>::class.java).asList()

            AlarmHelper.cancelAlarms(
                activity,
                intList, alarm.description
            )
            Log.d(
                "myRingOnceAlarmCheck___",
                "isRepeat = ${alarm.alarmRingOnce}, alarmSwitch =  false | " + Gson().fromJson(
                    alarm.alarmIdList,
                    Array<Int>::class.java
                ).asList().toString()
            )

        }
        // This runs after whichever branch was taken, even when scheduling was skipped for lack of
        // exact-alarm permission.
        fragment.myAlarmsVM.renewAlarm(alarm)
    }
}
