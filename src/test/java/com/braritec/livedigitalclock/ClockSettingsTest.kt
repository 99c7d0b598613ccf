/*
 * Robolectric tests of the clock settings screen, each reached by launching the app and pressing
 * home's settings button. Every test starts from reset statics and an emptied preference store,
 * then checks one part of the screen: the language screen round trip, the snooze sheet's presets,
 * its custom value and its 1 to 60 limits, the rate dialog, and the intents started by the
 * privacy, feedback and share rows. Assertions read saved preferences, visible texts and the
 * intents Robolectric records as started.
 */
package com.braritec.livedigitalclock

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.myViews.MyCustomRatingView
import com.callebex.smartclockdesign.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ClockSettingsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Captured when the test instance is built, before the test runs, so tearDown can put the
     * default locale back.
     */
    private val startLocale = Locale.getDefault()

    private lateinit var prefs: SharedPreferences

    @Before
    fun setUp() {
        // Both resets run before any test launches the app, so the launch reads an empty store and
        // fresh statics.
        resetAppStatics()
        prefs = AppStarter.clearedPrefs()
    }

    @After
    fun tearDown() {
        // Closes the global Koin context so the next test starts without one; the default locale
        // is then restored in case a test changed it.
        stopKoin()
        Locale.setDefault(startLocale)
    }

    /** Home as the launcher reaches it, then its settings button. */
    private fun openSettings(): MainActivity {
        // Permission and the two flags are set before launch so the app reads them at start; the
        // flags must be written after clearedPrefs in setUp, which empties the store.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prefs.edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true).commit()
        val main = AppStarter.launchToMain()
        main.click(R.id.settingsButtonHome)
        // Fails early if the settings button led anywhere but the settings destination.
        assertEquals(R.id.clockSettingsFragment, AppStarter.destinationId(main))
        return main
    }

    /**
     * Idles after every click so posted work, navigation and dialog changes finish before the next
     * assertion.
     */
    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppStarter.idle()
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        AppStarter.idle()
    }

    /** The snooze sheet, opened from its settings row. */
    private fun MainActivity.openSnoozeSheet(): Dialog {
        click(R.id.SnoozeAlarmLayoutSettings)
        // isShowing is asserted so that a dismissed dialog from an earlier opening can't be
        // returned unnoticed.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /**
     * Each read takes one intent off Robolectric's queue, so consecutive calls see consecutive
     * starts; a null result fails at the non-null return type.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun languageRowOpensTheLanguageScreenAndBackShowsTheNewName() {
        val main = openSettings()
        main.click(R.id.languageLayoutSettings)
        assertEquals(R.id.languageFragment, AppStarter.destinationId(main))
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // The default true makes a missing argument fail the check, so this passes only when
        // navFromSplash is present and false.
        assertFalse(nav.currentBackStackEntry!!.arguments!!.getBoolean("navFromSplash", true))

        val list = main.findViewById<RecyclerView>(R.id.languageRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(R.id.itemLanguageRadioButton) }
            .first { it.text == "German" }.performClick()
        AppStarter.idle()
        main.click(R.id.languageApplyButton)

        assertEquals(R.id.clockSettingsFragment, AppStarter.destinationId(main))
        assertEquals("German", main.findViewById<TextView>(R.id.selectedLanguageNameText).text.toString())
        // The saved code is checked next to the shown name, so both the screen and the store must
        // reflect the choice.
        assertEquals("de", prefs.getString("PREF_SELECTED_LANGUAGE_CODE", null))
    }

    @Test
    fun snoozeChoiceIsSavedAndShown() {
        val main = openSettings()
        val sheet = main.openSnoozeSheet()
        // The -1 default in getInt makes a value that was never saved fail the checks below.
        sheet.click(R.id.snoozeOptionTwo)
        sheet.click(R.id.setButtonSnoozeAlarmDialog)
        assertEquals(10, prefs.getInt("PREF_TY_ALARM_SNOOZE_TIME", -1))
        assertEquals("10 minutes", main.findViewById<TextView>(R.id.selectedSnoozeAlarmTextView).text.toString())
        assertFalse(sheet.isShowing)

        val custom = main.openSnoozeSheet()
        // A second sheet's custom value replaces the preset saved above: 7 takes the place of 10.
        custom.findViewById<EditText>(R.id.customInput).setText("7")
        custom.click(R.id.setButtonSnoozeAlarmDialog)
        assertEquals(7, prefs.getInt("PREF_TY_ALARM_SNOOZE_TIME", -1))
        assertEquals("7 minutes", main.findViewById<TextView>(R.id.selectedSnoozeAlarmTextView).text.toString())
    }

    @Test
    fun customSnoozeMinutesStayWithinOneToSixty() {
        val sheet = openSettings().openSnoozeSheet()
        val input = sheet.findViewById<EditText>(R.id.customInput)
        val presets = sheet.findViewById<RadioGroup>(R.id.optionGroup)
        // A preset is checked first so the next step can show that typing a value clears it.
        presets.check(R.id.snoozeOptionOne)

        input.append("6")
        input.append("0")
        assertEquals("60", input.text.toString())
        // 60 is the top of the range, so it is accepted and the preset check drops to -1.
        assertEquals(-1, presets.checkedRadioButtonId)

        input.setText("")
        input.append("6")
        input.append("1")
        // Typing 1 after 6 would give 61, one over the limit, so the field keeps 6 and the
        // out-of-range toast is shown.
        assertEquals("6", input.text.toString())
        assertEquals(app.getString(R.string.snooze_minutes_out_of_range), ShadowToast.getTextOfLatestToast())

        input.setText("")
        input.append("0")
        // A lone 0 would be below the minimum of 1, so the field stays empty.
        assertEquals("", input.text.toString())

        // A digit typed before the others is checked as the value the field would hold.
        input.setText("9")
        // Inserting 1 before 9 gives 19, inside 1 to 60, so it is kept.
        input.text.insert(0, "1")
        assertEquals("19", input.text.toString())
        input.setText("5")
        // Inserting 9 before 5 gives 95, over 60, so the field keeps 5.
        input.text.insert(0, "9")
        assertEquals("5", input.text.toString())
    }

    @Test
    fun rateUsWithStarsOpensTheStoreListing() {
        val main = openSettings()
        main.click(R.id.rateUsLayoutSettings)
        val dialog = ShadowDialog.getLatestDialog()
        // Four stars is the only rating this test covers; submitting with it must open the store
        // listing and close the dialog.
        dialog.findViewById<MyCustomRatingView>(R.id.ratingView).rating = 4f
        dialog.click(R.id.submitButtonRateUs)
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected data is built from the running package name, so it follows whatever package
        // the test app has.
        assertEquals("market://details?id=${app.packageName}", intent.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun privacyFeedbackAndShareStartTheirIntents() {
        // A stand-alone mail handler is registered for SENDTO with a mailto data so the package
        // manager can resolve the feedback intent during the test.
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Mail" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        val main = openSettings()

        main.click(R.id.privacyPolicyLayoutSettings)
        assertEquals("https://privacy.example/home", nextStarted().dataString)

        main.click(R.id.feedBackLayoutSettings)
        val feedback = nextStarted()
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        // The subject is the feedback_des string followed by a space and the version text.
        assertEquals(app.getString(R.string.feedback_des) + " 1.35", feedback.getStringExtra(Intent.EXTRA_SUBJECT))

        main.click(R.id.shareLayoutSettings)
        // The share text is read from the intent nested in the started intent's EXTRA_INTENT, not
        // from the started intent itself.
        @Suppress("DEPRECATION")
        val shared = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the end of the text is checked, so any message before the store path passes.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))
    }
}
