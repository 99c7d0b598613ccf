/*
 * Two string constants; being const val, they are inlined wherever they are read.
 */
package com.braritec.livedigitalclock.utils

/**
 * Screen names of the alarm list's native ad: its log tag and its ad screen name.
 */
object AppConstants {
    const val ALARMS_FRAGMENT = "alarms_fragment"
    const val ALARM_LIST_NATIVE = "all_alarms_native"
}
