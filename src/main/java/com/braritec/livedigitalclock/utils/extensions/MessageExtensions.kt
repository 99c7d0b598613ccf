/*
 * Shows a short toast from any Context.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import android.widget.Toast

/**
 * Shows the message as a short toast.
 */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Needs its own JVM name, since Context.showMessage also compiles to showMessage(Context, String).
 */
@JvmName("showMessageFor")
fun showMessage(context: Context, message: String) = context.showMessage(message)
