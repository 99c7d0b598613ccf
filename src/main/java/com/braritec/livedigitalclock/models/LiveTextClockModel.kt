/*
 * Bundles one clock text's content, color, boldness, alignment and font into a Parcelable data
 * holder whose fields can all be reassigned.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveTextClockModel(
    var text: String,
    var color: Int,
    var isBold: Boolean,
    var boldModel: TextBoldModel,
    var textAlignment: TextAlignmentModel,
    var textFontModel: LiveClockFontModel
) : Parcelable {
}
