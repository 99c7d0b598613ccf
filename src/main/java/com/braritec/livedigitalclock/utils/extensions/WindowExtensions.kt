/*
 * Sets and clears the window behaviour an alarm screen needs, reads system bar sizes by resource
 * name, and sets view margins. applyWindowFlags and clearWindowFlags mirror each other step for
 * step, so one undoes the other on any API level. Bar heights come from a shared private lookup
 * that yields 0 when a name is unknown.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * An alarm screen shows over the lock screen, turns the screen on and keeps it on.
 */
fun Activity.applyWindowFlags() {
    // API 27 added Activity methods for showing over the lock screen and turning the screen on;
    // older releases use the window flags instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }
    // Keeping the screen on has no Activity method, so both branches rely on this flag.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Undoes applyWindowFlags.
 */
fun Activity.clearWindowFlags() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
    } else {
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
private fun Activity.systemDimen(name: String): Int {
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Status bar height in pixels; 0 when the system names none.
 */
fun Activity.getStatusBarHeight(): Int = systemDimen("status_bar_height")

/**
 * Navigation bar height in pixels; 0 when the system names none.
 */
fun Activity.getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

/**
 * Whether the device shows an on-screen navigation bar.
 */
@SuppressLint("DiscouragedApi")
fun Activity.hasNavigationBar(): Boolean {
    // True only when the resource exists and is set; a missing resource counts as no navigation
    // bar.
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return id > 0 && resources.getBoolean(id)
}

/**
 * Sets the view's margins in pixels: top, bottom, start, end.
 */
fun View.setViewMargins(top: Int, bottom: Int, start: Int, end: Int) {
    // A view whose params are null or are not MarginLayoutParams is left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = top
    params.bottomMargin = bottom
    params.marginStart = start
    params.marginEnd = end
    // Assigning layoutParams again makes the view lay out with the new margins.
    layoutParams = params
}
