/*
 * Room queries for alarms_table. Every method here is blocking rather than suspend, apart from the
 * LiveData read, so the caller picks the thread. fetchAllAlarms and getFetchAllAlarmsDirect run
 * the same query: one is observed and the other is read once.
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
import com.braritec.livedigitalclock.database.entity.EntityAlarm

@Keep
@Dao
interface DaoAlarms {
    /**
     * If the primary key clashes, the row is skipped and -1 comes back; otherwise the new row id
     * is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addAlarm(alarmEntity: EntityAlarm): Long

    @Query("DELETE FROM alarms_table")
    fun removeAllAlarms()

    @Delete
    fun removeAlarm(alarmEntity: EntityAlarm)

    @Update
    fun renewAlarm(alarmEntity: EntityAlarm)

    @get:Query("SELECT * FROM alarms_table ORDER BY id DESC")
    val fetchAllAlarms: LiveData<List<EntityAlarm>?>

    @Query("SELECT * FROM alarms_table ORDER BY id DESC")
    fun getFetchAllAlarmsDirect(): List<EntityAlarm>

    @Query("SELECT * FROM alarms_table WHERE id = :id")
    fun fetchAlarmById(id: Int): EntityAlarm

    /**
     * Changes every ring-once alarm at once, whatever its id.
     */
    @Query("UPDATE alarms_table SET daysOfWeek = :newDaysOfWeek WHERE alarmRingOnce = 1")
    fun updateDayOfRingOnceAlarm(newDaysOfWeek: String)

    /**
     * The id matches only where no digit sits directly before or after it, so id 1 does not match 12 or 21.
     */
    @Query("UPDATE alarms_table SET alarmState = :isEnabled WHERE ('|' || alarmIdList || '|') GLOB ('*[^0-9]' || :id || '[^0-9]*')")
    fun renewAlarmState(id: Int, isEnabled: Boolean)
}
