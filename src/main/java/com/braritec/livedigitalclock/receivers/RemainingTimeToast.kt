/*
 * Builds a localized countdown message and shows it as a toast when run, choosing the coarsest
 * wording whose leading time unit is positive.
 */
package com.braritec.livedigitalclock.receivers

import android.content.Context
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.extensions.showToast

class RemainingTimeToast(
    val days: Int,
    val context: Context,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
) : Runnable {
    override fun run() {
        // Positive days select the full days-hours-minutes text; days 0, hours 0, minutes 5 gives
        // the minutes-only message.
        val text = if (days <= 0) {
            if (hours > 0) {
                context.getString(R.string.message_time_remaining_hours_minutes, hours, minutes)
            } else if (minutes > 0) {
                context.getString(R.string.message_time_remaining_minutes, minutes)
            } else {
                // Seconds are used only here, once hours and minutes are both zero or less.
                context.getString(R.string.message_time_alarm_soon, seconds)
            }
        } else {
            context.getString(
                R.string.message_time_remaining_days_hours_minutes,
                days,
                hours,
                minutes
            )
        }
        context.showToast(text)
    }
}
