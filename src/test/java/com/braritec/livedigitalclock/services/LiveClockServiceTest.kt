/*
 * Renders the live wallpaper with native graphics and reads the pixels back. frame() builds a new
 * LiveClockService and creates its engine against a ShadowWallpaperEngine bitmap holder. It
 * changes the surface, waits for the cached background, then shows the engine and waits for a
 * posted frame. Tests commit prefs with saved() before frame() and look for the wallpaper and face
 * colours at given points; LiveClockDataSource's editing fields drive preview mode. The last test
 * checks that the tick MediaPlayer and TextToSpeech respond to double taps and shakes only when
 * their prefs are on.
 */
package com.braritec.livedigitalclock.services

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.dp
import java.io.File
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource

/**
 * The live wallpaper as Android runs it: the service makes an engine, the engine gets its surface
 * and is shown, and it draws a frame of the saved clock over the saved background; its tick sound
 * and spoken time follow their options.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowWallpaperEngine::class])
class LiveClockServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The colours expected where wallpaper 1 and face 0 are drawn. shows() accepts a difference of
     * less than 8 in each channel.
     */
    private val wallpaper = Color.rgb(106, 152, 238)
    private val face = Color.rgb(184, 108, 80)
    /**
     * The face's side in pixels: 0.6 × 10 × 13 = 78 dp, converted with the app's density.
     */
    private val size = dp(0.6f * 10 * 13, app).toInt()
    private lateinit var engine: LiveClockService.LiveClockEngine
    private var player: MediaPlayer? = null
    private lateinit var sensors: SensorManager

    @After
    fun tearDown() {
        // Static shadow and data-source state outlives a test, so it is put back here.
        ShadowWallpaperEngine.preview = false
        // Resets the edited clock to -1 ids, zero indexes and empty strings, so a preview test's
        // values do not reach later tests.
        editing(0f, 0f, -1, 0, "")
        stopKoin()
    }

    /** The clock being edited, as the preview's Next leaves it: face 0 with its hands at (x, y). */
    private fun editing(x: Float, y: Float, hands: Int, color: Int, font: String) = with(LiveClockDataSource) {
        // Each value fills every field of its kind, so hands = -1 sets all four selected ids to
        // -1.
        textScale = x; handScale = y
        selectedClockId = hands; selectedHandId = hands; selectedSoundId = hands; selectedWallpaperId = hands
        selectedClockIndex = color; backgroundIndex = color; textSizeIndex = color
        fontFamily = font; fontPath = font; timeZoneId = font
    }

    /** Prefs as the apply screen saves them: wallpaper 1, face 0 at (40, 200). */
    private fun saved() = AppStarter.clearedPrefs().edit()
        .putInt("PREF_TY_CLOCK_SERVICE_WALLPAPER_RES_ID", 1)
        .putInt("PREF_TY_CLOCK_SERVICE_WATCHFACE_RES_ID", 0)
        .putFloat("PREF_TY_CLOCK_SERVICE_CLOCKVIEW_X", 40f)
        .putFloat("PREF_TY_CLOCK_SERVICE_CLOCKVIEW_Y", 200f)

    /** A new engine of a new service, given its surface and shown: its first frame. */
    private fun frame(): Bitmap {
        // Gives the tick sound resource a 500 ms media info, so ShadowMediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.ticking_clock_cut}")),
            ShadowMediaPlayer.MediaInfo(500, 0))
        // Keeps the most recently created player for the sound assertions.
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> player = mediaPlayer }
        val service = Robolectric.buildService(LiveClockService::class.java).create().get()
        sensors = service.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val holder = ShadowWallpaperEngine.BitmapHolder(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
        ShadowWallpaperEngine.holder = holder
        // The engine starts hidden. The background must be cached before it is shown, so the first
        // frame is drawn over that background.
        ShadowWallpaperEngine.visible = false
        engine = service.onCreateEngine() as LiveClockService.LiveClockEngine
        engine.onCreate(holder)
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 360, 640)
        runUntil { engine.cachedBitmap != null }
        ShadowWallpaperEngine.visible = true
        engine.onVisibilityChanged(true)
        runUntil { holder.posted > 0 }
        return holder.frame
    }

    /** Runs the main thread while the engine's background work finishes. */
    private fun runUntil(done: () -> Boolean) {
        // Up to 500 rounds of idling the main looper, with a 2 ms real sleep between them.
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        error("the engine did not get there")
    }

    /**
     * For example, (110, 150, 240) counts as the wallpaper (106, 152, 238), since every channel is
     * within 7.
     */
    private fun Bitmap.shows(color: Int, x: Int, y: Int) = getPixel(x, y).let {
        abs(Color.red(it) - Color.red(color)) < 8 && abs(Color.green(it) - Color.green(color)) < 8 &&
            abs(Color.blue(it) - Color.blue(color)) < 8
    }

    /** The face at (x, y): at least three of its four corners show it, and just past it the wallpaper. */
    private fun Bitmap.showsFaceAt(x: Int, y: Int) =
        listOf(x + 2 to y + 2, x + size - 3 to y + 2, x + 2 to y + size - 3, x + size - 3 to y + size - 3)
            .count { (px, py) -> shows(face, px, py) } >= 3 && shows(wallpaper, x + size + 3, y + size + 3)

    /**
     * Walks every pixel by row and counts the near-white ones, whose lowest channel is above 200.
     */
    private fun Bitmap.whitePixels() = (0 until width * height).count {
        getPixel(it % width, it / width).let { c -> minOf(Color.red(c), Color.green(c), Color.blue(c)) > 200 }
    }

    @Test
    fun appliedEngineDrawsTheSavedFaceAtItsPlaceOverTheSavedWallpaper() {
        saved().commit()
        val frame = frame()
        // (5, 5) lies outside the face placed at (40, 200).
        assertTrue(frame.shows(wallpaper, 5, 5))
        assertTrue(frame.showsFaceAt(40, 200))
    }

    @Test
    fun appliedEngineDrawsTheUsersImageWhenOneWasSaved() {
        saved().putBoolean("PREF_TY_CLOCK_SERVICE_IS_IMAGE_CAPTURED", true).commit()
        val image = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(20, 200, 40)) }
        File(app.cacheDir, "service_live_clock_image").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val frame = frame()
        assertTrue(frame.shows(Color.rgb(20, 200, 40), 5, 5))
        // (42, 202) is two pixels inside the face's top-left corner.
        assertTrue(frame.shows(face, 42, 202))
    }

    @Test
    fun appliedTextClockDrawsItsWordsInTheirColourAtItsPlace() {
        saved().putBoolean("PREF_TY_CLOCK_SERVICE_IS_DIGITAL_CLOCK", true)
            .putString("PREF_TY_CLOCK_SERVICE_TEXT_CLOCK_TEXT", "Carpe diem")
            .putInt("PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_CLOCK_TEXT_COLOR", R.color.green_008000).commit()
        val frame = frame()
        val words = (0 until frame.width * frame.height).filter { frame.shows(Color.rgb(0, 128, 0), it % frame.width, it / frame.width) }
        // Every green pixel lies at x ≥ 40 and y ≥ 200, so the words start at the saved place.
        assertTrue(words.isNotEmpty() && words.all { it % frame.width >= 40 && it / frame.width >= 200 })
    }

    @Test
    fun previewEngineDrawsTheClockBeingEdited() {
        saved().commit()
        ShadowWallpaperEngine.preview = true
        editing(150f, 400f, 0, R.color.whitePrimaryColor, "Inter")
        val frame = frame()
        assertTrue(frame.showsFaceAt(150, 400))
        // The saved place now shows wallpaper, so the preview draws at the edited position
        // instead.
        assertTrue(frame.shows(wallpaper, 42, 202))
    }

    @Test
    fun dateIsDrawnOnlyWhenItsOptionIsOn() {
        saved().putBoolean("PREF_TY_CLOCK_SERVICE_SHOW_DATE", false).commit()
        // With the date off, nothing in the frame is near white, so any white pixels with it on
        // come from the date.
        assertEquals(0, frame().whitePixels())
        saved().putBoolean("PREF_TY_CLOCK_SERVICE_SHOW_DATE", true).commit()
        assertTrue(frame().whitePixels() > 0)
    }

    private fun doubleTap() {
        val t = SystemClock.uptimeMillis()
        // Down at 0 ms, up at 50 ms and down again at 150 ms, all at (100, 100).
        listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L, MotionEvent.ACTION_DOWN to 150L)
            .forEach { (action, at) -> engine.onTouchEvent(MotionEvent.obtain(t, t + at, action, 100f, 100f, 0)) }
    }

    /**
     * A reading at gravity level followed by one of 30 on the x axis.
     */
    private fun shake() = listOf(9.8f, 30f).forEach {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(it, 0f, 0f))
            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
    }

    /**
     * Text spoken by the most recently created TextToSpeech, or null if it has spoken nothing.
     */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun tickSoundAndSpokenTimeRunOnlyWithTheirOptions() {
        saved().commit()
        frame()
        doubleTap()
        shake()
        // With both options off, neither the double tap nor the shake plays or speaks.
        assertFalse(player!!.isPlaying)
        assertNull(spoken())

        saved().putBoolean("PREF_TY_CLOCK_TICK_SOUND", true).putBoolean("PREF_TY_SHAKE_TO_SPEAK_TIME", true).commit()
        frame()
        // Polled, since the player starts only after it is prepared.
        runUntil { player!!.isPlaying }
        doubleTap()
        // With only shake-to-speak on, a double tap stays silent while a shake speaks the time.
        assertNull(spoken())
        shake()
        assertTrue(spoken().startsWith("The current time is"))

        saved().putBoolean("PREF_TY_SPEAK_TIME", true).commit()
        frame()
        doubleTap()
        // With the speak-time pref on, a double tap alone speaks the time.
        assertTrue(spoken().startsWith("The current time is"))
    }
}
