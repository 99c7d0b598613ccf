/*
 * Opens AlarmOverlayActivity with the alarm_triggered_* extras an alarm broadcast carries, and for
 * mission tests moves on from the wake-up screen to the mission screen. wakeup builds the intent
 * and takes the activity through setup. mission calls wakeup, adds an accelerometer when asked,
 * and presses the mission button. idle and click move the Robolectric main looper forward so
 * posted work and the tap debounce can pass. broadcastActions and startedActivity read back what
 * the app has sent or started.
 */
package com.braritec.livedigitalclock.alarm

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.callebex.smartclockdesign.app.R
import com.google.gson.Gson
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * Opens the alarm overlay as the receiver does (the alarm_triggered_* extras), and from its wake-up
 * screen the mission screen through the mission button.
 */
object AlarmOverlayLauncher {

    val app get() = RuntimeEnvironment.getApplication()

    /** The app's preferences as the app holds them (one MyTinyDB for the process). */
    val tinyDb: MyTinyDB get() = GlobalContext.get().get()

    fun wakeup(mission: MissionModel = MissionModel(6, "", 0, 0), vibrate: Boolean = false): AlarmOverlayActivity {
        // Set to false before launch, so a test such as closeLeavesAlarmScheduled can see the
        // screen turn it true.
        tinyDb.putBoolean2("PREF_TY_MOVED_TO_SPLASH", false)
        val intent = Intent(app, AlarmOverlayActivity::class.java)
            .putExtra("alarm_triggered_screen", true)
            .putExtra("alarm_triggered_Id", 7)
            .putExtra("alarm_triggered_time_hour", 7)
            .putExtra("alarm_triggered_time_minute", 5)
            .putExtra("alarm_triggered_days_of_week", "[]")
            .putExtra("alarm_triggered_description", "Wake up")
            .putExtra("alarm_triggered_vibration", vibrate)
            .putExtra("alarm_triggered_ringtone_id", 0)
            .putExtra("alarm_triggered_mission", Gson().toJson(mission))
        // setup() takes the activity through create, start and resume until it is visible. One
        // more second of looper time lets the screen's posted work run before any view is read.
        return Robolectric.buildActivity(AlarmOverlayActivity::class.java, intent).setup().get().also { idle(1000) }
    }

    fun mission(mission: MissionModel, accelerometer: Boolean = false): AlarmOverlayActivity {
        val activity = wakeup(mission)
        if (accelerometer) {
            // The sensor is added before the mission button is pressed, so a mission that looks up
            // the default accelerometer when it opens can find one.
            shadowOf(activity.getSystemService(SensorManager::class.java))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        }
        activity.findViewById<View>(R.id.alarmMissionButtonWakeup).performClick()
        idle(600)
        return activity
    }

    /**
     * Returns null when the nav controller has no current destination. The cast throws if the
     * container is not a NavHostFragment.
     */
    fun destination(activity: AlarmOverlayActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_alarm_graph) as NavHostFragment)
            .navController.currentDestination?.id

    /** Runs the main looper for ms of clock time (the click debounce needs 500 ms between taps). */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun click(view: View) {
        view.performClick()
        idle(600)
    }

    /**
     * Every broadcast sent since the application started, oldest first. Callers take last() or
     * drop the ones counted earlier.
     */
    fun broadcastActions(): List<String?> = shadowOf(app).broadcastIntents.map { it.action }

    /**
     * Takes the next started activity off Robolectric's queue, so each call returns a later start
     * or null.
     */
    fun startedActivity(): String? = shadowOf(app).nextStartedActivity?.component?.className
}
