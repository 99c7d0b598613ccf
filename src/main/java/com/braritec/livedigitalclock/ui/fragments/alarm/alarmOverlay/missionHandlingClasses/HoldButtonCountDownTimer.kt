/*
 * Drives the hold mission's time limit using state shared through HoldButtonMissionClass. Each
 * tick writes the remaining time into that object's holdBinding. On time-out, the timer navigates
 * up with that object's navController and resets the label. Both are read at call time, so they
 * must refer to the current mission screen while the timer runs.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.os.CountDownTimer
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.HoldButtonMissionClass.holdBinding
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.HoldButtonMissionClass.navController
import java.util.Locale

/**
 * The hold mission's time limit, ticking every countDownInterval ms; the label shows whole
 * seconds, e.g. 9500 ms left reads "00:09".
 */
class HoldButtonCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the partial second: 65000 ms gives 65 s, which is 1 minute and 5
        // seconds, shown as "01:05".
        val totalSeconds = millisUntilFinished / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        holdBinding.timerText.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    // On time-out the mission screen is left, and the label is set back to "00:10".
    override fun onFinish() {
        navController.navigateUp()
        // The reset label comes from a fixed 10000 ms (10 s, "00:10"), whatever millisInFuture the
        // timer was built with.
        val totalSeconds = 10000L / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        holdBinding.timerText.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
