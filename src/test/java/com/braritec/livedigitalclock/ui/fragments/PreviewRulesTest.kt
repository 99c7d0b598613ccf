/*
 * Checks two preview rules under Robolectric with native graphics, so bitmaps are really decoded
 * and their pixels can be read. The image tests write a JPEG to the app cache and serve it through
 * the shadow content resolver under a content URI. They then call scaleAndCropUriToBitmap on a new
 * fragment that is never attached. The clock test moves the default time zone so the wall clock
 * shows a chosen hour, then reads the view's private hourString field by reflection.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.braritec.livedigitalclock.ui.myViews.MyCustomLiveClockView
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The preview's rules: a picked photo made upright, covering and cropped in the middle; 12/24-hour time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewRulesTest {

    /**
     * Stops the global Koin context after every test, so none is left over when the next test's
     * application starts.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedImageIsTurnedUprightThenScaledToCoverAndCroppedInTheMiddle() {
        val app = RuntimeEnvironment.getApplication()
        // A 400x200 JPEG from halvesImage, written to a file so ExifInterface can change its
        // orientation tag in place. The assertions below imply the left half is red and the right
        // half blue.
        val file = File(app.cacheDir, "turned.jpg").apply { writeBytes(halvesImage(400, 200, Bitmap.CompressFormat.JPEG)) }
        ExifInterface(file).apply {
            // ROTATE_90 tells a reader to turn the stored 400x200 pixels a quarter turn clockwise,
            // so the upright image is 200x400.
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        val uri = Uri.parse("content://media/turned")
        // Each open of the URI gets a fresh stream from the file, so the code under test may read
        // the URI more than once.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Upright it is 200x400; covering 100x100 scales it to 100x200, and the middle 100x100 stays.
        val bitmap = runBlocking { PreviewLiveClockFragment().scaleAndCropUriToBitmap(uri, app.contentResolver, 100, 100) }!!
        // The result is exactly 100x100 although the upright source is 1:2. Of the 200 scaled
        // rows, 50 are cut at the top and 50 at the bottom.
        assertEquals(100, bitmap.width)
        assertEquals(100, bitmap.height)
        // Turned a quarter clockwise, the red left half is on top.
        assertTrue(Color.red(bitmap.getPixel(50, 10)) > 200 && Color.blue(bitmap.getPixel(50, 90)) > 200)
    }

    @Test
    fun imageThatCannotBeReadGivesNoBackground() {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://media/broken")
        // These bytes are no image, so the function must return null instead of throwing.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { "not an image".byteInputStream() }
        assertEquals(null, runBlocking { PreviewLiveClockFragment().scaleAndCropUriToBitmap(uri, app.contentResolver, 100, 100) })
    }

    @Test
    fun twelveHourTimeShowsTwelveAtNoonAndMidnightAndTheAfternoonFromOne() {
        // Built on the application context alone and never laid out. Only updateTime and the field
        // it sets are used.
        val clock = MyCustomLiveClockView(RuntimeEnvironment.getApplication())
        val zone = TimeZone.getDefault()
        // The clock view reads the wall clock, so the hour is set through the time zone.
        fun hourIn(format: String, hour: Int): Any? {
            // The offset is the wanted hour minus the current UTC hour. For example, at 09 UTC,
            // hour 13 gives GMT+04:00 and hour 0 gives GMT-09:00.
            val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
            // %+03d always writes a sign and at least two digits, as a GMT+hh:00 id needs.
            // Locale.US keeps the digits ASCII.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", hour - utcHour)))
            clock.updateTime(format)
            // hourString is private, so reflection reads the value updateTime just set.
            return MyCustomLiveClockView::class.java.getDeclaredField("hourString").apply { isAccessible = true }.get(clock)
        }
        try {
            assertEquals("12", hourIn("12 Hours", 12))
            // Midnight shows 12 in the 12-hour format, not 00.
            assertEquals("12", hourIn("12 Hours", 0))
            // 13 becomes 01: twelve is taken off hours past noon, and the result is padded to two
            // digits.
            assertEquals("01", hourIn("12 Hours", 13))
            assertEquals("13", hourIn("24 Hours", 13))
            assertEquals("00", hourIn("24 Hours", 0))
        } finally {
            // The default zone is shared by the whole JVM, so it is restored even when an
            // assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
