/*
 * Pairs text with a mutable Float bold value; @Keep shields it from shrinking.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TextBoldModel(val text: String, var boldValue: Float): Parcelable
