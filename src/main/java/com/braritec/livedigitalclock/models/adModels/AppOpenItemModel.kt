/*
 * Parcelable holder for an app-open ad's unit ID and an enabled flag, false by default.
 */
package com.braritec.livedigitalclock.models.adModels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppOpenItemModel(
    var admobId: String = "",
    var enabled: Boolean = false

) : Parcelable
