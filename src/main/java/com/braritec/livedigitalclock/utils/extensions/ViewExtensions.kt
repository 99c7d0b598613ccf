/*
 * Shows a short toast and opens a URL with ACTION_VIEW.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Opens the address in whichever app handles it (browser, store).
 */
fun openLink(context: Context, url: String) {
    // If no app handles the intent, startActivity throws ActivityNotFoundException, and nothing
    // here catches it.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
