/*
 * Holds Int ids for three hands and a center drawable, plus one Float position factor per hand;
 * every field is mutable.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveClockHandsModel(
    var hourHand: Int,
    var minuteHand: Int,
    var secondHand: Int,
    var centerDrawable: Int,
    var positionFactorHour: Float,
    var positionFactorMinute: Float,
    var positionFactorSecond: Float,
) : Parcelable
