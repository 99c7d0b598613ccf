/*
 * Holds a mutable format string with a fixed type tag, as a Parcelable.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveClockFormatModel(
    var format: String, val type: String
) : Parcelable
