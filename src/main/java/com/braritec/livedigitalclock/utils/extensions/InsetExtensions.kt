/*
 * Looks up the system status bar height by resource name, and pads a view's top by a given amount.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

/**
 * Height of the status bar, which a screen drawn under it (FLAG_LAYOUT_NO_LIMITS) must leave free;
 * 0 when the system does not name one.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Activity.getInsetHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Sets the top padding to the inset, keeping the other sides.
 */
fun View.applyInsetPadding(inset: Int) {
    // Replaces the top padding instead of adding to it, so applying an inset of 63 twice still
    // leaves 63.
    setPadding(paddingLeft, inset, paddingRight, paddingBottom)
}
