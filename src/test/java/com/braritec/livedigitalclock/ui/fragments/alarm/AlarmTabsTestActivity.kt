package com.braritec.livedigitalclock.ui.fragments.alarm

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.callebex.smartclockdesign.app.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The app's alarm tabs graph (nav_alarm_tabs) in a nav host under the activity's nav host id
 * (R.id.nav_host, which the stopwatch and timer look up), opened at the tab given as "tab".
 * The alarm tabs screen itself is not in the build yet.
 */
class AlarmTabsTestActivity : AppCompatActivity() {

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    val tab: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_LiveClock)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host })
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().add(R.id.nav_host, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_alarm_tabs)
        graph.setStartDestination(intent.getIntExtra("tab", R.id.myStopWatch))
        host.navController.graph = graph
    }
}

/**
 * Starts the test activity at the given tab. Frames take no time here: the stopwatch ticks every
 * millisecond and each tick asks for a frame, so a frame clock that moves on would never let the
 * looper go idle.
 */
fun openTab(tab: Int): AlarmTabsTestActivity {
    ShadowChoreographer.setFrameDelay(Duration.ZERO)
    val intent = Intent().putExtra("tab", tab)
    return Robolectric.buildActivity(AlarmTabsTestActivity::class.java, intent).setup().get().also { idle(0) }
}

fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
