/*
 * The answer is fixed at construction: every event returns mode == 1. Any mode other than 1
 * behaves like 0 and lets the view handle the touch.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Answers every touch the same way: mode 1 consumes it, so the dials can't be dragged; mode 0
 * passes it on, so the laps list still scrolls.
 */
class ConstantTouchListener(private val mode: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = mode == 1
}
