/*
 * Parcelable clock description with ids, a type string and an optional hands model that defaults
 * to null.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClockIdsModel(
    val id: Int,
    val watchfaceResId: Int,
    val clockHandsModel: LiveClockHandsModel? = null,
    val clockType:String
) : Parcelable
