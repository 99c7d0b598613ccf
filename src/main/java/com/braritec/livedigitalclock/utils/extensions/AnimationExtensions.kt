/*
 * Fades views in and out with each view's ViewPropertyAnimator, and offers the same actions under
 * further names that all end in fadeIn, fadeOut or hide. Fading out leaves alpha at 0, which is
 * why fadeIn resets alpha before it shows the view.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.view.View

/**
 * Shows the view and fades it from transparent to opaque.
 */
fun View.fadeIn(animDuration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    // setListener(null) drops any listener that an earlier animate() call left on this view's
    // shared animator.
    animate().alpha(1f).setDuration(animDuration).setListener(null)
}

/**
 * Fades the view out, then hides it.
 */
fun View.fadeOut(animDuration: Long = 300L) {
    animate().alpha(0f).setDuration(animDuration).withEndAction { visibility = View.GONE }
}

/**
 * Gives the plain function a JVM name of its own, because it and View.fadeIn would both compile to
 * fadeIn(View, long).
 */
@JvmName("fadeInView")
fun fadeIn(view: View, animDuration: Long = 300L) = view.fadeIn(animDuration)

@JvmName("fadeOutView")
fun fadeOut(view: View, animDuration: Long = 300L) = view.fadeOut(animDuration)

/**
 * Shows the view, fading it in.
 */
fun View.show(animDuration: Long = 300L) = fadeIn(animDuration)

/**
 * Hides the view at once.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Brings the view in: shown, and faded from transparent to opaque.
 */
fun View.animateIn(animDuration: Long = 300L) = fadeIn(animDuration)

/**
 * Takes the view out: faded out, then hidden.
 */
fun View.animateOut(animDuration: Long = 300L) = fadeOut(animDuration)

/** hide, show and show under the names the missions sheet's back press and preview click use. */
fun View.hideView() = hide()

fun View.showView(animDuration: Long = 300L) = show(animDuration)

fun View.showPreview() = show()
