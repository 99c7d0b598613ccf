package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast with the given text.
 */
fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastFor")
fun showToast(context: Context, text: String) = context.showToast(text)

fun Context.showMessage(text: String) = showToast(text)

@JvmName("showMessageFor")
fun showMessage(context: Context, text: String) = context.showToast(text)
