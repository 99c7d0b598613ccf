/*
 * Pairs a clock name with an unlocked flag, passable as a generated Parcelable.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PremiumClocksModel(
    val clockName: String,
    val clockUnlocked: Boolean
) :
    Parcelable
