package com.braritec.livedigitalclock.models.adModels

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Unset fields leave the ad disabled; ctaBtnColor is a hex color string, defaulting to #2567FC.
 */
@Keep
@Parcelize
data class NativeAdItem(
    var adId: String = "",           // Ad unit ID for the native ad (Default: empty string)
    var enabled: Boolean = false,    // Whether the ad type is enabled (Default: false)
    var ctaBtnColor: String = "#2567FC", // Call-to-action button color (Default: #2567FC)
    var adType: Int = 0,             // Default ad type
    var adPosition: Int = 0          // Position of the ad
) : Parcelable
