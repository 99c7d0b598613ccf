/*
 * Checks the clock catalogue on the plain JVM. Each analog, neon and text preset's watchFaceId
 * must index a face whose clockType names the preset's kind. Only text presets may be digital, and
 * every non-text preset must carry hands. Each assertion is labelled with the preset's clockName.
 */
package com.braritec.livedigitalclock.myDataSources

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.stopKoin

/**
 * Each preset of a category list draws on a watch face of that category in the catalogue.
 */
class ClockCatalogueTest {

    @After
    fun tearDown() = stopKoin()

    private val faces = LiveClockDataSource.getClockModels()

    @Test
    fun everyPresetUsesAWatchFaceOfItsOwnKind() {
        mapOf(
            "analog" to AnalogClockSource.getAnalogClocks(),
            "neon" to NeonClockSource.clockModels,
            "text" to TextClockSource.getTextClocks()
        ).forEach { (kind, presets) ->
            presets.forEach { preset ->
                assertEquals(preset.clockName, kind, faces[preset.watchFaceId].clockType)
                assertEquals(preset.clockName, kind == "text", preset.isDigitalClock)
                if (kind != "text") assertNotNull(preset.clockName, preset.clockHandsModel)
            }
        }
    }
}
