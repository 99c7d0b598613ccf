/*
 * Packs one alarm's settings into an explicit broadcast to AlarmBroadCastReceiver and sends it
 * from the activity it is given. All values are fixed when the object is built, and nothing is
 * sent until it is invoked as a (FragmentActivity) -> Unit, so it can be passed wherever such a
 * function is expected.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.receivers.AlarmBroadCastReceiver

internal class AlarmReceiverAction(
    private val alarmAction: String,
    private val alarmId: Int,
    private val hour: Int,
    private val minute: Int,
    private val daysOfWeek: String,
    private val alarmName: String,
    private val vibrate: Boolean,
    private val ringOnce: Boolean,
    private val ringtoneId: Int,
    private val mission: String
) : Function1<FragmentActivity, Unit> {
    override fun invoke(context: FragmentActivity) {

        val intent1 = Intent(
            context,
            AlarmBroadCastReceiver::class.java
        )
        // An empty alarmAction leaves the intent with no action, so only the extras below are
        // delivered.
        if (alarmAction != "") {
            intent1.action = alarmAction
        }
        intent1.putExtra("my_alarm_id", alarmId)
        intent1.putExtra("my_alarm_time_hour", hour)
        intent1.putExtra("my_alarm_time_minute", minute)
        intent1.putExtra("alarm_days_of_week", daysOfWeek)
        intent1.putExtra("my_alarm_name", alarmName)
        intent1.putExtra("my_alarm_vibration", vibrate)
        intent1.putExtra("ring_once", ringOnce)
        intent1.putExtra("ringtone_id", ringtoneId)
        intent1.putExtra("alarm_mission", mission)

        context.sendBroadcast(intent1)
    }

}
