/*
 * Stops the ringing alarm through AlarmBroadCastReceiver, but only for broadcasts whose
 * isAlarmIntent extra is true. A missing extra counts as false.
 */
package com.braritec.livedigitalclock.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The alarm notification's delete intent: removing the notification of a ringing alarm stops its
 * sound and vibration.
 */
class DismissNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra("isAlarmIntent", false)) {
            AlarmBroadCastReceiver.stopAlarmPlayback()
        }
    }
}
