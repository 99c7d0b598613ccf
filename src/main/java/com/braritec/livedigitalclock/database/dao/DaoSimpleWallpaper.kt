/*
 * Suspend Room access to wallpapers_table, plus one LiveData read that emits again whenever the
 * table changes; rows can be deleted by entity, by wallpaperId or by resource id.
 */
package com.braritec.livedigitalclock.database.dao

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper

@Keep
@Dao
interface DaoSimpleWallpaper {
    /**
     * A row with the same primary key is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(wallpaper: EntitySimpleWallpaper)

    @Delete
    suspend fun remove(wallpaper: EntitySimpleWallpaper)

    @Update
    suspend fun update(wallpaper: EntitySimpleWallpaper)

    @Query("SELECT * FROM wallpapers_table")
    fun fetchAllWallpapers(): LiveData<List<EntitySimpleWallpaper>>

    /**
     * Returns null when no row has this resource; only one row comes back if several share it.
     */
    @Query("SELECT * FROM wallpapers_table WHERE wallpaperRes = :wallpaperRes")
    suspend fun fetchWallpaperByResourceId(wallpaperRes: Int): EntitySimpleWallpaper?

    @Query("DELETE FROM wallpapers_table WHERE wallpaperId = :id")
    suspend fun removeById(id: Int)

    @Query("DELETE FROM wallpapers_table WHERE wallpaperRes = :resId")
    suspend fun removeByResId(resId: Int)
}
