/*
 * Handles the finger-up event on the hold button. It cancels the pending counting runnable and
 * restores the progress bar and repetition text from the shared HoldButtonMissionClass state, then
 * zeroes the elapsed time and restarts a fresh 10-second countdown that ticks every 10 ms.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class HoldButtonTouchListener(
    private val handler: Handler,
    private val runnable: CountingRunnable
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Stop and reset the hold progress when the user lifts their finger
            handler.removeCallbacks(runnable)
            HoldButtonMissionClass.holdBinding.holdProgressBar.progress =
                HoldButtonMissionClass.repetitionMillis.toInt()
            HoldButtonMissionClass.holdBinding.repetitionText.text =
                HoldButtonMissionClass.alarmModel.repetition.toString()
            HoldButtonMissionClass.elapsedMillis = 0L
            HoldButtonMissionClass.countDownTimer?.cancel()
            HoldButtonMissionClass.countDownTimer = HoldButtonCountDownTimer(10000, 10)
            HoldButtonMissionClass.countDownTimer?.start()
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still receives every touch.
        return false
    }
}
