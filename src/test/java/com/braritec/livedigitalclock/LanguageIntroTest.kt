/*
 * Robolectric tests of the start flow's language picker and introduction pager, driven the way a
 * user would drive them. Each test starts from cleared preferences. pickAndApply clicks a language
 * row's radio button, idles, then presses Apply. The tests then check the saved
 * PREF_SELECTED_LANGUAGE_* values, the activity's locale, the texts now shown and the navigation
 * destination. Applying a language changes the JVM default Locale, so tearDown restores the locale
 * captured when the test instance was built, besides stopping Koin.
 */
package com.braritec.livedigitalclock

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.callebex.smartclockdesign.app.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageIntroTest {

    /**
     * JUnit builds a new instance for each test, so this reads the default locale before the test
     * changes it.
     */
    private val startLocale = Locale.getDefault()

    private lateinit var prefs: SharedPreferences

    @Before
    fun setUp() {
        // These are the preferences the app itself writes, because the tests later read the
        // language values the app saved here. Emptying them makes each test begin as a first
        // start.
        prefs = AppStarter.clearedPrefs()
        // The click debounce keeps its last time across tests, while each test's clock starts again.
        Class.forName("com.braritec.livedigitalclock.utils.extensions.SafetyExtensionsKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(startLocale)
    }

    private fun click(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        AppStarter.idle()
    }

    /**
     * Only rows currently laid out are children of the RecyclerView, so the named language must be
     * on screen. first throws NoSuchElementException when no row's text matches.
     */
    private fun languageRow(main: MainActivity, name: String): RadioButton {
        val list = main.findViewById<RecyclerView>(R.id.languageRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(R.id.itemLanguageRadioButton) }
            .first { it.text == name }
    }

    /**
     * The idle between the row click and Apply lets the selection be recorded before Apply reads
     * it.
     */
    private fun pickAndApply(main: MainActivity, name: String) {
        languageRow(main, name).performClick()
        AppStarter.idle()
        click(main, R.id.languageApplyButton)
    }

    @Test
    fun firstStartPicksLanguageAndGoesOnToIntroduction() {
        val main = AppStarter.launchToMain()
        assertEquals(R.id.languageFragment, AppStarter.destinationId(main))
        // On a first start, English is the preselected row.
        assertTrue(languageRow(main, "English").isChecked)

        pickAndApply(main, "French")

        assertEquals(R.id.introductionFragment, AppStarter.destinationId(main))
        // Apply stores both the code and the name, and switches the activity's configuration to
        // the chosen locale.
        assertEquals("fr", prefs.getString("PREF_SELECTED_LANGUAGE_CODE", null))
        assertEquals("French", prefs.getString("PREF_SELECTED_LANGUAGE_NAME", null))
        assertEquals("fr", main.resources.configuration.locales[0].language)
    }

    /** The texts that the screen shows now. */
    private fun texts(main: MainActivity): List<String> {
        // Walks the decor view tree depth first and keeps the text of every TextView for which
        // isShown is true. isShown is false when the view or any ancestor is not visible, so
        // hidden texts are left out.
        val all = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) all += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(main.window.decorView)
        return all
    }

    @Test
    fun chosenLanguageShowsItsTextsAndEnglishBringsThemBack() {
        val main = AppStarter.launchToMain()
        pickAndApply(main, "French")
        // After Apply, the introduction shows French strings. Skip then reaches home, whose card
        // label reads "Analogique".
        assertTrue("Comment ça marche" in texts(main))
        click(main, R.id.skipButtonIntro)
        assertTrue("Analogique" in texts(main))

        // From Settings the new language shows there, then at Home.
        for ((name, settings, home) in listOf(Triple("German", "Allgemein", "Hintergründe"), Triple("English", "General", "Wallpapers"))) {
            // Each round opens the language list from Settings, applies a language and expects
            // Settings redrawn in it. Back then shows home in the same language, for example
            // German gives "Allgemein" then "Hintergründe". The English round ends the test with
            // the default texts back.
            click(main, R.id.settingsButtonHome)
            click(main, R.id.languageLayoutSettings)
            pickAndApply(main, name)
            assertTrue(settings in texts(main))
            main.onBackPressedDispatcher.onBackPressed()
            AppStarter.idle()
            assertTrue(home in texts(main))
        }
    }

    @Test
    fun introductionPagesWithNextReachHome() {
        // Only the language flag is set, so the start lands on the introduction.
        prefs.edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true).commit()
        val main = AppStarter.launchToMain()
        assertEquals(R.id.introductionFragment, AppStarter.destinationId(main))

        // Two taps on the arrow move the pager from page 0 to page 2. There the text button is
        // visible, and pressing it reaches home and stores PREF_TY_INTRO_FRAGMENT_SHOWN.
        click(main, R.id.nextImageButtonIntro)
        click(main, R.id.nextImageButtonIntro)
        assertEquals(2, main.findViewById<ViewPager>(R.id.vpIntro).currentItem)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nextTextButtonIntro).visibility)
        click(main, R.id.nextTextButtonIntro)

        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
        assertTrue(prefs.getBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", false))
    }

    @Test
    fun introductionSkipReachesHome() {
        prefs.edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true).commit()
        val main = AppStarter.launchToMain()

        click(main, R.id.skipButtonIntro)

        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
    }

    @Test
    fun languageOpenedOutsideStartFlowSavesAndGoesBack() {
        // French is stored as the saved choice, so the list opened below must show it checked.
        prefs.edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true).putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .putString("PREF_SELECTED_LANGUAGE_CODE", "fr").putString("PREF_SELECTED_LANGUAGE_NAME", "French").commit()
        val main = AppStarter.launchToMain()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // navFromSplash false opens the language screen as a screen reached from inside the app.
        // It then shows a back button, and Apply returns to home instead of moving on to the
        // introduction.
        nav.navigate(R.id.languageFragment, bundleOf("navFromSplash" to false))
        AppStarter.idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.backButtonLanguage).visibility)
        assertTrue(languageRow(main, "French").isChecked)

        pickAndApply(main, "German")

        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
        assertEquals("German", prefs.getString("PREF_SELECTED_LANGUAGE_NAME", null))
        assertEquals("de", prefs.getString("PREF_SELECTED_LANGUAGE_CODE", null))
    }

    @Test
    fun savedLanguageIsAppliedOnNextStart() {
        pickAndApply(AppStarter.launchToMain(), "French")
        // A new process starts with the device's language.
        Locale.setDefault(startLocale)
        // Both the default Locale and the application's resource configuration go back to the
        // starting locale. After that, only the saved PREF_SELECTED_LANGUAGE_CODE can bring French
        // back at the next launch.
        val app = RuntimeEnvironment.getApplication()
        val config = android.content.res.Configuration(app.resources.configuration).apply { setLocale(startLocale) }
        @Suppress("DEPRECATION")
        app.resources.updateConfiguration(config, app.resources.displayMetrics)

        val main = AppStarter.launchToMain()

        assertEquals("fr", main.resources.configuration.locales[0].language)
    }

    @Test
    fun startFlowGoesLanguageThenIntroductionThenHome() {
        // Preferences are not cleared between these three launches. Reaching the language screen,
        // then the introduction, stores the flag that makes the next launch go one step further.
        assertEquals(R.id.languageFragment, AppStarter.destinationId(AppStarter.launchToMain()))
        assertEquals(R.id.introductionFragment, AppStarter.destinationId(AppStarter.launchToMain()))
        assertEquals(R.id.homeFragment, AppStarter.destinationId(AppStarter.launchToMain()))
    }
}
