/*
 * Walks the app from home through a clock list and its preview to the apply screen, then plays the
 * system live-wallpaper chooser by answering the intent the activity started with a chosen result
 * code. openApply builds the activity and reaches the apply destination. The apply extension taps
 * the apply button, checks that the chooser intent names LiveClockService and feeds the result
 * back. The tests then read MyTinyDB's preferences and the cache directory to see what the service
 * was given, and check which destination each of the success screen's buttons reaches.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.services.LiveClockService
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.viewModels.LiveClockVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.callebex.smartclockdesign.app.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * A clock picked and previewed is applied: Apply opens the system live-wallpaper chooser for
 * LiveClockService, and the chooser's OK writes the service's settings and opens the success
 * screen, whose buttons lead back and home.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyClockTest {

    @Before
    fun setUp() = resetAppStatics()

    @After
    fun tearDown() = stopKoin()

    /**
     * Every tap goes through here: the clock advances one second before the click, and
     * AppStarter.idle runs after it, before the caller checks the destination.
     */
    private fun MainActivity.click(id: Int) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
        AppStarter.idle()
    }

    /** Home → [type] clocks → the second clock's preview → Next: the apply screen. */
    private fun openApply(type: String = "analog"): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStarter.clearedPrefs().edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { AppStarter.idle() }
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        nav.navigate(R.id.allClocksFragment, Bundle().apply { putString("clockType", type) })
        AppStarter.idle()
        val grid = main.findViewById<RecyclerView>(R.id.allClocksRV)
        // Without a layout pass the grid has no view holders, and the lookup two lines down
        // returns null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Position 1 is the second clock in the list; tapping it opens that clock's preview, and
        // applyButton on the preview leads on to the apply screen.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.wallpaperCardViewRV).performClick()
        AppStarter.idle()
        main.click(R.id.applyButton)
        assertEquals(R.id.applyClockFragment, AppStarter.destinationId(main))
        return main
    }

    /** Apply, and the chooser's answer. */
    private fun MainActivity.apply(result: Int) {
        click(R.id.apply_clock_button_apply_clock)
        // nextStartedActivityForResult takes the recorded start off Robolectric's queue, so each
        // apply call reads the chooser that its own click started.
        val chooser = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(this, LiveClockService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The result goes to the activity as if the chooser had finished with that code. No data
        // intent is sent back.
        shadowOf(this).receiveResult(chooser, result, null)
        AppStarter.idle()
    }

    @Test
    fun appliedClockIsSavedForTheServiceAndTheSuccessScreenLeadsHome() {
        val main = openApply()
        // An image is marked as captured and a 9×16 PNG is written to live_clock_image, so
        // applying has a cached file; afterwards service_live_clock_image must be non-empty.
        MyTinyDB.getInstance(main).putBoolean("PREF_TY_IS_IMAGE_CAPTURED", true)
        val image = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888)
        File(main.cacheDir, "live_clock_image").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        main.apply(Activity.RESULT_OK)
        assertEquals(R.id.wallpaperSuccessfulFragment, AppStarter.destinationId(main))
        assertTrue(File(main.cacheDir, "service_live_clock_image").length() > 0)
        assertEquals(main.getString(R.string.success_screen_message), main.findViewById<TextView>(R.id.successMessageText).text)
        val picked = main.getViewModel<LiveClockVM>().timeText.value!!
        val store = MyTinyDB.getInstance(main).preferences
        // The -1 default makes a missing key show up as -1 rather than as a stored id.
        assertEquals(picked.watchFaceId, store.getInt("PREF_TY_CLOCK_SERVICE_WATCHFACE_RES_ID", -1))
        // The default is true, so this check passes only if false was actually stored.
        assertFalse(store.getBoolean("PREF_TY_CLOCK_SERVICE_IS_DIGITAL_CLOCK", true))
        main.click(R.id.homeButtonSuccess)
        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
    }

    @Test
    fun appliedTextClockIsSavedWithItsWordsAndWithoutAFace() {
        // The text type takes the path for text clocks; its model carries a textClockModel whose
        // words and colour must reach the service's keys.
        val main = openApply("text")
        main.apply(Activity.RESULT_OK)
        val picked = main.getViewModel<LiveClockVM>().timeText.value!!.textClockModel!!
        val store = MyTinyDB.getInstance(main).preferences
        // A null default means a missing key fails against the model's text.
        assertEquals(picked.text, store.getString("PREF_TY_CLOCK_SERVICE_TEXT_CLOCK_TEXT", null))
        assertEquals(picked.color, store.getInt("PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_CLOCK_TEXT_COLOR", 0))
        // As above, a default of true makes the check pass only when false was written.
        assertFalse(store.getBoolean("PREF_TY_CLOCK_SERVICE_DIGITAL_WATCHFACE_STATE", true))
    }

    @Test
    fun cancelledChooserStaysOnApplyAndSuccessBackReturnsThere() {
        val main = openApply()
        // A cancelled chooser leaves the app on the apply screen. Because that start was taken off
        // the queue, the next apply call reads a fresh chooser intent.
        main.apply(Activity.RESULT_CANCELED)
        assertEquals(R.id.applyClockFragment, AppStarter.destinationId(main))
        main.apply(Activity.RESULT_OK)
        // Unlike the home button in the first test, back from the success screen returns to the
        // apply screen.
        main.click(R.id.backButtonSuccess)
        assertEquals(R.id.applyClockFragment, AppStarter.destinationId(main))
    }
}
