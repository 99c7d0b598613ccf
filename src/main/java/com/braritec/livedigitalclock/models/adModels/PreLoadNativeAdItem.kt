/*
 * Holds one native ad's settings, parcelable for Android bundles.
 */
package com.braritec.livedigitalclock.models.adModels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking renaming fields; defaults leave ads disabled.
 */
@Keep
@Parcelize
data class PreLoadNativeAdItem(

    var admobId: String= "",
    var isEnable: Boolean = false,
    var ctaBtnColor: String="#2567FC",
    var adType: Int = 0,
    var preLoad: Boolean = false,
    var adPosition: Int = 0
):Parcelable
