/*
 * Describes one style option with an icon, a color and the target named by colorFor; bold defaults
 * to off and sizeFactor to 13.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveTextStyleModel(
    val icon: Int,
    var colorValue: Int,
    val colorFor: String,
    var isBold: Boolean = false,
    var sizeFactor: Float = 13f
) : Parcelable
