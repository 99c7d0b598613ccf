/*
 * Stops the countdown: it cancels countDownTimer when one exists, zeroes the remaining time and
 * sets STOP, which TimerStateObserver turns into the picker layout.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.ui.fragments.alarm.ClockTimerFragment.EnumTimerStateClock

internal class HandleResetLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The state is read before the reset, so the toast shows only when the timer was already
        // stopped.
        if (fragment.viewModel.timerState.value == EnumTimerStateClock.STOP) {
            Toast.makeText(activity, R.string.pause, Toast.LENGTH_SHORT).show()
        }
        fragment.viewModel.run {
            countDownTimer?.cancel()
            remainingMillis.value = 0L
            timerState.value = EnumTimerStateClock.STOP
        }
    }
}
