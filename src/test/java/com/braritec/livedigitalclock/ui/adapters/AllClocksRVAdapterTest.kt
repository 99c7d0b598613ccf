/*
 * Builds an AllClocksRVAdapter for each of three clock lists (analog, neon and text) and binds
 * position 2 into a card holder created against a themed parent. It then taps the card and checks
 * that the callback received the very model at index 2. The theme wrapper lets the item layout
 * inflate its themed attributes. resetAppStatics runs before each test and stopKoin after it, so
 * the global Koin context of one test is gone before the next starts.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.myDataSources.AnalogClockSource
import com.braritec.livedigitalclock.myDataSources.NeonClockSource
import com.braritec.livedigitalclock.myDataSources.TextClockSource
import com.braritec.livedigitalclock.ui.viewHolders.AllClocksRVViewHolder
import com.callebex.smartclockdesign.app.R
import java.time.Duration
import com.braritec.livedigitalclock.resetAppStatics
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * A card tapped in the clock grid hands the grid's callback the clock it shows, for each kind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllClocksRVAdapterTest {

    @Before
    fun setUp() = resetAppStatics()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tappedCardReportsItsClock() {
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LiveClock))
        listOf(AnalogClockSource.getAnalogClocks(), NeonClockSource.clockModels, TextClockSource.getTextClocks()).forEach { clocks ->
            var picked: LiveClockModel? = null
            // Only the callback's first argument is recorded. picked starts again at null for each
            // list, so a model from an earlier kind cannot satisfy the check.
            val adapter = AllClocksRVAdapter { model, _ -> picked = model }
            adapter.setClocks(clocks)
            val holder = adapter.onCreateViewHolder(parent, 0) as AllClocksRVViewHolder
            adapter.onBindViewHolder(holder, 2)
            // The simulated system clock moves on one second before the tap, as it does before
            // every click in these tests.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            holder.itemView.findViewById<android.view.View>(R.id.wallpaperCardViewRV).performClick()
            // assertSame, not assertEquals: the callback must hand over the very instance in the
            // list, not an equal copy.
            assertSame(clocks[2], picked)
        }
    }
}
