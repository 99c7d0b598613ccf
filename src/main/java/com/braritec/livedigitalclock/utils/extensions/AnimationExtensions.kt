package com.braritec.livedigitalclock.utils.extensions

import android.view.View

/**
 * Shows the view and fades it from transparent to opaque.
 */
fun View.fadeIn(animDuration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(animDuration).setListener(null)
}

/**
 * Fades the view out, then hides it.
 */
fun View.fadeOut(animDuration: Long = 300L) {
    animate().alpha(0f).setDuration(animDuration).withEndAction { visibility = View.GONE }
}

@JvmName("fadeInView")
fun fadeIn(view: View, animDuration: Long = 300L) = view.fadeIn(animDuration)

@JvmName("fadeOutView")
fun fadeOut(view: View, animDuration: Long = 300L) = view.fadeOut(animDuration)
