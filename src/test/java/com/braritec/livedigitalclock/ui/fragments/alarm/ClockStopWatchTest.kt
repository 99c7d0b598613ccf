package com.braritec.livedigitalclock.ui.fragments.alarm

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

    private lateinit var activity: AlarmTabsTestActivity

    @Before
    fun open() {
        activity = openTab(R.id.myStopWatch)
    }

    @After
    fun tearDown() = stopKoin()

    private fun shown() = listOf(R.id.hoursTextView, R.id.minutesTextView, R.id.secondsTextView, R.id.millisTextView)
        .joinToString("") { activity.findViewById<TextView>(it).text }

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        idle(0)
    }

    private fun laps() = activity.findViewById<RecyclerView>(R.id.lapsRecyclerView)

    @Test
    fun startShowsElapsedTime() {
        click(R.id.startStopWatchFAB)
        idle(3_456)
        assertEquals("00:00:03.45", shown())
    }

    @Test
    fun pauseHoldsTheTimeAndResumeGoesOn() {
        click(R.id.startStopWatchFAB)
        idle(2_000)
        click(R.id.startStopWatchFAB)
        idle(5_000)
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

        activity.navController.navigate(R.id.myTimers)
        activity.navController.navigate(R.id.myStopWatch)
        idle(100)
        assertEquals(1, laps().adapter!!.itemCount)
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
        assertEquals(0, MyTinyDB.getLapsList(activity).size)
    }

    @Test
    fun lapWhileStoppedAddsNoLap() {
        click(R.id.lapStopWatch)
        assertEquals(0, laps().adapter!!.itemCount)
    }
}
