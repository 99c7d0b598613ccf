package com.braritec.livedigitalclock.alarm

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.app
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.idle
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.tinyDb
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.receivers.AlarmBroadCastReceiver
import com.braritec.livedigitalclock.receivers.mediaPlayer
import com.braritec.livedigitalclock.receivers.vibrator
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar

/** The alarm receiver on its scheduled broadcast, its notification's actions and the reboot. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {

    private val repository get() = GlobalContext.get().get<MyRepository>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val scheduled get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Before
    fun setUp() {
        resetAppStatics()
        AppStarter.clearedPrefs()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    @After
    fun tearDown() {
        AlarmBroadCastReceiver.stopAlarmPlayback()
        // Later tests read the default snooze time from the same store.
        AppStarter.clearedPrefs()
        stopKoin()
    }

    private fun stored(at: Calendar, ringOnce: Boolean, on: Boolean = true): EntityAlarm = runBlocking(Dispatchers.IO) {
        val id = repository.addAlarm(EntityAlarm(alarmIdList = "[7]", description = "Wake up",
            alarmHour = at[Calendar.HOUR], alarmMinute = at[Calendar.MINUTE], alarmSecond = 0,
            alarmAMPM = at[Calendar.AM_PM], daysOfWeek = "[${at[Calendar.DAY_OF_WEEK]}]", vibrationEnabled = true,
            alarmState = on, alarmRingOnce = ringOnce, alarmRingtoneResId = 1, mission = "")).toInt()
        repository.fetchAlarmById(id)
    }

    /**
     * The broadcast as AlarmHelper schedules it (a ring-once alarm by its id in alarmIdList, a
     * repeating one by its row id), or one of the notification's actions.
     */
    private fun receive(alarm: EntityAlarm, action: String? = null) {
        val intent = Intent(app, AlarmBroadCastReceiver::class.java).setAction(action)
            .putExtra("my_alarm_id", if (alarm.alarmRingOnce) 7 else alarm.id).putExtra("my_alarm_time_hour", alarm.alarmHour)
            .putExtra("my_alarm_time_minute", alarm.alarmMinute).putExtra("alarm_days_of_week", alarm.daysOfWeek)
            .putExtra("my_alarm_name", alarm.description).putExtra("my_alarm_vibration", alarm.vibrationEnabled)
            .putExtra("ring_once", alarm.alarmRingOnce).putExtra("ringtone_id", alarm.alarmRingtoneResId)
            .putExtra("alarm_mission", alarm.mission)
        AlarmBroadCastReceiver().onReceive(app, intent)
        idleUntil { true }
    }

    /** The receiver's sound, vibration and database work run on the IO dispatcher. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(150) {
            idle(20)
            if (it > 5 && done()) return
            Thread.sleep(10)
        }
    }

    /** The receivers' shared vibrator. */
    private fun vibrating() = vibrator?.let { shadowOf(it).isVibrating } == true

    @Test
    fun scheduledBroadcastRingsLoopingVibratesPostsTheOngoingNotificationAndOpensTheOverlay() {
        receive(stored(Calendar.getInstance(), ringOnce = true))
        idleUntil { mediaPlayer?.isPlaying == true && vibrating() }
        assertTrue(mediaPlayer!!.isPlaying && mediaPlayer!!.isLooping)
        assertTrue(vibrating())

        val posted = notifications.getNotification(11111)
        assertEquals("Wake up", posted.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(listOf("Snooze", "Stop", "Mission"), posted.actions.map { it.title.toString() })
        assertEquals(AlarmOverlayActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlarmOverlayActivity::class.java.name, opened.component!!.className)
        assertEquals("Wake up", opened.getStringExtra("alarm_triggered_description"))
    }

    @Test
    fun withoutOverlayPermissionOnlyTheNotificationOpensTheAlarmScreen() {
        ShadowSettings.setCanDrawOverlays(false)
        receive(stored(Calendar.getInstance(), ringOnce = true))
        assertTrue(notifications.getNotification(11111) != null)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun repeatingAlarmRingingNowIsScheduledAgainForNextWeek() {
        val alarm = stored(Calendar.getInstance(), ringOnce = false)
        receive(alarm)
        idleUntil { scheduled.isNotEmpty() }
        val next = scheduled.single()
        assertEquals(alarm.id, shadowOf(next.operation).requestCode)
        val week = 7 * 24 * 3_600_000L
        val left = next.triggerAtTime - System.currentTimeMillis()
        assertTrue("$left", left in (week - 120_000)..week)
    }

    @Test
    fun twelveOClockAlarmsAreScheduledAgainAtNoonAndMidnight() {
        for ((amPm, hourOfDay) in listOf(Calendar.PM to 12, Calendar.AM to 0)) {
            val alarm = stored(Calendar.getInstance(), ringOnce = false).copy(alarmHour = 12, alarmMinute = 30, alarmAMPM = amPm)
            AlarmBroadCastReceiver.scheduleNextAlarm(AlarmBroadCastReceiver(), app, alarm)
            val at = Calendar.getInstance().apply { timeInMillis = scheduled.single { shadowOf(it.operation).requestCode == alarm.id }.triggerAtTime }
            assertEquals(hourOfDay to 30, at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE])
        }
    }

    @Test
    fun snoozeSilencesClearsAndRingsAgainAfterTheSnoozeTime() {
        tinyDb.preferences.edit().putInt("PREF_TY_ALARM_SNOOZE_TIME", 5).commit()
        val alarm = stored(Calendar.getInstance(), ringOnce = true)
        receive(alarm)
        idleUntil { mediaPlayer?.isPlaying == true }
        receive(alarm, "snoozeAlarm")
        assertNull(mediaPlayer)
        assertNull(notifications.getNotification(11111))
        val left = scheduled.single().triggerAtTime - System.currentTimeMillis()
        assertTrue(left in 290_000..300_000)
    }

    @Test
    fun stopAndMissionActionsSilenceClearAndTurnTheRingOnceAlarmOff() {
        for (action in listOf("stopAlarm", "missionAlarm")) {
            val alarm = stored(Calendar.getInstance(), ringOnce = true)
            receive(alarm)
            idleUntil { mediaPlayer?.isPlaying == true && vibrating() }
            receive(alarm, action)
            idleUntil { !runBlocking(Dispatchers.IO) { repository.fetchAlarmById(alarm.id) }.alarmState }
            assertNull(action, mediaPlayer)
            assertFalse(action, vibrating())
            assertNull(action, notifications.getNotification(11111))
            assertFalse(action, runBlocking(Dispatchers.IO) { repository.fetchAlarmById(alarm.id) }.alarmState)
        }
    }

    @Test
    fun rebootSchedulesEveryEnabledAlarmAgain() {
        val later = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        val on = stored(later, ringOnce = false)
        stored(later, ringOnce = false, on = false)
        AlarmBroadCastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        idleUntil { scheduled.isNotEmpty() }
        assertEquals(listOf(on.id), scheduled.map { shadowOf(it.operation).requestCode })
    }
}
