package com.braritec.livedigitalclock.receivers

import android.media.MediaPlayer
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * These are top-level lateinit properties, so reading either before it is assigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var mediaPlayer: MediaPlayer
lateinit var vibrator: Vibrator
var job: Job? = null
val scope = CoroutineScope(Dispatchers.IO)
/**
 * -1 stands for no alarm currently set.
 */
var currentAlarmId = -1
var alarmHour = 0
var alarmMinute = 0
var alarmLabel = ""
var alarmMessage = ""
var soundEnabled = true
var vibrationEnabled = true
var snoozeCount = 0
var ringtoneName = ""
