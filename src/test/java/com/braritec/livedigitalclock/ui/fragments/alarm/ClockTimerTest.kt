/*
 * Robolectric tests of the countdown on the timer tab of AlarmTabs. Each test sets the three
 * number pickers and clicks the start button, which also pauses and resumes, then moves the clock
 * with idle. It then checks the hours, minutes and seconds text views, which views are visible,
 * and the state held in the fragment's viewModel. The pickers show while the timer is stopped and
 * the display shows while it counts.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.braritec.livedigitalclock.ui.fragments.alarm.ClockTimerFragment.EnumTimerStateClock
import com.callebex.smartclockdesign.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClockTimerTest {

    private lateinit var tabs: AlarmTabs

    @Before
    fun open() {
        tabs = AlarmTabs(R.id.nav_timer)
    }

    @After
    fun tearDown() = stopKoin()

    private fun view(id: Int): View = tabs.findViewById(id)

    private fun state() = (tabs.tab as ClockTimerFragment).viewModel.timerState.value

    private fun shown() = listOf(R.id.hoursTextTimer, R.id.minutesTextTimer, R.id.secondsTextTimer)
        .joinToString("") { (view(it) as TextView).text }

    /**
     * Setting NumberPicker.value from code does not fire its OnValueChangeListener.
     */
    private fun set(hours: Int, minutes: Int, seconds: Int) {
        (view(R.id.hoursNumberPickerTimer) as NumberPicker).value = hours
        (view(R.id.minuteNumberPickerTimer) as NumberPicker).value = minutes
        (view(R.id.secondsNumberPickerTimer) as NumberPicker).value = seconds
    }

    private fun click(id: Int) {
        view(id).performClick()
        idle(0)
    }

    @Test
    fun startCountsDownFromThePickedTime() {
        set(1, 2, 30)
        click(R.id.startTimerFAB)
        idle(10_000)
        // 1 h 2 min 30 s less 10 s is 1 h 2 min 20 s, read as hours, minutes and seconds:
        // 01:02.20.
        assertEquals("01:02.20", shown())
        assertEquals(View.GONE, view(R.id.hoursNumberPickerTimer).visibility)
        assertEquals(View.VISIBLE, view(R.id.timerDisplayLayout).visibility)
    }

    @Test
    fun pauseKeepsTheRemainingTimeAndResumeGoesOn() {
        set(0, 1, 30)
        click(R.id.startTimerFAB)
        idle(10_000)
        click(R.id.startTimerFAB)
        idle(30_000)
        assertEquals(EnumTimerStateClock.PAUSE, state())
        // 90 s less the 10 s run leaves 80 s, or 1 min 20 s; the 30 paused seconds are not taken
        // off.
        assertEquals("00:01.20", shown())
        click(R.id.startTimerFAB)
        idle(5_000)
        assertEquals("00:01.15", shown())
    }

    @Test
    fun addMinuteWhileRunningAndWhilePaused() {
        set(0, 0, 30)
        click(R.id.startTimerFAB)
        idle(10_000)
        click(R.id.addMinuteTimer)
        idle(5_000)
        // 30 s less 10 s is 20 s; an added minute makes it 80 s, and 5 s later it is 75 s, which
        // reads 00:01.15.
        assertEquals("00:01.15", shown())
        click(R.id.startTimerFAB)
        idle(1_000)
        click(R.id.addMinuteTimer)
        idle(5_000)
        assertEquals(EnumTimerStateClock.PAUSE, state())
        // Paused at 75 s, the extra minute gives 135 s, or 2 min 15 s, and does not start the
        // countdown again.
        assertEquals("00:02.15", shown())
    }

    @Test
    fun theEndStopsAndShowsThePickersAgain() {
        set(0, 0, 5)
        click(R.id.startTimerFAB)
        idle(6_000)
        // Six seconds run past a five-second timer, so it has ended.
        assertEquals(EnumTimerStateClock.STOP, state())
        assertEquals(View.VISIBLE, view(R.id.hoursNumberPickerTimer).visibility)
        assertEquals(View.GONE, view(R.id.timerDisplayLayout).visibility)
    }

    @Test
    fun resetStopsAndClearsTheRemainingTime() {
        set(0, 1, 0)
        click(R.id.startTimerFAB)
        idle(3_000)
        click(R.id.resetTimer)
        idle(3_000)
        assertEquals(EnumTimerStateClock.STOP, state())
        assertEquals("00:00.00", shown())
        assertEquals(View.VISIBLE, view(R.id.hoursNumberPickerTimer).visibility)
    }

    @Test
    fun startWithNoTimeSetIsRefused() {
        click(R.id.startTimerFAB)
        assertEquals(EnumTimerStateClock.STOP, state())
        assertEquals(tabs.main.getString(R.string.empty_timer_alert), ShadowToast.getTextOfLatestToast())
    }
}
