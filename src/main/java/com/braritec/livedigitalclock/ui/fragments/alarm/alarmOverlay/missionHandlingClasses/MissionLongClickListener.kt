/*
 * A long-click listener whose constructor type picks the mission. Type 0 resets the shared
 * hold-button state and starts a counting runnable on a main-thread handler. It then attaches a
 * HoldButtonTouchListener that holds that same handler and runnable, so lifting the finger can
 * cancel it. Any other type clears MathMissionManager's input text.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.os.Handler
import android.os.Looper
import android.view.View

class MissionLongClickListener(private val type: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Type 0 starts the hold button mission; any other type clears the math mission input
        when (type) {
            0 -> {
                HoldButtonMissionClass.elapsedMillis = 0L
                HoldButtonMissionClass.countDownTimer?.cancel()
                HoldButtonMissionClass.holdBinding.holdProgressBar.progress =
                    HoldButtonMissionClass.repetitionMillis.toInt()
                HoldButtonMissionClass.holdBinding.doneButton.isEnabled =
                    false // Disable the done button initially
                val holdButtonHandler = Handler(Looper.getMainLooper())
                val holdButtonRunnable = CountingRunnable(holdButtonHandler)
                // The first count runs 10 ms after the long press, and the same handler and
                // runnable pair goes to the touch listener because removeCallbacks only drops that
                // exact runnable instance.
                holdButtonHandler.postDelayed(holdButtonRunnable, 10)
                HoldButtonMissionClass.holdBinding.holdButton.setOnTouchListener(
                    HoldButtonTouchListener(
                        holdButtonHandler, holdButtonRunnable
                    )
                )
                return true
            }

            else -> {
                val inputText = MathMissionManager.inputText
                if (inputText.value?.isNotEmpty() == true) {
                    inputText.value = ""
                }
                // Unlike type 0, this path returns false and leaves the long click unconsumed.
                return false
            }
        }
    }
}
