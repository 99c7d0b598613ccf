/*
 * Tests the alarms tab: how a stored row is shown, the switch that stores and schedules or
 * cancels, the permission sheets add shows when something is missing, and deleting rows. Each test
 * launches MainActivity, stores rows through the Koin repository and navigates to the alarm tabs.
 * It then waits until the list's adapter has as many rows as were stored. The screen field keeps
 * the AlarmsViewFragment found on the way, for its binding and navController. Scheduling is
 * checked by the request codes the shadow AlarmManager holds.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.Manifest
import android.app.AlarmManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.viewHolders.AlarmsViewViewHolder
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The alarm list as the app reaches it: MainActivity's graph → alarm tabs → the alarms tab. */
@RunWith(RobolectricTestRunner::class)
class AlarmsViewFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = app.getSystemService(AlarmManager::class.java)
    private val repository get() = GlobalContext.get().get<MyRepository>()

    /**
     * A 7:30 AM repeat alarm for Calendar days 2 and 4 with request codes 101 and 102. on decides
     * whether it starts switched on.
     */
    private fun gym(on: Boolean) = EntityAlarm(
        alarmIdList = "[101,102]", description = "Gym", alarmHour = 7, alarmMinute = 30,
        alarmSecond = 0, alarmAMPM = 0, daysOfWeek = "[2,4]", vibrationEnabled = true,
        alarmState = on, alarmRingOnce = false, alarmRingtoneResId = 1,
        mission = Gson().toJson(MissionModel(type = 1, levelEnum = 0, repetition = 3))
    )

    @Before
    fun setUp() {
        com.braritec.livedigitalclock.resetAppStatics()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The overlay permission is not set here, so each test decides whether add shows a sheet
        // or the add screen.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        com.braritec.livedigitalclock.AppStarter.clearedPrefs().edit()
            .putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .commit()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The same polling as in the other alarm tests: 100 rounds of 100 ms of looper time, each with
     * a 10 ms real sleep.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        error("condition not reached")
    }

    private lateinit var main: MainActivity
    private lateinit var screen: AlarmsViewFragment

    /** Stores the alarms, opens the alarm tabs from the main graph and returns the list's first row. */
    private fun openList(vararg alarms: EntityAlarm) = openScreen(*alarms).firstRow()

    private fun RecyclerView.firstRow(): AlarmsViewViewHolder {
        // Laid out at 1080x1920 so the first row gets a view holder. The cast fails if that holder
        // is of another type.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(0) as AlarmsViewViewHolder
    }

    private fun openScreen(vararg alarms: EntityAlarm): RecyclerView {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Added after launch but before the tabs open, so the list loads them on its first query.
        runBlocking(Dispatchers.IO) { alarms.forEach { repository.addAlarm(it) } }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.alarmsTabsFragment)
        lateinit var list: RecyclerView
        // The chain goes two hosts deep and assigns screen and list as it resolves. With no alarms
        // stored, an empty list matches at once.
        idleUntil {
            val tabs = host.childFragmentManager.primaryNavigationFragment
            val tabsHost = tabs?.childFragmentManager?.findFragmentById(R.id.fragment_container_view) as NavHostFragment?
            (tabsHost?.childFragmentManager?.primaryNavigationFragment as AlarmsViewFragment?)?.also { screen = it }?.view
                ?.findViewById<RecyclerView>(R.id.alarmListRC)?.also { list = it }?.adapter?.itemCount == alarms.size
        }
        return list
    }

    private fun stored(): List<EntityAlarm> = runBlocking(Dispatchers.IO) { repository.fetchAllAlarmsDirect() }

    private fun scheduledCodes() = shadowOf(alarmManager).scheduledAlarms.map { shadowOf(it.operation).requestCode }.sorted()

    @Test
    fun storedAlarmShowsInTheList() {
        val row = openList(gym(on = true)).binding
        // Hour and minute are zero-padded, and alarmAMPM 0 shows the am string.
        assertEquals("07:30", row.alarmTimeTextView.text.toString())
        assertEquals(app.getString(R.string.am), row.amPmTextView.text.toString())
        // Days [2,4] become the Monday and Wednesday names, joined by a comma and a space.
        assertEquals("${app.getString(R.string.mon)}, ${app.getString(R.string.wed)}", row.daysOfWeekTextView.text.toString())
        assertEquals("Gym", row.alarmDescriptionTextView.text.toString())
        assertTrue(row.alarmSwitch.isChecked)
        // Full alpha marks an alarm that is switched on.
        assertEquals(1f, row.alarmTimeTextView.alpha)
    }

    @Test
    fun switchStoresTheStateAndSchedulesOrCancels() {
        val row = openList(gym(on = false))
        row.binding.alarmSwitch.performClick()
        idleUntil { stored().single().alarmState }
        // Switching on schedules one PendingIntent for each code in alarmIdList.
        assertEquals(listOf(101, 102), scheduledCodes())

        row.binding.alarmSwitch.performClick()
        idleUntil { !stored().single().alarmState }
        // Switching off cancels both intents.
        assertEquals(emptyList<Int>(), scheduledCodes())
    }

    /** Taps the first-time add button and the allow button of the sheet it opens; returns that sheet's title. */
    private fun allowSheetOfAdd(): String {
        // A second of looper time first, so the button's click debounce from an earlier tap has
        // run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.firstTimeAddAlarmButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.allowPermissionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet.findViewById<TextView>(R.id.permissionTitle).text.toString()
    }

    @Test
    fun eachMissingPermissionSheetLeadsToItsSetting() {
        // With all three missing, each add shows one sheet, in this order: notifications, exact
        // alarms, overlay.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        ShadowSettings.setCanDrawOverlays(false)
        openScreen()

        assertEquals(app.getString(R.string.enable_permission), allowSheetOfAdd())
        // Notifications are asked for through the runtime permission request.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        // Once one is granted, the next add shows the next missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(app.getString(R.string.schedule_exact_alarm), allowSheetOfAdd())
        // Exact alarms and overlay instead open their settings screens for this package.
        shadowOf(main).nextStartedActivity.run {
            assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, action)
            assertEquals("package:${app.packageName}", dataString)
        }

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        assertEquals(app.getString(R.string.draw_over_alarm), allowSheetOfAdd())
        shadowOf(main).nextStartedActivity.run {
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, action)
            assertEquals("package:${app.packageName}", dataString)
        }
    }

    @Test
    fun withAllPermissionsAddOpensTheAddScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        openScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.firstTimeAddAlarmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addAlarmNewFragment, screen.navController.currentDestination?.id)
    }

    @Test
    fun deleteAsksThenRemovesTheAlarmAndCancelsIt() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        // Scheduled beforehand, so the delete has codes 101 and 102 to cancel.
        AlarmHelper.setRepeatAlarm(app, gym(on = true))
        val row = openList(gym(on = true))
        // A long press opens the delete dialog.
        row.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButtonDeleteAlarmDialog).performClick()
        idleUntil { stored().isEmpty() }
        assertEquals(emptyList<Int>(), scheduledCodes())
        // The dialog closes once the delete is confirmed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun afterADeleteTheOtherRowsKeepTheirLabels() {
        // The unlabelled alarm is stored last, so it is the first row.
        val list = openScreen(gym(on = true), gym(on = true).copy(description = ""))
        list.firstRow().itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButtonDeleteAlarmDialog).performClick()
        // Waits on the adapter rather than the table, because the labels checked next are in the
        // list's rows.
        idleUntil { list.adapter?.itemCount == 1 }
        val label = list.firstRow().binding.alarmDescriptionTextView
        assertEquals("Gym", label.text.toString())
        // The remaining row still shows Gym with its label visible, although the deleted row had
        // an empty label.
        assertEquals(View.VISIBLE, label.visibility)
    }
}
