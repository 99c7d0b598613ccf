/*
 * Room database holding the wallpapers_table and alarms_table entities at schema version 3; Room
 * generates the implementation, and its two abstract methods hand out the DAOs for each table.
 */
package com.braritec.livedigitalclock.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.braritec.livedigitalclock.database.dao.DaoAlarms
import com.braritec.livedigitalclock.database.dao.DaoSimpleWallpaper
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper

@Database(
    entities = [EntitySimpleWallpaper::class, EntityAlarm::class],
    version = 3,
    exportSchema = true
)
abstract class ClockDatabase : RoomDatabase() {
    abstract fun wallpaperDao(): DaoSimpleWallpaper
    abstract fun alarmDao(): DaoAlarms
}
