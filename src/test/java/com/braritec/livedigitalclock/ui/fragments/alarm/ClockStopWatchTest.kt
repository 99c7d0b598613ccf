/*
 * Robolectric tests of the stopwatch tab inside AlarmTabs. Each test clicks the tab's start, lap
 * and reset buttons and moves the clock forward with idle. It then reads the four time views
 * joined together, the laps RecyclerView and the laps MyTinyDB keeps. The same start button both
 * starts and pauses, so clicking it again toggles. Koin is stopped after every test so the next
 * one can start it again.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.callebex.smartclockdesign.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClockStopWatchTest {

    private lateinit var tabs: AlarmTabs

    @Before
    fun open() {
        tabs = AlarmTabs(R.id.nav_stopWatch)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The views are joined with nothing between them, so the colons and the dot in the expected
     * strings come from the views' own text.
     */
    private fun shown() = listOf(R.id.hoursTextView, R.id.minutesTextView, R.id.secondsTextView, R.id.millisTextView)
        .joinToString("") { tabs.findViewById<TextView>(it).text }

    private fun click(id: Int) {
        tabs.findViewById<View>(id).performClick()
        idle(0)
    }

    private fun laps() = tabs.findViewById<RecyclerView>(R.id.lapsRecyclerView)

    @Test
    fun startShowsElapsedTime() {
        click(R.id.startStopWatchFAB)
        idle(3_456)
        // 3,456 ms reads .45, so hundredths are cut off, not rounded.
        assertEquals("00:00:03.45", shown())
    }

    @Test
    fun pauseHoldsTheTimeAndResumeGoesOn() {
        click(R.id.startStopWatchFAB)
        idle(2_000)
        click(R.id.startStopWatchFAB)
        idle(5_000)
        // The five paused seconds are not counted.
        assertEquals("00:00:02.00", shown())
        click(R.id.startStopWatchFAB)
        idle(1_000)
        assertEquals("00:00:03.00", shown())
    }

    @Test
    fun lapIsListedAndKeptOnReturnToTheScreen() {
        click(R.id.startStopWatchFAB)
        idle(1_230)
        click(R.id.lapStopWatch)
        assertEquals(1, laps().adapter!!.itemCount)

        tabs.select(R.id.nav_timer)
        tabs.select(R.id.nav_stopWatch)
        assertEquals(1, laps().adapter!!.itemCount)
        // RecyclerView makes view holders only during layout, so the list is measured and laid out
        // at a fixed size first; without that, the holder lookup below gives null.
        laps().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        laps().layout(0, 0, 1080, 1920)
        val row = laps().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("00:00:00.00", row.findViewById<TextView>(R.id.lapStartTimeText).text)
        assertEquals("00:00:01.23", row.findViewById<TextView>(R.id.lapEndTimeText).text)
    }

    @Test
    fun resetStopsAndClearsTimeAndLaps() {
        click(R.id.startStopWatchFAB)
        idle(1_000)
        click(R.id.lapStopWatch)
        click(R.id.resetStopWatch)
        idle(2_000)
        assertEquals("00:00:00.00", shown())
        assertEquals(0, laps().adapter!!.itemCount)
        assertEquals(0, MyTinyDB.getLapsList(tabs.main).size)
    }

    @Test
    fun lapWhileStoppedAddsNoLap() {
        click(R.id.lapStopWatch)
        assertEquals(0, laps().adapter!!.itemCount)
    }
}
