package com.braritec.livedigitalclock.utils.helpers

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutDialogSnoozeAlarmBinding
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.receivers.AlarmBroadCastReceiver
import com.braritec.livedigitalclock.utils.extensions.showToast
import java.util.Calendar
import java.util.TimeZone

@SuppressLint("LogNotTimber")
object AlarmHelper {

    /**
     * Expects a bracketed or plain comma-separated list of Calendar day numbers, e.g. "[2, 4]"; a
     * non-numeric entry throws NumberFormatException and an empty list makes daysList[0] throw.
     */
    fun updateDaysOfWeek(currentDaysOfWeek: String, hour: Int, minute: Int, ampm: Int): String {
        val daysList =
            currentDaysOfWeek.trim('[', ']').split(",").map { it.trim().toInt() }.toMutableList()

        val currentTime = Calendar.getInstance()
        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentTime.get(Calendar.MINUTE)
        val currentDay = currentTime.get(Calendar.DAY_OF_WEEK)

        // Adjust hour for AM/PM
        val adjustedHour = when {
            // Converts 12-hour input to 24-hour: 3 PM gives 15, 12 AM gives 0, 12 PM stays 12.
            ampm == 1 && hour != 12 -> hour + 12
            ampm == 0 && hour == 12 -> 0
            else -> hour
        }

        // Check if the first day is today and update it if needed
        if (currentDay == daysList[0] && (currentHour * 60 + currentMinute) >= (adjustedHour * 60 + minute)) {
            // If the current time is past the alarm time today, move to the next occurrence of the first day
            daysList[0] = (daysList[0] % 7) + 1 // Increment to next week day
        }

        // Only the first entry is ever moved; for today Saturday (7) and an alarm time already
        // passed, (7 % 7) + 1 gives 1, Sunday.
        Log.d("currentDayListCheck", "Updated Days of Week: $daysList")

        return daysList.joinToString(",") // Convert back to string
    }

    // Function to send an alarm trigger to the AlarmBroadCastReceiver
    fun sendAlarmBroadcast(mContext: Context, alarmAction: String) {
        val intent = Intent(mContext, AlarmBroadCastReceiver::class.java).apply {
            // An empty action leaves the intent with no action, so the receiver sees only the
            // explicit component.
            if (alarmAction != "") {
                action = alarmAction
            }
        }
        mContext.sendBroadcast(intent)
    }

    fun setSnoozeText(
        context: Context,
        layoutInflater: LayoutInflater,
        textView: MaterialTextView,
        minutes: Int
    ) {
        val dialogBinding = LayoutDialogSnoozeAlarmBinding.inflate(layoutInflater)
        // Minute counts other than the listed ones fall back to "<n> minutes" built from the
        // string resource.
        when (minutes) {
            0 -> textView.text = dialogBinding.snoozeOptionSeven.text
            1 -> textView.text = dialogBinding.snoozeOptionOne.text
            5 -> textView.text = dialogBinding.snoozeOptionSix.text
            10 -> textView.text = dialogBinding.snoozeOptionTwo.text
            15 -> textView.text = dialogBinding.snoozeOptionThree.text
            20 -> textView.text = dialogBinding.snoozeOptionFour.text
            25 -> textView.text = dialogBinding.snoozeOptionFive.text
            else -> textView.text = minutes.toString() + " " + context.getString(R.string.minutes)
        }

    }

