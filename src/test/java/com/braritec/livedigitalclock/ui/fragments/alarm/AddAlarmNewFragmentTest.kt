/*
 * Drives the add and edit alarm screen end to end under Robolectric. It launches the real
 * MainActivity, puts alarms straight into the Room repository taken from Koin, and reaches the
 * list and add screen by taps. Results are checked in three places: the stored rows, the
 * PendingIntents the shadow AlarmManager holds, and toasts, dialogs and notifications. The
 * PendingIntents are matched by request code against the JSON ids in each row's alarmIdList.
 * Database work runs off the main thread, so the helpers advance the main looper in steps and poll
 * until a condition holds.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.receivers.AlarmBroadCastReceiver
import com.braritec.livedigitalclock.receivers.vibrator
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import com.callebex.smartclockdesign.app.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The add / edit alarm screen as the app reaches it: Home → alarm card → alarm tabs → add or tap. */
@RunWith(RobolectricTestRunner::class)
class AddAlarmNewFragmentTest {

    /**
     * A getter, because Robolectric gives every test a new application, so the value is looked up
     * each time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up in the global Koin context on every use, because tearDown stops that context after
     * each test.
     */
    private val repository get() = GlobalContext.get().get<MyRepository>()

    @Before
    fun setUp() {
        resetAppStatics()
        // Without these three grants, the add button would stop at a permission sheet instead of
        // opening the add screen (see AlarmsViewFragmentTest).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        // commit is synchronous, so both flags are saved before the activity reads them and launch
        // can go to Home.
        AppStarter.clearedPrefs().edit()
            .putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .commit()
    }

    @After
    fun tearDown() {
        // Stops the sound the ring test starts when it calls the receiver, before Koin is stopped.
        AlarmBroadCastReceiver.stopAlarmPlayback()
        stopKoin()
    }

    /**
     * Polls up to 100 times. Each round moves the looper clock 100 ms and sleeps 10 ms of real
     * time so Room's threads can finish. That gives about 10 s of looper time before failing.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        error("condition not reached")
    }

    /**
     * Blocks the test on the IO dispatcher until the rows are read, keeping the query off the main
     * thread.
     */
    private fun stored(): List<EntityAlarm> = runBlocking(Dispatchers.IO) { repository.fetchAllAlarmsDirect() }

    /**
     * Request codes of every PendingIntent still scheduled, sorted so they can be compared with
     * the sorted ids from alarmIdList.
     */
    private fun scheduledCodes() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .map { shadowOf(it.operation).requestCode }.sorted()

    /** Home's alarm card, then the alarm list of the tabs; [alarms] are stored first. */
    private fun openList(vararg alarms: EntityAlarm): Pair<AppCompatActivity, View> {
        val main = AppStarter.launchToMain()
        // Stored after launch but before the list opens, so the list shows them on its first load.
        runBlocking(Dispatchers.IO) { alarms.forEach { repository.addAlarm(it) } }
        main.findViewById<View>(R.id.alarmMainCard).performClick()
        lateinit var list: View
        // The list fragment sits two NavHostFragments deep: the main host shows the tabs fragment,
        // and that fragment's own host shows the list. The wait ends only when the adapter holds
        // as many rows as were stored.
        idleUntil {
            val tabs = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
            val tabsHost = tabs?.childFragmentManager?.findFragmentById(R.id.fragment_container_view) as NavHostFragment?
            val view = (tabsHost?.childFragmentManager?.primaryNavigationFragment as Fragment?)?.view
            // The also clause saves the view into list and is always non-null, so the result
            // depends only on the row count.
            view?.findViewById<RecyclerView>(R.id.alarmListRC)?.adapter?.itemCount == alarms.size && view.also { list = it } != null
        }
        AppStarter.idle() // past the click debounce of the Home card
        return main to list
    }

