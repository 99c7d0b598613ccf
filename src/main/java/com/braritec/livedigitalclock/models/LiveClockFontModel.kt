/*
 * Pairs a mutable font name and resource id with a fixed type tag, as a Parcelable.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveClockFontModel(
    var fontName: String, var fontRes: Int, val type: String
) : Parcelable
