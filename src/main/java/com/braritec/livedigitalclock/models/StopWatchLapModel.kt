/*
 * Records one lap's id with its start and end times kept as strings.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StopWatchLapModel(val id: Int, val startTime: String, val endTime: String):
    Parcelable