    private fun AppCompatActivity.addScreen(): View {
        // Navigation happens after the click has been handled, so this waits for the main graph to
        // reach the add screen. It then idles once more so the fragment's view exists.
        idleUntil { AppStarter.destinationId(this) == R.id.addAlarmNewFragment }
        AppStarter.idle()
        return (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun View.picker(id: Int) = findViewById<NumberPicker>(id)

    @Test
    fun addButtonSavesAndSchedulesARingOnceAlarm() {
        val (main, list) = openList()
        list.findViewById<View>(R.id.addAlarmFAB).performClick()
        val screen = main.addScreen()
        // Seven thirty with amPmPicker at 1. The stored row must hold these three values exactly.
        screen.picker(R.id.hourPicker).value = 7
        screen.picker(R.id.minutePicker).value = 30
        screen.picker(R.id.amPmPicker).value = 1
        screen.findViewById<EditText>(R.id.labelText).setText("Tea")
        screen.findViewById<View>(R.id.doneAddAlarmButton).performClick()
        // The save runs off the main thread, so the row appears only after some idling.
        idleUntil { stored().isNotEmpty() }

        val alarm = stored().single()
        assertEquals(listOf(7, 30, 1), listOf(alarm.alarmHour, alarm.alarmMinute, alarm.alarmAMPM))
        assertEquals("Tea", alarm.description)
        assertTrue(alarm.alarmRingOnce && alarm.alarmState)
        // A ring-once alarm stores today's day of week as a one-item JSON list, for example [3] on
        // a Tuesday, since Calendar counts Sunday as 1.
        assertEquals("[${Calendar.getInstance().get(Calendar.DAY_OF_WEEK)}]", alarm.daysOfWeek)
        // A ring-once alarm has one request code, and it must be the only PendingIntent scheduled.
        val code = Gson().fromJson(alarm.alarmIdList, Array<Int>::class.java).single()
        assertEquals(listOf(code), scheduledCodes())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm will ring in"))
        // After saving, the screen goes back to the alarm tabs.
        idleUntil { AppStarter.destinationId(main) == R.id.alarmsTabsFragment }
    }

    @Test
    fun editingARepeatAlarmCancelsItsOldSchedule() {
        // A repeat alarm for Calendar days 2 and 4 (Monday and Wednesday), with one request code
        // per day: 101 and 102.
        val gym = EntityAlarm(
            alarmIdList = "[101,102]", description = "Gym", alarmHour = 7, alarmMinute = 30,
            alarmSecond = 0, alarmAMPM = 0, daysOfWeek = "[2,4]", vibrationEnabled = true,
            alarmState = true, alarmRingOnce = false, alarmRingtoneResId = 0,
            mission = Gson().toJson(MissionModel(type = 6, levelEnum = 0, repetition = 1))
        )
        // Scheduled before the screen opens, so the edit has two live PendingIntents to replace.
        AlarmHelper.setRepeatAlarm(app, gym)
        val (main, list) = openList(gym)
        val rv = list.findViewById<RecyclerView>(R.id.alarmListRC)
        // The RecyclerView has no real size here, so it is measured and laid out at 1080x1920 by
        // hand. Without that, there is no view holder at position 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val screen = main.addScreen()
        // Opening an existing alarm fills the pickers and the label from its row.
        assertEquals(7, screen.picker(R.id.hourPicker).value)
        assertEquals("Gym", screen.findViewById<EditText>(R.id.labelText).text.toString())
        screen.picker(R.id.minutePicker).value = 45
        screen.findViewById<View>(R.id.doneAddAlarmButton).performClick()
        // Waits for the edited minute, not just any row, because the old row is stored from the
        // start.
        idleUntil { stored().single().alarmMinute == 45 }

        val alarm = stored().single()
        assertEquals("[2,4]", alarm.daysOfWeek)
        val codes = Gson().fromJson(alarm.alarmIdList, Array<Int>::class.java).sorted()
        assertEquals(2, codes.size)
        // The scheduled codes must equal the row's codes exactly, so an old PendingIntent left
        // with another code makes this fail.
        assertEquals(codes, scheduledCodes())
    }

    private fun dialogClick(id: Int) {
        // Always acts on the newest dialog. The idle afterwards lets the next dialog open.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        AppStarter.idle()
    }

    /** The type row's dialog with "recurring", then the days dialog: [days] tapped, then OK. */
    private fun View.chooseRepeat(vararg days: Int) {
        // Opens the alarm type dialog. Choosing recurring and pressing its OK opens the days
        // dialog.
        findViewById<View>(R.id.alarmTypeLayoutAddAlarm).performClick()
        AppStarter.idle()
        dialogClick(R.id.radio_recurring)
        dialogClick(R.id.okButtonAlarmTypeDialog)
        // Each id toggles one day. With none tapped, OK runs into the check for an empty choice.
        days.forEach { dialogClick(it) }
        dialogClick(R.id.okButtonRepeatDaysDialog)
    }

    @Test
    fun repeatWithNoDayShowsTheError() {
        val (main, list) = openList()
        list.findViewById<View>(R.id.addAlarmFAB).performClick()
        main.addScreen().chooseRepeat()
        // An empty day choice is refused with this toast.
        assertEquals(app.getString(R.string.select_at_least_one_day), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun repeatAlarmIsScheduledForEachChosenDay() {
        val (main, list) = openList()
        list.findViewById<View>(R.id.addAlarmFAB).performClick()
        val screen = main.addScreen()
        screen.chooseRepeat(R.id.mondayTVRepeat, R.id.wednesdayTVRepeat)
        screen.findViewById<View>(R.id.doneAddAlarmButton).performClick()
        // The alarms are set once the row is stored, on the main thread.
        idleUntil { scheduledCodes().isNotEmpty() }

        val alarm = stored().single()
        // Monday and Wednesday are stored as Calendar's 2 and 4.
        assertEquals("[2,4]", alarm.daysOfWeek)
        assertTrue(!alarm.alarmRingOnce)
        assertEquals(Gson().fromJson(alarm.alarmIdList, Array<Int>::class.java).sorted(), scheduledCodes())
        // One PendingIntent for each chosen day.
        assertEquals(2, scheduledCodes().size)
    }

    @Test
    fun addedRepeatAlarmRingsAndIsSetAgainForNextWeek() {
        val (main, list) = openList()
        list.findViewById<View>(R.id.addAlarmFAB).performClick()
        val screen = main.addScreen()
        val now = Calendar.getInstance()
        // Calendar.HOUR is 0 at twelve o'clock, and the hour picker shows that as 12.
        screen.picker(R.id.hourPicker).value = now[Calendar.HOUR].let { if (it == 0) 12 else it }
        screen.picker(R.id.minutePicker).value = now[Calendar.MINUTE]
        screen.picker(R.id.amPmPicker).value = now[Calendar.AM_PM]
        screen.findViewById<EditText>(R.id.labelText).setText("Run")
        // Only today is chosen. DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes
        // this Sunday-first list.
        screen.chooseRepeat(listOf(R.id.sundayTVRepeat, R.id.mondayTVRepeat, R.id.tuesdayTVRepeat, R.id.wednesdayTVRepeat,
            R.id.thursdayTVRepeat, R.id.fridayTVRepeat, R.id.saturdayTVRepeat)[now[Calendar.DAY_OF_WEEK] - 1])
        screen.findViewById<View>(R.id.doneAddAlarmButton).performClick()
        idleUntil { scheduledCodes().isNotEmpty() }

        // AlarmManager's broadcast when the minute comes; the alarm is spent once it fires.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The single scheduled alarm. Its PendingIntent holds the intent the receiver gets.
        val due = alarms.scheduledAlarms.single().operation
        // Cancelled first, so the only alarm left afterwards is the one the receiver sets for next
        // week.
        app.getSystemService(AlarmManager::class.java).cancel(due)
        // Calls the receiver directly with the saved intent, standing in for the broadcast at
        // trigger time.
        AlarmBroadCastReceiver().onReceive(app, shadowOf(due).savedIntent)
        // Waits until the new schedule exists and the vibrator the receiver uses is running.
        idleUntil { alarms.scheduledAlarms.isNotEmpty() && vibrator?.let { shadowOf(it).isVibrating } == true }

        // Exactly one notification is posted, and its text is the label.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Run", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(AlarmOverlayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val left = alarms.scheduledAlarms.single().triggerAtTime - System.currentTimeMillis()
        // The next trigger must be seven days ahead (604,800,000 ms), less at most two minutes.
        // The alarm was set on the current minute, and test time passes before this check.
        assertTrue("$left", left in (7 * 24 * 3_600_000L - 120_000)..(7 * 24 * 3_600_000L))
    }
}
