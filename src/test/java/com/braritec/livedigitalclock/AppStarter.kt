/*
 * Drives a Robolectric start of the app from its launch intent. It builds and sets up the launcher
 * activity, advances the main looper until that activity starts another one, then builds
 * MainActivity from that intent and idles again. The last launcher activity and MainActivity
 * controller are kept in splash and main for tests. It also offers looper idling, a cleared
 * preference store and the current navigation destination of an activity's nav_host.
 */
package com.braritec.livedigitalclock

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.callebex.smartclockdesign.app.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as the launcher does: the manifest's launcher activity, then the activity it
 * starts, running the main looper (and the app's background work) until MainActivity is up.
 */
object AppStarter {

    /** The launcher activity and MainActivity's controller of the last start. */
    lateinit var splash: Activity
    lateinit var main: ActivityController<MainActivity>

    fun launchToMain(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        // Both !! fail the start if the package has no launch intent or that intent names no
        // component.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splashClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        splash = Robolectric.buildActivity(splashClass, launch).setup().get()
        // MainActivity is built with the intent the launcher activity actually started, so that
        // intent's extras reach MainActivity.
        val next = runUntilStarted(context)
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        return main.get().also { idle() }
    }

    private fun runUntilStarted(context: android.app.Application): Intent {
        val app = shadowOf(context)
        // Up to 400 rounds of 100 ms give the looper 40 s of simulated time. Each
        // nextStartedActivity read takes the intent off the queue, so later reads in tests see
        // only later starts, and the 5 ms real sleep leaves time for work on other threads.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(5)
        }
        error("the launcher activity started no other activity")
    }

    fun idle() {
        // Twenty rounds of 100 ms advance the main looper by 2 s of simulated time, with short
        // real sleeps between them.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /**
     * The app's preference store, emptied. MyTinyDB keeps the first Application's store for the
     * life of the process, and Robolectric runs each test's Application in the same process, so
     * tests read and write the store the app reads.
     */
    fun clearedPrefs(): SharedPreferences = MyTinyDB.getInstance(RuntimeEnvironment.getApplication())
        .preferences.also { it.edit().clear().commit() }

    /**
     * Null when the nav controller has no current destination; the cast fails if nav_host holds no
     * NavHostFragment.
     */
    fun destinationId(activity: AppCompatActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .navController.currentDestination?.id
}
