/*
 * Parcelable wallpaper entry keyed by id; only isFavourite is var, so callers can change it in
 * place without copying.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ClockWallpaperModel(
    val id: Int,
    @DrawableRes val wallpaperRes: Int,
    var isFavourite: Boolean
): Parcelable
