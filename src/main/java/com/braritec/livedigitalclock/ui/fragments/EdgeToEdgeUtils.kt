/*
 * Switches a window to edge-to-edge drawing. The layout stops reserving room for the system bars,
 * both bars become transparent, and the icon appearance of each bar is set separately.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object EdgeToEdgeUtils {
    /**
     * Lets the content draw behind transparent system bars, with dark bar icons when the matching
     * flag is true.
     */
    fun applyEdgeToEdge(window: Window, decorView: View, isLightStatusBars: Boolean, isLightNavigationBars: Boolean) {
        // With false, content lays out under the bars, so screens using this must handle the
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, decorView).apply {
            isAppearanceLightStatusBars = isLightStatusBars
            isAppearanceLightNavigationBars = isLightNavigationBars
        }
    }
}
