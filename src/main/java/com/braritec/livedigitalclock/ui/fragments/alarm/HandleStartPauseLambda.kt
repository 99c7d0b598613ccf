/*
 * Drives the start/pause button as a state machine on the view model's timerState. STOP starts a
 * new countdown from the three number pickers. PAUSE resumes from the stored remaining time. START
 * or RESUME cancels the countdown and pauses.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.ui.fragments.alarm.ClockTimerFragment.EnumTimerStateClock
import com.braritec.livedigitalclock.utils.extensions.showMessage
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class HandleStartPauseLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Hidden pickers mean the countdown layout is showing. With lastRemainingMillis at zero or
        // below there is nothing to resume, so only an alert is shown.
        if (fragment.binding.hoursNumberPickerTimer.visibility == View.GONE && fragment.lastRemainingMillis <= 0) {
            showMessage(activity, fragment.getString(R.string.empty_timer_alert))
            return
        }

        when (fragment.viewModel.timerState.value) {
            EnumTimerStateClock.STOP -> {
                fragment.whenActivityAlive(StartUiUpdateLambda(fragment))

                // The Long literals keep the sum in Long. For example, 1 h 30 min 15 s gives
                // 3,600,000 + 1,800,000 + 15,000 = 5,415,000 ms, which becomes a seek bar max and
                // timerEvents value of 5,415.
                val stopCountTime = (fragment.binding.hoursNumberPickerTimer.value * 3600000L) + (fragment.binding.minuteNumberPickerTimer.value * 60000L) + (fragment.binding.secondsNumberPickerTimer.value * 1000L)
                fragment.viewModel.startTimer(activity, stopCountTime)

                fragment.binding.timerSeekbar.max = (stopCountTime / 1000).toFloat()
                fragment.viewModel.timerEvents.value = stopCountTime / 1000
            }
            EnumTimerStateClock.PAUSE -> {
                // RESUME is set first; startTimer then receives the paused remaining time, or 0
                // when none is stored.
                fragment.viewModel.timerState.value = EnumTimerStateClock.RESUME
                fragment.viewModel.startTimer(activity, fragment.viewModel.remainingMillis.value ?: 0L)
            }

            EnumTimerStateClock.START, EnumTimerStateClock.RESUME -> {
                fragment.viewModel.countDownTimer?.cancel()
                fragment.viewModel.timerState.value = EnumTimerStateClock.PAUSE
            }

            else -> {}
        }

        // The state is read after the branch has run, so this alert shows whenever it still reads
        // STOP.
        if (fragment.viewModel.timerState.value == EnumTimerStateClock.STOP) {
            Toast.makeText(activity, R.string.empty_timer_alert, Toast.LENGTH_SHORT).show()
        }
    }
}
