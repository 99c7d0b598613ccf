/*
 * Robolectric tests of the home screen. Each test launches MainActivity with the language and
 * introduction flags already set in freshly cleared preferences, clicks a card or button, and
 * checks the NavController's destination and arguments. Back is tested twice. With ad loads
 * succeeding, an exit sheet appears. With MobileAds.failLoads set, a toast appears and a second
 * press finishes. tearDown resets that flag and stops Koin, clearing the global Koin context that
 * the launched app set up.
 */
package com.braritec.livedigitalclock

import android.Manifest
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.callebex.smartclockdesign.app.R
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * The app's static state lives in the JVM and survives from one Robolectric test to the next,
     * so it is reset before every launch.
     */
    @Before
    fun setUp() = resetAppStatics()

    @After
    fun tearDown() {
        // failLoads is process-wide, so a test that sets it would otherwise leave every later test
        // with failing ad loads.
        MobileAds.failLoads = false
        stopKoin()
    }

    /**
     * Granting POST_NOTIFICATIONS keeps home from prompting for it. With notificationsAllowed =
     * false the permission stays denied and home opens the permission sheet, which
     * missingNotificationPermissionPromptsAndAllowRequestsIt relies on.
     */
    private fun launchHome(notificationsAllowed: Boolean = true): MainActivity {
        if (notificationsAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit writes synchronously, so both flags are stored before the launch reads them and
        // the start flow goes straight to home.
        AppStarter.clearedPrefs().edit()
            .putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .commit()
        val main = AppStarter.launchToMain()
        // Every caller assumes the test starts at home, so a start that lands elsewhere fails here
        // rather than in a later, less clear check.
        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
        return main
    }

    /**
     * Idling after the click lets any navigation the click posted finish before the caller reads
     * the destination.
     */
    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppStarter.idle()
    }

    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    @Test
    fun clockCardsOpenTheClockListOfTheirType() {
        val main = launchHome()
        // Each card must reach allClocksFragment with its own clockType argument, for example
        // neonMainCard gives "neon". Popping back and idling returns to home so the next card is
        // on screen.
        mapOf(R.id.analogMainCard to "analog", R.id.digitalMainCard to "digital",
            R.id.neonMainCard to "neon", R.id.textMainCard to "text").forEach { (card, type) ->
            main.click(card)
            assertEquals(R.id.allClocksFragment, AppStarter.destinationId(main))
            assertEquals(type, main.nav().currentBackStackEntry!!.arguments!!.getString("clockType"))
            main.nav().popBackStack()
            AppStarter.idle()
        }
    }

    @Test
    fun alarmCardOpensTheAlarmTabs() {
        val main = launchHome()
        main.click(R.id.alarmMainCard)
        assertEquals(R.id.alarmsTabsFragment, AppStarter.destinationId(main))
    }

    @Test
    fun wallpaperCardOpensTheWallpapers() {
        val main = launchHome()
        main.click(R.id.wallpaperMainCard)
        assertEquals(R.id.wallpapersFragment, AppStarter.destinationId(main))
    }

    @Test
    fun settingsButtonOpensSettings() {
        val main = launchHome()
        main.click(R.id.settingsButtonHome)
        assertEquals(R.id.clockSettingsFragment, AppStarter.destinationId(main))
    }

    @Test
    fun premiumButtonOpensThePaywallFromHome() {
        val main = launchHome()
        main.click(R.id.premiumButtonHome)
        assertEquals(R.id.billingFragment, AppStarter.destinationId(main))
        // The paywall receives the name of the screen that opened it as navFragName.
        assertEquals("homeFragment", main.nav().currentBackStackEntry!!.arguments!!.getString("navFragName"))
    }

    @Test
    fun backWithThePreloadedExitAdShowsTheExitSheetWhoseButtonExits() {
        // Ad loads succeed here, so the exit ad is preloaded and the first back press shows a
        // dialog instead of finishing. The dialog's exit button finishes the activity.
        val main = launchHome()
        main.onBackPressedDispatcher.onBackPressed()
        AppStarter.idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.exitAppExitDialogButton).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backWithoutExitAdWarnsThenExitsOnSecondPress() {
        // Set before launch so the exit ad cannot preload, and back falls to the press-twice rule.
        MobileAds.failLoads = true
        val main = launchHome()
        main.onBackPressedDispatcher.onBackPressed()
        // The first press only shows the toast and leaves the activity running. The second press
        // follows with no idle in between and finishes it.
        assertEquals(main.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun failedUpdateCheckLeavesHomeOpen() {
        val main = launchHome()
        // The extra idle lets the update check run to its end. Home must still be shown afterwards
        // and the activity must not be finishing.
        AppStarter.idle()
        assertFalse(main.isFinishing)
        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
    }

    @Test
    fun missingNotificationPermissionPromptsAndAllowRequestsIt() {
        // With the permission left ungranted, the latest dialog is the permission sheet. Allow
        // dismisses it and requests POST_NOTIFICATIONS, which the activity's shadow records.
        val main = launchHome(notificationsAllowed = false)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.allowPermissionButton).performClick()
        assertFalse(sheet.isShowing)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
    }
}
