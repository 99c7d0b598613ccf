/*
 * Pairs an Int icon with a mutable alignment value and horizontal flag.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TextAlignmentModel(val icon: Int, var alignmentValue: Int, var isHorizontal: Boolean):
    Parcelable
