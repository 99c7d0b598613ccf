/*
 * Bundles a language's name, code and flag drawable into one value; Parcelize generates its
 * Parcelable code.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LanguageModel(
    val lnName: String,
    val lnCode: String,
    @DrawableRes val lnFlag: Int
) : Parcelable
