/*
 * Checks the wake-up screen's exits and its ringing. Each test opens the overlay through
 * AlarmOverlayLauncher.wakeup for alarm 7 at 7:05, then reads views, sent broadcasts and the
 * shared preferences. Dismiss sends stopAlarm carrying id 7 and clears the triggered flag. Snooze
 * sends snoozeAlarm and runs a countdown, close finishes without stopping the alarm, and the
 * mission button navigates to the mission. The last test links the screen to the receiver: the
 * shared vibrator runs after a screen-on broadcast and stops once the dismiss broadcast is handed
 * to AlarmBroadCastReceiver.
 */
package com.braritec.livedigitalclock.alarm

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.app
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.broadcastActions
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.click
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.idle
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.tinyDb
import com.braritec.livedigitalclock.alarm.AlarmOverlayLauncher.wakeup
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.receivers.AlarmBroadCastReceiver
import com.braritec.livedigitalclock.receivers.vibrator
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.resetAppStatics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The overlay opened as the receiver opens it (alarm 7, 7:05, "Wake up").
 */
@RunWith(RobolectricTestRunner::class)
class AlarmWakeupTest {

    @Before
    fun setUp() = resetAppStatics()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsAlarmAndDismissStopsIt() {
        val activity = wakeup()
        // A prefix check, so the time text may carry more after "7:05".
        assertTrue(activity.findViewById<TextView>(R.id.timeText).text.startsWith("7:05"))
        assertEquals("Wake up", activity.findViewById<TextView>(R.id.alarmNameText).text.toString())
        // No mission set (type 6): no mission button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.alarmMissionButtonWakeup).visibility)

        click(activity.findViewById(R.id.alarmDismissButtonWakeup))
        val stop = shadowOf(app).broadcastIntents.last()
        assertEquals("stopAlarm", stop.action)
        // my_alarm_id must carry the launcher's alarm_triggered_Id of 7. The -1 default would mean
        // the extra is missing.
        assertEquals(7, stop.getIntExtra("my_alarm_id", -1))
        assertTrue(activity.isFinishing)
        assertFalse(tinyDb.getBoolean("PREF_TY_IS_ALARM_TRIGGERED"))
    }

    @Test
    fun snoozeCountsDownThenShowsAlarmAgain() {
        val activity = wakeup(MissionModel(0, "Easy", 0, 1))
        click(activity.findViewById(R.id.alarmSnoozeButtonWakeup))
        assertEquals("snoozeAlarm", broadcastActions().last())
        val countdown = activity.findViewById<TextView>(R.id.snoozeTimerAlarmWakUp)
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals("00:59", countdown.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.timeLayoutAlarmWakeup).visibility)

        // 60 s of looper time runs the countdown out. The time layout comes back and the activity
        // stays open.
        idle(60_000)
        assertEquals(View.INVISIBLE, countdown.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.timeLayoutAlarmWakeup).visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun closeLeavesAlarmScheduled() {
        val activity = wakeup()
        val before = broadcastActions().size
        activity.findViewById<View>(R.id.alarmSnoozeButtonWakeup).performClick() // shows close
        idle(600)
        click(activity.findViewById(R.id.closeAlarmWakeUp))
        assertTrue(activity.isFinishing)
        // Only broadcasts sent after `before` are checked, so a stopAlarm sent during close would
        // fail the test.
        assertFalse("stopAlarm" in broadcastActions().drop(before))
        assertTrue(tinyDb.getBoolean("PREF_TY_MOVED_TO_SPLASH"))
    }

    @Test
    fun missionButtonOpensTheAlarmsMission() {
        val activity = wakeup(MissionModel(3, "Easy", 0, 4))
        click(activity.findViewById(R.id.alarmMissionButtonWakeup))
        assertEquals(R.id.alarmMissionFragment, AlarmOverlayLauncher.destination(activity))
        // Broadcasts with a null action are skipped, so this is the first named action the screen
        // sent.
        assertEquals("missionAlarm", broadcastActions().first { it != null })
        assertEquals(activity.getString(R.string.steps_mission), activity.findViewById<TextView>(R.id.missionTitleTextView).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.takeStepsGameMissionIncludeLayout).visibility)
    }

    @Test
    fun screenOnRingsAgainUntilDismissed() {
        val activity = wakeup(vibrate = true)
        activity.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle(100)
        Thread.sleep(300) // the wake-up screen starts the alarm on the receivers' IO scope
        // vibrator is shared at the top level of the receivers package. !! fails the test if the
        // alarm never created it.
        val shared = vibrator!!
        assertTrue(shadowOf(shared).isVibrating)

        click(activity.findViewById(R.id.alarmDismissButtonWakeup))
        // Robolectric does not route broadcasts to manifest receivers here: the dismiss
        // broadcast is handed to the receiver it names.
        val stop = shadowOf(app).broadcastIntents.last()
        // The dismiss intent names AlarmBroadCastReceiver explicitly as its component.
        assertEquals(AlarmBroadCastReceiver::class.java.name, stop.component?.className)
        // A new receiver instance gets the same intent. The stop is checked on the same shared
        // vibrator the screen started.
        AlarmBroadCastReceiver().onReceive(activity, stop)
        assertFalse(shadowOf(shared).isVibrating)
    }
}
