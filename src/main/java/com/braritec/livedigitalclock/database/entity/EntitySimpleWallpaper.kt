package com.braritec.livedigitalclock.database.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * id 0 lets Room generate the key, and wallpaperId is a separate column not tied to it.
 */
@Keep
@Parcelize
@Entity(tableName = "wallpapers_table")
data class EntitySimpleWallpaper(
    @PrimaryKey(autoGenerate = true) val id: Int = 0, val wallpaperId: Int, val wallpaperRes: Int
) : Parcelable
