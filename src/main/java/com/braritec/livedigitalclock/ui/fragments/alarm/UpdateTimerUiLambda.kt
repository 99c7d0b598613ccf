/*
 * Renders one remaining-time value as HH:, MM. and SS text and as seek bar progress in seconds,
 * and logs it beside the view model's values and the seek bar's progress and max.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.util.Locale

internal class UpdateTimerUiLambda(private val timestamp: Long, private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val remainingMillis = timestamp
        // Integer division splits the millis. For example, 3,723,000 gives 1 h, then 123,000 /
        // 60,000 = 2 min, then 3,000 / 1000 = 3 s, shown as 01:, 02. and 03.
        val hours = remainingMillis / (1000 * 60 * 60)
        val minutes = (remainingMillis % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (remainingMillis % (1000 * 60)) / 1000

        // custom seek bar
        fragment.binding.timerSeekbar.progress = (remainingMillis / 1000).toFloat()

        Log.d(
            "timerProgressCheck___",
            "timerProgressCheck___: $remainingMillis | ${fragment.viewModel.remainingMillis.value} | ${fragment.binding.timerSeekbar.progress} || ${fragment.binding.timerSeekbar.max} | ${fragment.viewModel.timerEvents.value ?: 0}"
        )
        // Locale.US keeps ASCII digits whatever locale OnCreateViewLocaleLambda applied. %02d pads
        // to two digits but does not cap, so 100 hours prints three digits.
        fragment.binding.hoursTextTimer.text = String.format(Locale.US, "%02d:", hours)
        fragment.binding.minutesTextTimer.text = String.format(Locale.US, "%02d.", minutes)
        fragment.binding.secondsTextTimer.text = String.format(Locale.US, "%02d", seconds)
    }
}
