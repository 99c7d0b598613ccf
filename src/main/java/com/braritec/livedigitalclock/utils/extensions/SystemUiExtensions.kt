/*
 * Shows, hides and inspects the system bars and the top cutout through the androidx compat insets
 * APIs. Values that need root insets have fallbacks while the decor view has none yet: visible for
 * the status bar, and 0 for the cutout, so hasNotch is false until then.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Whether the status bar is shown; true while the window has no insets yet.
 */
fun Activity.isStatusBarVisible(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.statusBars()) ?: true

/**
 * Shows the system bars again after a screen hid them.
 */
fun Activity.resetSystemUi() {
    // systemBars covers both the status bar and the navigation bar.
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Lets the content draw behind the system bars.
 */
fun Activity.enableEdgeToEdge() {
    // With false, the window stops fitting its content inside the bars, so views have to handle
    // insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

/**
 * Hides the system bars; a swipe shows them for a moment.
 */
fun enableFullScreen(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
        // The behaviour is set before hide, so the hidden bars come back only briefly on a swipe.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Whether the screen has a display cutout at its top.
 */
fun hasNotch(activity: Activity): Boolean = getNotchHeight(activity) > 0

/**
 * Height in pixels of the display cutout at the top of the screen, 0 without one.
 */
fun getNotchHeight(activity: Activity): Int =
    ViewCompat.getRootWindowInsets(activity.window.decorView)?.displayCutout?.safeInsetTop ?: 0
