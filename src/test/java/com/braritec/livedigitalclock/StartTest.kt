/*
 * Launch tests of where the start lands. A first run with emptied preferences reaches the language
 * screen. A run with both the language and introduction flags set reaches home, and the splash has
 * finished by then. stopKoin after each test clears the Koin context the launched app set up.
 */
package com.braritec.livedigitalclock

import com.callebex.smartclockdesign.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstRunReachesLanguageScreen() {
        AppStarter.clearedPrefs()
        val main = AppStarter.launchToMain()
        assertEquals(R.id.languageFragment, AppStarter.destinationId(main))
    }

    @Test
    fun laterRunPastLanguageAndIntroReachesHome() {
        AppStarter.clearedPrefs().edit()
            .putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .commit()
        val main = AppStarter.launchToMain()
        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
        // Back from the first screen leaves the app rather than the splash that started it.
        assertTrue(AppStarter.splash.isFinishing)
    }
}
