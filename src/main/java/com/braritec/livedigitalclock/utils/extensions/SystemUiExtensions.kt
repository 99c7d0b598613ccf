package com.braritec.livedigitalclock.utils.extensions

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Whether the status bar is shown; true while the window has no insets yet.
 */
fun Activity.isStatusBarVisible(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.statusBars()) ?: true

/**
 * Shows the system bars again after a screen hid them.
 */
fun Activity.resetSystemUi() {
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Lets the content draw behind the system bars.
 */
fun Activity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
