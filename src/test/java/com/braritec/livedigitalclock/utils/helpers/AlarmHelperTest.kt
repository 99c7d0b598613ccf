/*
 * Robolectric tests of how AlarmHelper schedules alarms with AlarmManager. Each test builds an
 * EntityAlarm in the app's 12-hour form from a time offset from now and schedules it. It then
 * reads Robolectric's list of scheduled alarms to check the trigger's hour, minute and zero
 * seconds, and how far ahead the trigger lies. cancelAlarms with the same ids must remove what was
 * set, which also keeps each loop pass to a single alarm.
 */
package com.braritec.livedigitalclock.utils.helpers

import android.app.AlarmManager
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmHelperTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val scheduled get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    private val hour = 3_600_000L
    private val day = 24 * hour

    /**
     * Lets the shadow AlarmManager report that exact alarms may be scheduled.
     */
    @Before
    fun setUp() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    @After
    fun tearDown() = stopKoin()

    /** The alarm's time as the app stores it: 12-hour clock, AM/PM, at [offsetMs] from now. */
    private fun at(offsetMs: Long) = Calendar.getInstance().apply { timeInMillis += offsetMs }

    private fun alarm(time: Calendar, ids: String, days: String, ringOnce: Boolean) = EntityAlarm(
        alarmIdList = ids, description = "", alarmHour = time[Calendar.HOUR].let { if (it == 0) 12 else it },
        alarmMinute = time[Calendar.MINUTE], alarmSecond = 0, alarmAMPM = time[Calendar.AM_PM],
        daysOfWeek = days, vibrationEnabled = false, alarmState = true, alarmRingOnce = ringOnce,
        alarmRingtoneResId = 0, mission = ""
    )

    private fun assertAt(trigger: Long, time: Calendar) {
        val c = Calendar.getInstance().apply { timeInMillis = trigger }
        assertEquals(time[Calendar.HOUR_OF_DAY], c[Calendar.HOUR_OF_DAY])
        // Only hour and minute are compared; the date is checked through the distance from now.
        assertEquals(time[Calendar.MINUTE], c[Calendar.MINUTE])
        assertEquals(0, c[Calendar.SECOND])
    }

    @Test
    fun ringOnceRingsAtItsNextTimeWithinADay() {
        for (offset in listOf(-hour, hour)) {
            val time = at(offset)
            val a = alarm(time, "[7]", "[${time[Calendar.DAY_OF_WEEK]}]", ringOnce = true)
            AlarmHelper.setRingOnceAlarm(app, a, a.alarmHour, a.alarmMinute, 0, a.alarmAMPM, "", false, 7, 0)
            val left = scheduled.single().triggerAtTime - System.currentTimeMillis()
            assertAt(scheduled.single().triggerAtTime, time)
            // Seconds are dropped from the alarm. At 10:15:40, an offset of minus one hour rings
            // tomorrow at 09:15:00, 22 h 59 min 20 s ahead, and plus one hour rings today at
            // 11:15:00, 59 min 20 s ahead.
            assertTrue("$offset: $left", if (offset < 0) left in (day - 2 * hour)..day else left in 0..(hour + 60_000))
            AlarmHelper.cancelAlarms(app, listOf(7), "")
        }
    }

    @Test
    fun repeatSetsOneAlarmPerDayOnItsWeekdayAndATimePastTodayGoesToNextWeek() {
        val time = at(-hour)
        val today = time[Calendar.DAY_OF_WEEK]
        // For Thursday, 5, this gives 8, which wraps to Sunday, 1.
        val other = today % 7 + 3 // two days later, wrapping past Saturday
        val otherDay = if (other > 7) other - 7 else other
        AlarmHelper.setRepeatAlarm(app, alarm(time, "[21,22]", "[$today,$otherDay]", ringOnce = false))

        val byCode = scheduled.associateBy { shadowOf(it.operation).requestCode }
        // Each id in alarmIdList becomes the request code of its alarm's PendingIntent, paired
        // with the day in the same place.
        assertEquals(setOf(21, 22), byCode.keys)
        val now = System.currentTimeMillis()
        val todays = byCode.getValue(21).triggerAtTime
        val others = byCode.getValue(22).triggerAtTime
        assertAt(todays, time)
        assertAt(others, time)
        assertTrue(todays - now in (7 * day - 2 * hour)..(7 * day))
        assertEquals(otherDay, Calendar.getInstance().apply { timeInMillis = others }[Calendar.DAY_OF_WEEK])
        assertTrue(others - now in 0..(3 * day))

        AlarmHelper.cancelAlarms(app, listOf(21, 22), "")
        assertEquals(0, scheduled.size)
    }
}
