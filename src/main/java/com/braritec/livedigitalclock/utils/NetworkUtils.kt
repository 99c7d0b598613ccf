/*
 * Reports whether the active network is connected; having no active network counts as not
 * connected.
 */
package com.braritec.livedigitalclock.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Needed because the extension below compiles to the same JVM signature,
 * isNetworkAvailable(Context).
 */
@Suppress("DEPRECATION")
@JvmName("isNetworkAvailableFor")
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)
