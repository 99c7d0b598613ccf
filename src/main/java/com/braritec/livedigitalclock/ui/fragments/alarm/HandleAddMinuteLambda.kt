/*
 * Adds one minute to the countdown held in the view model. A running timer is restarted from the
 * new total, and the seek bar is resized to match.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.ui.fragments.alarm.ClockTimerFragment.EnumTimerStateClock

internal class HandleAddMinuteLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.viewModel.run {
            val currentTime = remainingMillis.value ?: 0L
            // remainingMillis is written before startTimer so that the restarted countdown begins
            // from the extended value; for example, 90,000 ms becomes 150,000 ms.
            remainingMillis.value = currentTime + 60_000

            if (timerState.value == EnumTimerStateClock.RESUME || timerState.value == EnumTimerStateClock.START) {
                startTimer(activity, remainingMillis.value ?: 0L)
            }

            // Seek bar units are seconds, so 90,000 ms gives 90 + 60 = 150.
            timerEvents.value = (currentTime / 1000) + 60
        }

        fragment.binding.timerSeekbar.max = ((fragment.viewModel.remainingMillis.value ?: 0L) / 1000).toInt().toFloat()
        fragment.binding.timerSeekbar.progress = ((fragment.viewModel.remainingMillis.value ?: 0L) / 1000).toInt().toFloat()
        // This toast appears only when the state is STOP, after the minute has already been added.
        if (fragment.viewModel.timerState.value == EnumTimerStateClock.STOP) {
            Toast.makeText(activity, R.string.pause, Toast.LENGTH_SHORT).show()
        }
    }
}
