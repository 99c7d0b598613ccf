package com.braritec.livedigitalclock.models.adModels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The Parcelable implementation is generated from these properties, so adding or reordering fields
 * changes the parcel layout.
 */
@Keep
@Parcelize
data class BannerAdItem(
    var adBannerId: String = "", // Ad unit ID for the banner
    var enabled: Boolean = false, // Whether the ad type is enabled
    var isCollapsing: Boolean = false, // Whether the ad is collapsing
    var adPosition: Int = 0  // Position of the ad
): Parcelable
