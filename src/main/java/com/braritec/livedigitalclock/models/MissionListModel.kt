/*
 * Represents a selectable list entry by id, name and drawable icon; only the selection flag can
 * change after construction.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MissionListModel(val id: Int, val name: String, @DrawableRes val icon: Int, var isSelected: Boolean) :
    Parcelable
