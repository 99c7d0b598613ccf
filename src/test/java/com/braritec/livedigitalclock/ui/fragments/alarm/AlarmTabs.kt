/*
 * Opens the alarm tabs in a fresh MainActivity and selects one bottom navigation item, for the
 * stopwatch and timer tests. It is built inside a Robolectric test, so the application already
 * exists. The tabs, host and tab properties walk the NavHostFragments again on every read, so they
 * always show the tab on screen now.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.callebex.smartclockdesign.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The alarm tabs as the app reaches them: MainActivity's graph → alarm tabs, then a tap on the
 * bottom navigation item (R.id.nav_stopWatch or R.id.nav_timer).
 */
class AlarmTabs(item: Int) {

    val main: MainActivity

    init {
        resetAppStatics()
        AppStarter.clearedPrefs().edit()
            .putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .commit()
        // setup takes the activity through create, start and resume. A second of looper time then
        // lets startup work finish before navigating.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1_000)
        (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .navigate(R.id.alarmsTabsFragment)
        idle(1_000)
        select(item)
        // From here no frames are drawn: the stopwatch ticks every millisecond and each tick asks
        // for a frame, and frames move the clock on, so the looper would never go idle.
        ShadowChoreographer.setPaused(true)
    }

    private val tabs: Fragment
        get() = main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The tabs fragment's own host, which shows the tab screens.
     */
    private val tabsHost get() = tabs.childFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment

    /** A tap on a bottom navigation item. */
    fun select(item: Int) {
        tabs.requireView().findViewById<BottomNavigationView>(R.id.alarmBottomNav).selectedItemId = item
        // Gives the tab switch and the new tab's view time to settle.
        idle(100)
    }

    /** The tab shown. */
    val tab: Fragment get() = tabsHost.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> findViewById(id: Int): T = tab.requireView().findViewById(id)
}

/**
 * Top-level so other tests in this package can move the main looper clock without building an
 * AlarmTabs.
 */
fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
