/*
 * Tests AlarmBroadCastReceiver by calling onReceive directly with the intents it would get.
 * store() saves an EntityAlarm through the Koin-provided MyRepository. scheduled() lets
 * AlarmHelper schedule it and takes the intent out of the shadow AlarmManager, and ring() delivers
 * that intent and waits for playback. Notification actions and boot broadcasts are fed back the
 * same way. Checks on the repository, pending alarms, player and vibrator go through until(),
 * which polls while background work finishes, and tearDown stops playback before Koin is stopped.
 */
package com.braritec.livedigitalclock.receivers

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import com.callebex.smartclockdesign.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.Calendar

/** The receiver as the alarm's own broadcasts reach it: the intent AlarmHelper schedules, then its notification's. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {

    /**
     * These are getters, so each use fetches the current application, shadows and Koin instance. A
     * plain initializer would run when the test class is constructed, before setUp.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val repository get() = GlobalContext.get().get<MyRepository>()
    /**
     * Both values are in milliseconds: minute is 60,000 and day is 86,400,000.
     */
    private val minute = 60_000L
    private val day = 24 * 60 * minute

    @Before
    fun setUp() {
        resetAppStatics()
        AppStarter.clearedPrefs()
        // Notification, exact-alarm and overlay permissions start granted, and single tests
        // withdraw one to cover that path.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        // Answers every data source with a default MediaInfo, so whatever source the receiver sets
        // can be prepared by ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun tearDown() {
        // Ends any player a test left ringing before the next test starts.
        AlarmBroadCastReceiver.stopAlarmPlayback()
        stopKoin()
    }

    /** A stored alarm at [time] (the app's 12-hour clock) on today's weekday, request code [id]1. */
    private fun store(time: Calendar, ringOnce: Boolean, on: Boolean = true, id: Int = 5) = EntityAlarm(
        id = id, alarmIdList = "[${id}1]", description = "Gym", alarmHour = time[Calendar.HOUR].let { if (it == 0) 12 else it },
        alarmMinute = time[Calendar.MINUTE], alarmSecond = 0, alarmAMPM = time[Calendar.AM_PM],
        daysOfWeek = "[${time[Calendar.DAY_OF_WEEK]}]", vibrationEnabled = true, alarmState = on,
        alarmRingOnce = ringOnce, alarmRingtoneResId = 2, mission = ""
    ).also { a -> runBlocking(Dispatchers.IO) { repository.addAlarm(a) } }

    /**
     * Reads id 5, the default id of store().
     */
    private fun stored() = runBlocking(Dispatchers.IO) { repository.fetchAlarmById(5) }

    /** Schedules the alarm as the alarm screens do and returns the broadcast AlarmManager would send. */
    private fun scheduled(alarm: EntityAlarm): Intent {
        // Ring-once alarms pass 51, the same number as the stored id list and the id the wake-up
        // screen receives. Repeating alarms pass only the entity.
        if (alarm.alarmRingOnce) AlarmHelper.setRingOnceAlarm(
            app, alarm, alarm.alarmHour, alarm.alarmMinute, 0, alarm.alarmAMPM, alarm.description, true, 51, 2
        ) else AlarmHelper.setRepeatAlarm(app, alarm)
        // single() fails unless exactly one alarm is pending.
        val next = alarms.scheduledAlarms.single()
        // After this cancel scheduledAlarms is empty, so any alarm found later was set by the
        // receiver.
        app.getSystemService(AlarmManager::class.java).cancel(next.operation) // spent once it fires
        return shadowOf(next.operation).savedIntent
    }

    private fun receive(intent: Intent) = AlarmBroadCastReceiver().onReceive(app, intent)

    /** Runs the main looper while the receiver's IO work finishes. */
    private fun until(condition: () -> Boolean) {
        // Each of up to 150 rounds advances the main looper 100 ms, then sleeps 50 ms of real time
        // for background threads. This caps a wait at about 7.5 s real time and 15 s of looper
        // time.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(50)
        }
        error("condition not reached")
    }

    /**
     * singleOrNull gives null when no notification is posted, and also when more than one is.
     */
    private fun ongoing(): Notification? = notifications.allNotifications.singleOrNull()

    private fun ring(alarm: EntityAlarm): Notification {
        receive(scheduled(alarm))
        // Waits for the player to reach STARTED. The notification is then read once, and !! fails
        // if it is absent.
        until { mediaPlayer?.let { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } == true }
        return ongoing()!!
    }

    /**
     * Indexes follow the action order asserted in the first test: 0 snooze, 1 stop, 2 mission.
     */
    private fun action(notification: Notification, index: Int) =
        shadowOf(notification.actions[index].actionIntent).savedIntent

    @Test
    fun scheduledBroadcastRingsVibratesNotifiesAndOpensTheWakeupScreen() {
        val notification = ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))

        val player = shadowOf(mediaPlayer)
        // Stored ringtone 2 should play R.raw.clock_alarm_2 through an android.resource URI,
        // looping.
        val sound = "android.resource://${app.packageName}/${R.raw.clock_alarm_2}"
        assertEquals(DataSource.toDataSource(app, Uri.parse(sound)), player.dataSource)
        assertTrue(mediaPlayer!!.isLooping)
        // Vibration is polled on its own, since it need not have started when the player did.
        until { vibrator?.let { shadowOf(it).isVibrating } == true }

        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(listOf("snoozeAlarm", "stopAlarm", "missionAlarm"), notification.actions.map { shadowOf(it.actionIntent).savedIntent.action })
        // Opened at once with the overlay permission; without it the notification opens it.
        assertEquals(AlarmOverlayActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        // nextStartedActivity takes the activity the receiver started, which carries 51 and the
        // description.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlarmOverlayActivity::class.java.name, opened.component?.className)
        assertEquals(51, opened.getIntExtra("alarm_triggered_Id", -1))
        assertEquals("Gym", opened.getStringExtra("alarm_triggered_description"))
    }

    @Test
    fun withoutOverlayPermissionOnlyTheNotificationOpensTheWakeupScreen() {
        ShadowSettings.setCanDrawOverlays(false)
        ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))
        // ring() still found the notification, but no activity start was recorded.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun stopSilencesClearsTheNotificationAndTurnsARingOnceAlarmOff() {
        // Its request code 151 holds the digits of the stopped alarm's 51.
        store(Calendar.getInstance(), ringOnce = false, id = 15)
        val notification = ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))
        val player = mediaPlayer!!

        // Action 1 is stop: the player reaches END and the notification goes. The ring-once alarm
        // is switched off in the background, so that change is polled.
        receive(action(notification, 1))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertNull(ongoing())
        until { !stored().alarmState }
        // Nothing is left pending, and alarm 15 stays on although its 151 contains 51, so stop
        // matched only alarm 5.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(runBlocking(Dispatchers.IO) { repository.fetchAlarmById(15) }.alarmState)
    }

    @Test
    fun snoozeSilencesAndRingsAgainAfterTheSnoozeTime() {
        // With a five-minute snooze, the new trigger must fall 298,000 to 300,000 ms from now. The
        // 2 s allows for time spent in the test.
        AppStarter.clearedPrefs().edit().putInt("PREF_TY_ALARM_SNOOZE_TIME", 5).commit()
        val notification = ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))
        val player = mediaPlayer!!

        receive(action(notification, 0))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertNull(ongoing())
        val again = alarms.scheduledAlarms.single()
        assertTrue(again.triggerAtTime - System.currentTimeMillis() in (5 * minute - 2000)..(5 * minute))
        // The snoozed broadcast keeps id 51 and the stored days, and the alarm itself stays on.
        assertEquals(51, shadowOf(again.operation).savedIntent.getIntExtra("my_alarm_id", -1))
        assertEquals(stored().daysOfWeek, shadowOf(again.operation).savedIntent.getStringExtra("alarm_days_of_week"))
        assertTrue(stored().alarmState)
    }

    @Test
    fun withoutExactAlarmPermissionTheAlarmAndItsSnoozeAreStillSet() {
        // With exact alarms refused, the snooze is still expected in the same five-minute window.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        AppStarter.clearedPrefs().edit().putInt("PREF_TY_ALARM_SNOOZE_TIME", 5).commit()
        val notification = ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))

        receive(action(notification, 0))
        val again = alarms.scheduledAlarms.single()
        assertTrue(again.triggerAtTime - System.currentTimeMillis() in (5 * minute - 2000)..(5 * minute))
    }

    @Test
    fun missionActionSilencesTheAlarm() {
        ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))
        val player = mediaPlayer!!
        // The wake-up screen's mission button sends this as it opens the mission (AlarmWakeupTest).
        AlarmHelper.sendAlarmBroadcast(app, "missionAlarm")
        receive(shadowOf(app).broadcastIntents.last())
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertNull(ongoing())
    }

    @Test
    fun notificationsMissionActionTurnsARingOnceAlarmOff() {
        val notification = ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))
        receive(action(notification, 2))
        until { !stored().alarmState }
    }

    @Test
    fun withoutNotificationPermissionTheAlarmStillRingsAndRebootSetsItAgain() {
        // ring() needs a notification, so with notifications denied this test waits on the player
        // directly.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alarm = store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true)
        receive(scheduled(alarm))
        until { mediaPlayer?.let { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } == true }
        assertNull(ongoing())

        // scheduled() cancelled the first alarm, so a pending alarm after boot was set by the
        // receiver.
        receive(Intent(Intent.ACTION_BOOT_COMPLETED))
        until { alarms.scheduledAlarms.isNotEmpty() }
    }

    @Test
    fun alarmsOnlyFilterLetsTheAlarmSoundAndTotalSilenceStillSetsARepeatingAlarmAgain() {
        val manager = app.getSystemService(NotificationManager::class.java)
        notifications.setNotificationPolicyAccessGranted(true)
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
        // Under the ALARMS filter the alarm should still reach STARTED inside ring().
        ring(store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true))

        AlarmBroadCastReceiver.stopAlarmPlayback()
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
        receive(scheduled(store(Calendar.getInstance(), ringOnce = false, id = 6)))
        // Waiting for the repeating alarm to be set again puts the null check after the receiver's
        // work, showing no player was made under total silence.
        until { alarms.scheduledAlarms.isNotEmpty() }
        assertNull(mediaPlayer)
    }

    @Test
    fun repeatingAlarmIsSetAgainForItsNextDay() {
        // Due now: the broadcast AlarmManager sends when the alarm's minute comes.
        val now = Calendar.getInstance()
        // The alarm is stored at the current hour and minute, seconds 0, on today's weekday only,
        // so it next rings a week on.
        ring(store(now, ringOnce = false))
        until { alarms.scheduledAlarms.isNotEmpty() }
        val next = alarms.scheduledAlarms.single()
        assertEquals(51, shadowOf(next.operation).requestCode)
        val left = next.triggerAtTime - System.currentTimeMillis()
        // The window is 604,680,000 to 604,800,000 ms. The trigger at seconds 0 can be up to 59 s
        // before now plus seven days, and the rest covers run time.
        assertTrue("$left", left in (7 * day - 2 * minute)..(7 * day))
        assertTrue(stored().alarmState)
    }

    @Test
    fun afterRebootEveryEnabledAlarmIsSetAgain() {
        // Checks the manifest: exactly one receiver in the package takes ACTION_BOOT_COMPLETED,
        // and it is AlarmBroadCastReceiver.
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName), 0
        ).single().activityInfo.name
        assertEquals(AlarmBroadCastReceiver::class.java.name, receiver)
        store(Calendar.getInstance().apply { add(Calendar.HOUR, 1) }, ringOnce = true)
        // A disabled repeating alarm sits beside the enabled ring-once one, and only the enabled
        // alarm should be set again.
        store(Calendar.getInstance(), ringOnce = false, on = false, id = 6)

        receive(Intent(Intent.ACTION_BOOT_COMPLETED))
        until { alarms.scheduledAlarms.isNotEmpty() }
        val again = alarms.scheduledAlarms.single()
        assertEquals(51, shadowOf(again.operation).requestCode)
        assertTrue(shadowOf(again.operation).savedIntent.getBooleanExtra("ring_once", false))
        // At seconds 0 about an hour ahead, the alarm falls 59 to 60 minutes away, inside 0 to
        // 3,660,000 ms.
        assertTrue(again.triggerAtTime - System.currentTimeMillis() in 0..61 * minute)
    }
}
