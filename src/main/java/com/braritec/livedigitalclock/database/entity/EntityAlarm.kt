/*
 * Row of alarms_table, also Parcelable so it can travel in a Bundle; id 0 lets Room assign the key
 * on insert, and DaoAlarms.renewAlarmState matches ids inside alarmIdList.
 */
package com.braritec.livedigitalclock.database.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Entity(tableName = "alarms_table")
data class EntityAlarm(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val alarmIdList: String,
    val description: String,
    val alarmHour: Int,
    val alarmMinute: Int,
    val alarmSecond: Int,
    val alarmAMPM: Int,
    var daysOfWeek: String,
    val vibrationEnabled: Boolean,
    var alarmState: Boolean,
    var alarmRingOnce: Boolean,
    var alarmRingtoneResId: Int,
    var mission: String
) : Parcelable
