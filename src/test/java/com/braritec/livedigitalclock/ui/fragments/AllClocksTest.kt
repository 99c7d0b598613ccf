package com.braritec.livedigitalclock.ui.fragments

import android.Manifest
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.viewModels.LiveClockVM
import com.callebex.smartclockdesign.app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * Each kind of clock list shows that kind's clocks, and a clock picked there is stored for the
 * preview.
 */
@RunWith(RobolectricTestRunner::class)
class AllClocksTest {

    @Before
    fun setUp() = resetAppStatics()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedClockOfEachKindIsStoredForThePreview() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStarter.clearedPrefs().edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { AppStarter.idle() }
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        mapOf("analog" to 20, "digital" to 20, "neon" to 20, "text" to 20).forEach { (type, count) ->
            nav.navigate(R.id.allClocksFragment, Bundle().apply { putString("clockType", type) })
            AppStarter.idle()
            val grid = main.findViewById<RecyclerView>(R.id.allClocksRV)
            assertEquals(type, count, grid.adapter!!.itemCount)
            grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.wallpaperCardViewRV).performClick()
            AppStarter.idle()
            val picked: LiveClockModel = main.getViewModel<LiveClockVM>().timeText.value!!
            assertEquals(type, true, picked.clockName.startsWith(type))
            nav.popBackStack(R.id.homeFragment, false)
            AppStarter.idle()
        }
    }
}
