/*
 * Parcelable record of whether a layout is open, with a string tag, kept by @Keep.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BottomSheetCheckerDataClass(
    val isLayoutOpen: Boolean,
    val tag: String
) : Parcelable
