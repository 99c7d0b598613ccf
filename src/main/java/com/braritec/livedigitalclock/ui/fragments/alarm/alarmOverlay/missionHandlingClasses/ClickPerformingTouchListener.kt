/*
 * Consumes every touch on its view and calls performClick once per gesture, on ACTION_UP, so click
 * listeners still receive a click.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch on the answer field and turns a lifted finger into a click, so the field
 * never opens the soft keyboard: only the on-screen keypad writes to it.
 */
class ClickPerformingTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
        }
        // Returning true for every action, ACTION_DOWN included, stops the view's own touch
        // handling, focus and cursor placement included.
        return true
    }
}
