/*
 * Parcelable pair of an id and a sound resource id, kept by @Keep.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AlarmSoundModel(
    val id: Int,
    val soundResId: Int,
): Parcelable
