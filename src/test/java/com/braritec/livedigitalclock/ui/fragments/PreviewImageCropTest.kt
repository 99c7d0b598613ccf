package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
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

/** How the preview makes a picked photo into its background: upright, covering, cropped in the middle. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewImageCropTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedImageIsTurnedUprightThenScaledToCoverAndCroppedInTheMiddle() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "turned.jpg").apply { writeBytes(halvesImage(400, 200, Bitmap.CompressFormat.JPEG)) }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        val uri = Uri.parse("content://media/turned")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Upright it is 200x400; covering 100x100 scales it to 100x200, and the middle 100x100 stays.
        val bitmap = runBlocking { PreviewLiveClockFragment().scaleAndCropUriToBitmap(uri, app.contentResolver, 100, 100) }!!
        assertEquals(100, bitmap.width)
        assertEquals(100, bitmap.height)
        // Turned a quarter clockwise, the red left half is on top.
        assertTrue(Color.red(bitmap.getPixel(50, 10)) > 200 && Color.blue(bitmap.getPixel(50, 90)) > 200)
    }

    @Test
    fun imageThatCannotBeReadGivesNoBackground() {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://media/broken")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { "not an image".byteInputStream() }
        assertEquals(null, runBlocking { PreviewLiveClockFragment().scaleAndCropUriToBitmap(uri, app.contentResolver, 100, 100) })
    }
}
