/*
 * Tests the sound, snooze and missions sheets of the add alarm screen, reached by launching
 * MainActivity and tapping Home's alarm card and then the add button. Sheets come from
 * ShadowDialog.getLatestDialog and spinner menus from the latest popup window. Every click is
 * followed by 600 ms of looper time so debounced handlers run. The add fragment is kept in a field
 * so its mediaPlayer can be reached. saved() taps Done and polls Room until exactly one row is
 * stored, and each test checks that row.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.utils.MissionUtils
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.callebex.smartclockdesign.app.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The sound, snooze and missions sheets of the add alarm screen: Home → alarm card → add. */
@RunWith(RobolectricTestRunner::class)
class AddAlarmSheetsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppStatics()
        // Granted up front so the add button goes straight to the add screen instead of a
        // permission sheet.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        // commit writes synchronously, so the flags are set before the activity launches.
        AppStarter.clearedPrefs().edit()
            .putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .commit()
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper past the click debounce. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun View.clickAndIdle() {
        performClick()
        idle()
    }

    /**
     * Always the newest dialog, so each call acts on the sheet the previous click opened.
     */
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).clickAndIdle()

    /** Idles until [found] gives a value (the app's database work runs off the main thread). */
    private fun <T : Any> waitFor(found: () -> T?): T {
        // Up to 50 rounds of 600 ms of looper time plus a 10 ms real sleep, about 30 s of looper
        // time before failing.
        repeat(50) {
            idle()
            found()?.let { return it }
            Thread.sleep(10)
        }
        error("not reached")
    }

    /**
     * Set by openAddScreen. Reading it before that throws.
     */
    private lateinit var fragment: AddAlarmNewFragment

    private fun openAddScreen(): View {
        val main = AppStarter.launchToMain()
        main.findViewById<View>(R.id.alarmMainCard).clickAndIdle()
        // The add button belongs to the alarm list, which exists only after navigation, so it is
        // waited for before the tap.
        waitFor { main.findViewById<View>(R.id.addAlarmFAB) }.clickAndIdle()
        // The safe cast gives null until the main host's current fragment is the add screen, which
        // keeps waitFor polling.
        fragment = waitFor {
            (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? AddAlarmNewFragment
        }
        idle()
        return fragment.requireView()
    }

    /** Done, then the alarm as Room stores it. */
    private fun View.saved(): EntityAlarm {
        findViewById<View>(R.id.doneAddAlarmButton).performClick()
        val repository = GlobalContext.get().get<MyRepository>()
        // singleOrNull keeps polling while the table is empty, and also while it holds two rows. A
        // duplicate save therefore ends in the not reached error.
        return waitFor { runBlocking(Dispatchers.IO) { repository.fetchAllAlarmsDirect() }.singleOrNull() }
    }

    @Test
    fun soundPickerPlaysThePreviewStopsItAndSavesTheChoice() {
        // Every data source reports 1000 ms with no prepare delay, so the preview can start
        // playing under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val screen = openAddScreen()
        screen.findViewById<View>(R.id.alarmSoundLayoutAddAlarm).clickAndIdle()
        dialogClick(R.id.alarm_sound2)
        val player = fragment.mediaPlayer!!
        assertTrue(player.isPlaying)
        // The second sound option plays raw alarm_sound_5. The option number and the raw file
        // differ, so the file is checked by its URI.
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.alarm_sound_5}")),
            shadowOf(player).dataSource)

        dialogClick(R.id.okButtonAlarmSoundDialog)
        // OK stops the preview and puts the second sound's name in the label.
        assertTrue(!player.isPlaying)
        assertEquals(app.getString(R.string.alarm_2), screen.findViewById<TextView>(R.id.alarmSelectedSoundLabelTVAddAlarm).text)
        // The row stores the option number 2, not the raw resource id.
        assertEquals(2, screen.saved().alarmRingtoneResId)
    }

    @Test
    fun snoozeSheetChoiceIsKeptWhenTheAlarmIsSaved() {
        val screen = openAddScreen()
        screen.findViewById<View>(R.id.alarmSnoozeLayoutAddAlarm).clickAndIdle()
        // The second snooze option. Set copies it to the label.
        dialogClick(R.id.snoozeOptionTwo)
        dialogClick(R.id.setButtonSnoozeAlarmDialog)
        assertEquals("10 minutes", screen.findViewById<TextView>(R.id.alarmSelectedSnoozeLabelTVAddAlarm).text.toString())
        screen.saved()
        // Snooze time is not a column of the row. Saving writes it to this preference, which is
        // read with 1 as the default.
        assertEquals(10, MyTinyDB.getInstance(app).preferences.getInt("PREF_TY_ALARM_SNOOZE_TIME", 1))
    }

    /** The missions sheet, with the customise panel of the mission at [position] open. */
    private fun View.openMissionPanel(position: Int): Dialog {
        // Tapping the row at position opens that mission's customise panel inside the same sheet.
        findViewById<View>(R.id.alarmMissionsLayoutAddAlarm).clickAndIdle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(position)!!.itemView.clickAndIdle()
        return sheet
    }

    @Test
    fun missionsSheetChoiceWithLevelAndTimesIsSavedWithTheAlarm() {
        val screen = openAddScreen()
        val sheet = screen.openMissionPanel(0)
        sheet.findViewById<View>(R.id.levelsSpinnerMathMission).clickAndIdle()
        // The level spinner opens a popup window, and its hard entry is chosen.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.txt_hard).clickAndIdle()
        sheet.findViewById<View>(R.id.timesSpinnerMathMission).clickAndIdle()
        val times = shadowOf(app).latestPopupWindow
        times.contentView.findViewById<NumberPicker>(R.id.times_spinner).value = 3
        times.dismiss()
        sheet.findViewById<View>(R.id.doneButtonMathMission).clickAndIdle()
        // Done on the panel brings the sheet back to its mission list.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.missionsIncludeLayout).visibility)
        // This button in the list view hands the chosen mission to the add screen, as its label
        // then shows.
        sheet.findViewById<View>(R.id.cantSolveBtn).clickAndIdle()
        assertEquals(app.getString(R.string.mission_label_math),
            screen.findViewById<TextView>(R.id.alarmSelectedMissionLabelTVAddAlarm).text.toString())
        // The mission is stored as JSON: type 0 (the first row), level Hard and 3 times.
        // MissionModel is built by position, so its constructor order must match these four
        // values.
        assertEquals(MissionModel(0, "Hard", 2, 3), Gson().fromJson(screen.saved().mission, MissionModel::class.java))
    }

    /** A back press as the system sends it to the sheet: key down, then up. */
    private fun Dialog.back() {
        // Both events are needed, because a dialog acts on back at key up only after it has
        // tracked the matching key down.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    @Test
    fun backFromAPanelShowsTheListWithThePreviewThatOpensThePanelAgain() {
        val screen = openAddScreen()
        val sheet = screen.openMissionPanel(0)
        // The mission list, the preview of the chosen mission and the math panel.
        val (list, preview, panel) = listOf(R.id.missionsIncludeLayout, R.id.firstMissionPreview, R.id.mathMissionIncludeLayout)
            .map { sheet.findViewById<View>(it) }
        sheet.back()
        // Back from a panel shows the list, and the preview of the chosen mission stays visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(list, preview, panel).map { it.visibility })
        preview.clickAndIdle()
        // The preview opens the same panel again.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(list, panel).map { it.visibility })
        sheet.back()
        // The first back leaves the panel, and the second closes the sheet while keeping the
        // mission.
        sheet.back()
        assertFalse(sheet.isShowing)
        assertEquals(app.getString(R.string.mission_label_math),
            screen.findViewById<TextView>(R.id.alarmSelectedMissionLabelTVAddAlarm).text.toString())
    }

    @Test
    fun enterTextPanelRandomButtonShowsAnotherWordAndClearsTheAnswer() {
        // Position 5 opens the enter-text panel.
        val sheet = openAddScreen().openMissionPanel(5)
        val answer = sheet.findViewById<EditText>(R.id.userEditTextEnterTextMission)
        answer.setText("Cha")
        sheet.findViewById<View>(R.id.randomButton).clickAndIdle()
        assertEquals("", answer.text.toString())
        // The word is random, so only membership in MissionUtils' word list is checked.
        assertTrue(sheet.findViewById<TextView>(R.id.wordText).text.toString() in MissionUtils().words)
    }
}