    /**
     * Rebuilds each PendingIntent with the same receiver class and request code used when
     * scheduling, so cancel() matches the stored alarm; extras do not take part in that match.
     */
    fun cancelAlarms(context: Context, alarmIdList: List<Int>, alarmLabel: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        alarmIdList.forEach { requestCode ->
            val intent = Intent(context, AlarmBroadCastReceiver::class.java).apply {
                putExtra("my_alarm_id", requestCode)
                putExtra("my_alarm_name", alarmLabel)
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            try {
                alarmManager.cancel(pendingIntent)
                Log.d("AlarmHelperCheck", "cancelAlarm: Alarm $requestCode canceled | $alarmLabel")
            } catch (e: Exception) {
                Log.d(
                    "AlarmHelperCheck",
                    "Failed to cancel RepeatAlarm: Alarm $requestCode | $alarmLabel"
                )
            }
        }
    }


    fun setRepeatAlarm(
        context: Context,
        myAlarm: EntityAlarm
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // alarmIdList and daysOfWeek are parallel JSON arrays: entry i of one gives the request
        // code, entry i of the other its weekday, so daysOfWeek must be at least as long.
        val alarmIds = Gson().fromJson(myAlarm.alarmIdList, Array<Int>::class.java)
        val alarmIdList = alarmIds.asList()

        // Long.MAX_VALUE marks "nothing scheduled"; with an empty id list the toast is skipped and
        // only a log is written.
        var soonestAlarmTime: Long = Long.MAX_VALUE

        alarmIdList.forEachIndexed { index, alarmRequestCode ->
            // Convert 12-hour format to 24-hour format
            val adjustedHour = when {
                myAlarm.alarmAMPM == 1 && myAlarm.alarmHour != 12 -> myAlarm.alarmHour + 12
                myAlarm.alarmAMPM == 0 && myAlarm.alarmHour == 12 -> 0
                else -> myAlarm.alarmHour
            }

            // Get current time in the device's default time zone
            val mTime = Calendar.getInstance().apply {
                timeZone = TimeZone.getDefault() // Use device's local time zone
                set(Calendar.HOUR_OF_DAY, adjustedHour)
                set(Calendar.MINUTE, myAlarm.alarmMinute)
                set(Calendar.SECOND, myAlarm.alarmSecond)
                set(Calendar.MILLISECOND, 0)
            }

            // Get today's day of the week (1 = Sunday, 2 = Monday, etc.)
            val today = mTime.get(Calendar.DAY_OF_WEEK)

            // Convert daysOfWeek JSON to list of integers
            val daysOfWeek = Gson().fromJson(myAlarm.daysOfWeek, Array<Int>::class.java).asList()

            // Logic for correct day and date calculation
            val targetDay = if (daysOfWeek[index] == 0) 1 else daysOfWeek[index]
            // Days ahead to the target weekday, with 0 read as Sunday (1); today Friday (6) to
            // Monday (2) gives 7 - (6 - 2) = 4.
            val daysUntilAlarm = if (today <= targetDay) {
                targetDay - today // Days remaining in the current week
            } else {
                (7 - (today - targetDay)) // Wrap around to the next week
            }

            // Adjust alarm time to the correct future day
            if (daysUntilAlarm == 0) {
                // A same-day time already passed moves a full week ahead, since the alarm repeats
                // weekly rather than daily.
                if(mTime.timeInMillis <= System.currentTimeMillis()){
                    // If alarm time is already past now
                    mTime.add(Calendar.DAY_OF_YEAR, 7) // Set to the next week
                } else{
                    // Set for today
                    mTime.add(Calendar.DAY_OF_YEAR, daysUntilAlarm)
                }
            } else {
                mTime.add(Calendar.DAY_OF_YEAR, daysUntilAlarm) // Set to the calculated day
            }

            // Track the soonest alarm time
            if (mTime.timeInMillis < soonestAlarmTime) {
                soonestAlarmTime = mTime.timeInMillis
            }

            // Create an Intent to trigger the AlarmBroadCastReceiver
            val intent = Intent(context, AlarmBroadCastReceiver::class.java).apply {
                // Each weekday's PendingIntent carries the alarm's own id while its request code
                // is the per-day id, so the days do not overwrite each other.
                putExtra("my_alarm_id", myAlarm.id)
                putExtra("my_alarm_time_hour", myAlarm.alarmHour)
                putExtra("my_alarm_time_minute", myAlarm.alarmMinute)
                putExtra("alarm_days_of_week", myAlarm.daysOfWeek)
                putExtra("my_alarm_name", myAlarm.description)
                putExtra("my_alarm_vibration", myAlarm.vibrationEnabled)
                putExtra("ring_once", false)
                putExtra("ringtone_id", myAlarm.alarmRingtoneResId)
                putExtra("alarm_mission", myAlarm.mission)
            }

            // Create a PendingIntent to trigger the broadcast
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarmRequestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            Log.d("alarmCheck_____", "setRepeatAlarm: $myAlarm - ${mTime.timeInMillis}")

            // Set the alarm to trigger at the calculated DateTime
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // SDK < 31, use the regular method
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    mTime.timeInMillis,
                    pendingIntent
                )
            } else {
                // From Android 12 exact alarms need permission; without it this day is set
                // inexactly.
                alarmManager.apply {
                    if (canScheduleExactAlarms()) {
                        setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            mTime.timeInMillis,
                            pendingIntent
                        )
                    } else setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mTime.timeInMillis, pendingIntent)
                }
            }
        }

        // The toast reports the nearest of all scheduled days, e.g. 90,061,000 ms left gives 1
        // day, 1 hour, 1 minute.
        if (soonestAlarmTime < Long.MAX_VALUE) {
            val soonestAlarmTimeLeft = soonestAlarmTime - System.currentTimeMillis()

            // Convert soonest alarm time to days, hours, minutes, and seconds
            val days = (soonestAlarmTimeLeft / (24 * 60 * 60 * 1000)).toInt() // Days
            // Integer division truncates; each unit is the remainder within the next larger one.
            val hours = ((soonestAlarmTimeLeft / (60 * 60 * 1000)) % 24).toInt() // Hours (within a day)
            val minutes = ((soonestAlarmTimeLeft / (60 * 1000)) % 60).toInt() // Minutes (within an hour)
            val seconds = ((soonestAlarmTimeLeft / 1000) % 60).toInt() // Seconds (within a minute)

            if (days > 0) {
                // If days are present, show days, hours, and minutes
                context.showToast(context.getString(R.string.alarm_will_ring_in_day_hour_minute, days, hours, minutes))
            } else if (hours > 0) {
                // If only hours and minutes are present
                context.showToast(context.getString(R.string.alarm_will_ring_in_hour_minute, hours, minutes))
            } else if (minutes > 0) {
                // A separate singular string is used for exactly one minute.
                if(minutes == 1){
                    // If only minutes are present
                    context.showToast(context.getString(R.string.alarm_will_ring_in_1_minute, minutes))
                }
                else{
                    // If only minutes are present
                    context.showToast(context.getString(R.string.alarm_will_ring_in_minute, minutes))
                }


            } else {
                // If only seconds are present
                context.showToast(context.getString(R.string.alarm_will_ring_in_second, seconds))
            }
        } else {
            // Handle if no future alarms are scheduled
            Log.d("alarmCheck_____", "No alarms set.")
        }
    }


    fun setRingOnceAlarm(
        context: Context,
        alarmEntityAlarm: EntityAlarm,
        hour: Int,
        minute: Int,
        second: Int,
        ampm: Int,
        alarmLabel: String,
        vibration: Boolean,
        alarmId: Int,
        ringtoneId: Int
    ) {
        // Unlike the repeating path this takes hour, minute and id as arguments rather than from
        // the entity.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Adjust hour if it's in 12-hour format (AM/PM)
        val adjustedHour = when {
            ampm == 1 && hour != 12 -> hour + 12 // PM
            ampm == 0 && hour == 12 -> 0 // 12 AM is 0 hours
            else -> hour
        }

        // Set up the calendar instance with the adjusted hour
        val mTime = Calendar.getInstance().apply {
            timeZone = TimeZone.getDefault() // Ensure local time zone
            set(Calendar.HOUR_OF_DAY, adjustedHour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, 0) // Clear milliseconds for precision
        }

        Log.d("mTimeCheck___", "setRingOnceAlarm: ${mTime.time}")

        // Check if the time has already passed for today
        if (mTime.timeInMillis <= System.currentTimeMillis()) {
            // A time equal to or before now is moved to the same time tomorrow, so the alarm is
            // always in the future.
            mTime.add(Calendar.DAY_OF_YEAR, 1) // Set for tomorrow if the time has passed
        }

        // Calculate time remaining until the alarm
        val soonestAlarmTimeLeft = mTime.timeInMillis - System.currentTimeMillis()

        // Convert remaining time to days, hours, minutes, and seconds
        val days = (soonestAlarmTimeLeft / (24 * 60 * 60 * 1000)).toInt() // Days
        // Remaining time is under a day here, so days is normally 0; e.g. 3,725,000 ms gives 1
        // hour, 2 minutes, 5 seconds.
        val hours =
            ((soonestAlarmTimeLeft / (60 * 60 * 1000)) % 24).toInt() // Hours (within a day)
        val minutes = ((soonestAlarmTimeLeft / (60 * 1000)) % 60).toInt() // Minutes (within an hour)
        val seconds = ((soonestAlarmTimeLeft / 1000) % 60).toInt() // Seconds (within a minute)

        Log.d(
            "untilAlarmRingsCheck___",
            "setRingOnceAlarm: $days, $hours:$minutes:$seconds - $alarmEntityAlarm"
        )


        // Create an Intent to trigger the AlarmBroadCastReceiver
        val intent = Intent(context, AlarmBroadCastReceiver::class.java).apply {
            putExtra("my_alarm_id", alarmId)
            putExtra("my_alarm_time_hour", hour)
            putExtra("my_alarm_time_minute", minute)
            putExtra("alarm_days_of_week", alarmEntityAlarm.daysOfWeek)
            putExtra("my_alarm_name", alarmLabel)
            putExtra("my_alarm_vibration", vibration)
            // Marks the alarm as one-shot for the receiver, unlike setRepeatAlarm which sends
            // false.
            putExtra("ring_once", true)
            putExtra("ringtone_id", ringtoneId)
            putExtra("alarm_mission", alarmEntityAlarm.mission)
        }

        // Create a PendingIntent to trigger the broadcast
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Set the alarm using setExactAndAllowWhileIdle for precise triggering
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                mTime.timeInMillis,
                pendingIntent
            )
        } else {
            alarmManager.apply {
                // On Android 12 and later it is set inexactly without exact-alarm permission.
                if (canScheduleExactAlarms()) {
                    setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        mTime.timeInMillis,
                        pendingIntent
                    )
                } else setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mTime.timeInMillis, pendingIntent)
            }
        }

        if (days > 0) {
            context.showToast(context.getString(R.string.alarm_will_ring_in_day_hour_minute, days, hours, minutes))
        } else if (hours > 0) {
            context.showToast(context.getString(R.string.alarm_will_ring_in_hour_minute, hours, minutes))
        } else if (minutes > 0) {
            if(minutes == 1){
                context.showToast(context.getString(R.string.alarm_will_ring_in_1_minute, minutes))
            }
            else{
                context.showToast(context.getString(R.string.alarm_will_ring_in_minute, minutes))
            }
        } else {
            context.showToast(context.getString(R.string.alarm_will_ring_in_second, seconds))
        }
    }

}

/** setRingOnceAlarm under the argument names the alarm switch and the ring-once update use. */
fun AlarmHelper.setRingOnceAlarm(
    requireContext: Context, alarm: EntityAlarm, alarmHour: Int, alarmMinute: Int, alarmSecond: Int, alarmAMPM: Int,
    alarmTitle: String, alarmVibrationOn: Boolean, alarmId: Int, alarmRingtoneResId: Int
) = setRingOnceAlarm(
    requireContext, alarm, alarmHour, alarmMinute, alarmSecond, alarmAMPM, alarmTitle, alarmVibrationOn, alarmId, alarmRingtoneResId
)
