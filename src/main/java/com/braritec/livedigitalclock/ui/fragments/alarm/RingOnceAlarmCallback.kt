/*
 * Saves and schedules the edited alarm when the add-alarm screen is confirmed. If the fragment's
 * selected radio is the recurring one, the work goes to UpdateRepeatAlarmAction. Otherwise a
 * one-time EntityAlarm is built from the pickers, switch and label, old alarms are cancelled, the
 * entity is renewed through the view model and the ring-once alarm is set. The done interstitial
 * is shown last, and its close listener, InterstitialDoneCallback, runs the navigate-up step once
 * the fragment is resumed.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.callebex.smartclockdesign.app.R
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import com.braritec.livedigitalclock.utils.helpers.setRingOnceAlarm
import java.util.Calendar

class RingOnceAlarmCallback(private val fragment: AddAlarmNewFragment, private val alarm: EntityAlarm) :
    (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        // The value is compared to a radio button id: only radio_recurring takes the repeat path,
        // and any other value, including null, takes the one-time path.
        if (fragment.liveData.value == R.id.radio_recurring) {
            whenActivityAlive(fragment, UpdateRepeatAlarmAction(fragment, alarm))
        } else {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // alarmIdList is a JSON array of ints, such as "[42]", and only its first entry is
            // used below.
            val idList = Gson().fromJson(
                alarm.alarmIdList, Array<Int>::class.java
            ).asList()
            // the first stored id is reused as request id, -1 when there is none
            val requestId = if (idList.isEmpty()) {
                -1
            } else {
                idList[0]
            }
            val minute: Int = fragment.binding.minutePicker.value
            val amPm: Int = fragment.binding.amPmPicker.value
            val ap: Int = fragment.binding.hourPicker.value

            // convert the picker value to a 12-hour clock hour
            val hour: Int = when {
                ap > 12 -> ap % 12
                ap == 0 || ap == 12 -> 12
                else -> ap
            }
            Log.d("alarmTimeCheck____", "updateRingOnceAlarm: $hour | $minute | $amPm")
            // The renewed entity keeps the old id and stores just the one request id, so after the
            // edit the alarm holds a single id.
            val selectedAlarm = EntityAlarm(
                id = alarm.id,
                alarmIdList = Gson().toJson(
                    listOf(requestId)
                ),
                description = fragment.binding.labelText.text.toString(),
                alarmHour = hour,
                alarmMinute = minute,
                alarmSecond = 0,
                alarmAMPM = amPm,
                alarmDaysOfWeek = Gson().toJson(listOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))),
                vibrationEnabled = fragment.binding.vibrateSwitchAddAlarm.isChecked,
                isOn = true,
                onLaunch = true,
                repeatModeIndex = fragment.getRepeatIndex(),
                missionList = Gson().toJson(fragment.mission)
            )

            // Cancellation comes before renewAlarm and scheduling, so the order is cancel, store,
            // then schedule.
            AlarmHelper.cancelAlarms(context, fragment.missionList, fragment.title)
            fragment.alarmsViewModel.value.renewAlarm(selectedAlarm)

            // Below Android 12 the alarm is always set. From 12 on, setRingOnceAlarm runs only
            // when canScheduleExactAlarms allows it; otherwise the entity is still saved but
            // nothing is scheduled. Both branches pass the same hour, because alarmHour was set to
            // hour.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S){
                AlarmHelper.setRingOnceAlarm(
                    context,
                    selectedAlarm,
                    hour,
                    minute,
                    selectedAlarm.alarmSecond,
                    selectedAlarm.alarmAMPM,
                    selectedAlarm.description,
                    selectedAlarm.vibrationEnabled,
                    requestId,
                    alarmRingtoneResId = selectedAlarm.alarmRingtoneResId
                )
            }else{
                if(alarmManager.canScheduleExactAlarms()){
                    AlarmHelper.setRingOnceAlarm(
                        context,
                        selectedAlarm,
                        selectedAlarm.alarmHour,
                        selectedAlarm.alarmMinute,
                        selectedAlarm.alarmSecond,
                        selectedAlarm.alarmAMPM,
                        selectedAlarm.description,
                        selectedAlarm.vibrationEnabled,
                        requestId,
                        alarmRingtoneResId = selectedAlarm.alarmRingtoneResId
                    )
                }
            }

            Log.d("updateAlarmCheck___", "updateRingOnceAlarm: updated - $alarm")

            // The interstitial is shown whatever the outcome of the exact-alarm check, and its
            // close callback handles the navigation.
            NewInterstitialClockClass.showInterstitial(
                context,
                RemoteConfigManager.addAlarmsDoneInterstitial,
                "add_alarms_done_interstitial_key",
                actionOnAdClosedListener = InterstitialDoneCallback(fragment)
            )
        }
    }
}

/** The entity under the argument names this callback uses. */
private fun EntityAlarm(
    id: Int, alarmIdList: String, description: String, alarmHour: Int, alarmMinute: Int, alarmSecond: Int, alarmAMPM: Int,
    alarmDaysOfWeek: String, vibrationEnabled: Boolean, isOn: Boolean, onLaunch: Boolean, repeatModeIndex: Int, missionList: String
) = EntityAlarm(
    id = id, alarmIdList = alarmIdList, description = description, alarmHour = alarmHour, alarmMinute = alarmMinute,
    alarmSecond = alarmSecond, alarmAMPM = alarmAMPM, daysOfWeek = alarmDaysOfWeek, vibrationEnabled = vibrationEnabled,
    alarmState = isOn, alarmRingOnce = onLaunch, alarmRingtoneResId = repeatModeIndex, mission = missionList
)
