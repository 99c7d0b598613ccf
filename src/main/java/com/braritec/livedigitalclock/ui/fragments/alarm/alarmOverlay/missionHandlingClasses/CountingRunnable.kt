/*
 * Counts a held duration in 10 ms steps on a Handler. It reposts itself until the shared
 * elapsedMillis reaches repetitionMillis in HoldButtonMissionClass, then enables the done button.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.os.Handler
import android.view.View
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.HoldButtonMissionClass.elapsedMillis
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.HoldButtonMissionClass.holdBinding
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.HoldButtonMissionClass.repetitionMillis

class CountingRunnable(val handler: Handler) : Runnable {
    private val delayMillis = 10L  // Update frequency

    override fun run() {
        // Elapsed time is the number of runs times 10 ms, not clock time, so late Handler
        // deliveries make the real hold longer.
        elapsedMillis += delayMillis
        val remainingMillis = (repetitionMillis-elapsedMillis)

        // Update the UI
        holdBinding.repetitionText.text = (remainingMillis/1000).toInt().toString()
        // Progress falls from its max (repetitionMillis) toward zero; with repetition 3, after 150
        // runs elapsed is 1500, the text shows 1 and progress is 1500.
        holdBinding.holdProgressBar.progress = (remainingMillis).toInt()

        if (elapsedMillis >= repetitionMillis) {
            // Stop the updates once it reaches the target
            holdBinding.timerText.visibility = View.GONE
            holdBinding.doneButton.isEnabled = true
            holdBinding.holdButton.isEnabled = false
            handler.removeCallbacks(this)
        } else {
            // Continue updating
            handler.postDelayed(this, delayMillis)
        }
    }
}
