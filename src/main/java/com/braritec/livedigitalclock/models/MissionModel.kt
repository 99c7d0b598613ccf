/*
 * Holds a mission's type, level name and level number, repetition count and word as a Parcelable
 * whose fields can all be reassigned.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MissionModel(var type: Int, var levelName: String = "", var levelEnum: Int, var repetition: Int, var word: String = "") : Parcelable
