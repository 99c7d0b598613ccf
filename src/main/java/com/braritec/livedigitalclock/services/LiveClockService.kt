/*
 * Runs a live wallpaper that draws a configurable analog or digital clock over a background image,
 * tries to play a tick sound once a second, and speaks the time on a double tap or a shake. Each
 * LiveClockEngine launches a draw coroutine that locks the surface, draws the background, pushes
 * the current clock settings into a MyCustomLiveClockView, draws it and relaunches itself while
 * visible; a second coroutine runs the tick loop. In preview most settings come from
 * LiveClockDataSource, and otherwise from MyTinyDB preferences. The service object itself is the
 * gesture and TextToSpeech listener, and it owns the text-to-speech engine, the gesture detector,
 * the sensor manager, the shake readings and the screen size, which all its engines share.
 * onCreate sets everything up before the loops start, and onDestroy cancels the loops and frees
 * the bitmaps and the player.
 */
package com.braritec.livedigitalclock.services

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.myViews.MyCustomLiveClockView
import com.braritec.livedigitalclock.utils.ClockUtils
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import java.util.Locale
import kotlin.math.sqrt

/**
 * Listener callbacks are implemented on the service rather than on each engine, so every engine's
 * gesture detector and text-to-speech instance report back to this one object and its shared
 * fields.
 */
@SuppressLint("LogNotTimber")
class LiveClockService : WallpaperService(), KoinComponent, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener, TextToSpeech.OnInitListener {

    /**
     * Each call returns a new engine, and all of them share the service-level fields declared
     * here.
     */
    override fun onCreateEngine(): Engine = LiveClockEngine()

    /**
     * Written by the onSurfaceChanged of whichever engine saw a size change last;
     * configureCustomClock copies screenWidth into the view's viewWidth.
     */
    var screenWidth = 0
    var screenHeight = 0

    /**
     * One engine per wallpaper surface. Its draw and tick loops are launched in a new
     * CoroutineScope(Dispatchers.Main) on every start, so drawJob and tickJob are the only handles
     * that can stop them.
     */
    inner class LiveClockEngine : Engine() {
        /**
         * Private to this engine and locked only around the bodies of onSurfaceChanged,
         * onSurfaceDestroyed and onVisibilityChanged.
         */
        private val lock = Any()

        // Speaks the current time when the device is shaken
        private val sensorListener = object : SensorEventListener {
            // Takes the length of the acceleration vector, about 9.81 m/s² at rest, and compares
            // it with the previous sample, so only a sudden jump counts. A reading that goes from
            // 9.8 to 21 gives 11.2, which is above the threshold of 10, and the time is spoken if
            // the shake preference or LiveClockDataSource.vibrateEnabled is on. A slow rise or any
            // drop never triggers it.
            override fun onSensorChanged(event: SensorEvent) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // This has to run before the new magnitude is computed, so that the baseline holds
                // the previous sample.
                gravityBaseline = gravityReading
                gravityReading = sqrt(x * x + y * y + z * z)
                if (gravityReading - gravityBaseline > shakeThreshold &&
                    (MyTinyDB.getInstance(this@LiveClockService)
                        .getBoolean("PREF_TY_SHAKE_TO_SPEAK_TIME") || LiveClockDataSource.vibrateEnabled)
                ) {
                    speakCurrentTime()
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }

        /**
         * Created in onCreate and then laid out, configured and drawn by drawClock on every frame.
         */
        private var clockView: MyCustomLiveClockView? = null
        /**
         * initJob copies backgroundBitmap into cachedBitmap after loading, so both can refer to
         * one bitmap. onDestroy checks isRecycled on each one, so the second check skips a bitmap
         * that the first one already recycled.
         */
        var backgroundBitmap: Bitmap? = null
        var cachedBitmap: Bitmap? = null

        // per-engine tick sound
        private lateinit var mediaPlayer: MediaPlayer

        /**
         * Each frame runs in its own coroutine, stored here. startDrawing replaces it, and
         * cancelling it ends the chain of frames.
         */
        private var drawJob: Job? = null
        /**
         * startTikSound cancels the previous loop before launching a new one, so calling it
         * repeatedly from onCreate and onVisibilityChanged does not leave two loops ticking.
         */
        private var tickJob: Job? = null

        /**
         * Defaults to the resource of the first wallpaper model; loadBackground decodes whatever
         * resource this holds.
         */
        var wallpaperRes = LiveClockDataSource.getWallpaperModels().get(0).wallpaperRes

        /** The service this engine draws for (the background loaders read its size and cache). */
        val service get() = this@LiveClockService

        /**
         * Refilled on every configureCustomClock call. An empty value is one of the two conditions
         * for drawing clock hands.
         */
        private var textClockText = ""
        /**
         * Null until configureCustomClock first assigns it, either from LiveClockDataSource or
         * from the saved Paint.Align ordinal, which defaults to LEFT.
         */
        var textAlignment: Int? = null
        var alignHorizontal = true


        /**
         * Sets up the clock view, the tick player, text-to-speech, touch handling and the
         * accelerometer, then starts drawing. startTikSound and startDrawing both launch on
         * Dispatchers.Main, so their first iterations are dispatched to run after this method
         * returns.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            // Initialize the per-engine MediaPlayer
            // if the engine is closed and reopened, stop mediaPlayer first
            // create a new mediaPlayer for this service

            clockView = MyCustomLiveClockView(this@LiveClockService)
            try {
                // Stop it if already created
                if (::mediaPlayer.isInitialized) {
                    mediaPlayer.stop()
                    mediaPlayer.reset()
                    mediaPlayer.release()
                }
            } catch (e: Exception) {
                Log.e(logTag, "Error releasing MediaPlayer: ", e)
            }
            // create a new MediaPlayer for this service
            try {
                // prepareAsync returns before preparation ends and nothing here waits for it, so
                // early tick requests can reach a player that is not prepared yet. playTickSound
                // wraps its player calls in an IllegalStateException catch.
                mediaPlayer = MediaPlayer()
                mediaPlayer.apply {
                    val tickSoundUri =
                        Uri.parse("android.resource://${packageName}/${R.raw.ticking_clock_cut}")
                    setDataSource(this@LiveClockService, tickSoundUri)
                    prepareAsync() // Use prepareAsync to avoid blocking
                }
            } catch (e: Exception) {
                Log.e(logTag, "Error initializing MediaPlayer: ", e)
            }

            // The loop starts now but plays nothing until isVisible is true and
            // PREF_TY_CLOCK_TICK_SOUND is on; both are checked again on every tick.
            startTikSound()

            // The service itself is the OnInitListener. Each engine's onCreate overwrites tts,
            // which is shared across engines, and the earlier instance is shut down first.
            // A double tap speaks the time: the engine hears touches only once they are enabled.
            setTouchEventsEnabled(true)
            if (this@LiveClockService::tts.isInitialized) {
                tts.stop()
                tts.shutdown()
            }
            // onInit later calls setLanguage on whatever tts holds at that moment, which is the
            // newest instance.
            tts = TextToSpeech(this@LiveClockService, this@LiveClockService)
            if (MyTinyDB.getInstance(this@LiveClockService)
                    .preferences.getBoolean("PREF_TY_SPEAK_TIME", false) || LiveClockDataSource.showBattery
            ) {
                // Created here only when double-tap speech is enabled or
                // LiveClockDataSource.showBattery is set. Otherwise onTouchEvent creates it on
                // first use, once either of them becomes true.
                gestureDetector = GestureDetector(this@LiveClockService, this@LiveClockService)
            }



            // The manager is stored on the service, but each engine registers its own
            // sensorListener and unregisters it in its own onDestroy.
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

            // Get the accelerometer sensor
            val accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

            // Register the sensor listener
            sensorManager.registerListener(
                sensorListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )

            // Set the shake threshold for detecting the shake event
            shakeThreshold = 10.0f

            // Initialize gravity readings
            gravityReading = SensorManager.GRAVITY_EARTH
            // The first sample's baseline comes from gravityReading, because onSensorChanged
            // copies the reading into the baseline before computing. Seeding with standard gravity
            // stops a device at rest from looking like a jump of about 9.8 m/s² up from zero.
            gravityBaseline = SensorManager.GRAVITY_EARTH


            startDrawing()
        }

        /**
         * Cancels any frame that is still scheduled and launches drawClock in a fresh Main scope.
         * drawClock calls back here at its end, which keeps the frames coming one after another.
         */
        private fun startDrawing() {
            drawJob?.cancel()
            drawJob = CoroutineScope(Dispatchers.Main).launch {
                drawClock()
            }
        }

        /**
         * Runs tickSoundLoop with a 1000 ms interval, so a tick is attempted about once a second
         * for as long as the job lives.
         */
        private fun startTikSound() {
            tickJob?.cancel()
            tickJob = CoroutineScope(Dispatchers.Main).launch {
                tickSoundLoop(this@LiveClockEngine, 1000L)
            }
        }

        /**
         * Records the new surface size on the service. drawClock does not use it for layout and
         * sizes the view from the canvas clip bounds instead.
         */
        override fun onSurfaceChanged(
            holder: SurfaceHolder, format: Int, width: Int, height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
            synchronized(lock) {
                screenWidth = width
                screenHeight = height
                Log.d("screenHeightCheck___", "onSurfaceChanged: $screenWidth | $screenHeight")
            }
        }

        /**
         * Stops both loops, because drawing needs the surface. They restart only through
         * onVisibilityChanged(true) or a new onCreate.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            synchronized(lock) {
                drawJob?.cancel()
                tickJob?.cancel()
            }
        }

        /**
         * Applies the view scale first: dimAlpha in preview, otherwise the saved factor, which is
         * 0.6 if unset. It then restarts both loops when the wallpaper is shown and cancels them
         * when it is hidden. Restarting on every visible callback also revives a draw chain that
         * one of drawClock's early returns had ended.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            synchronized(lock) {
                val scale =
                    if (isPreview) LiveClockDataSource.dimAlpha else MyTinyDB.getInstance(this@LiveClockService)
                        .getDouble("PREF_TY_CLOCK_SERVICE_CLOCK_VIEW_SCALE_FACTOR", 0.6)
                clockView?.setViewScaleFactor(scale)
                if (visible) {
                    startDrawing()
                    startTikSound()
                } else {
                    drawJob?.cancel()
                    tickJob?.cancel()
                }
            }
        }




        /**
         * Touches reach this method only because onCreate called setTouchEventsEnabled(true).
         * Events go to the gesture detector only while double-tap speech is on or
         * LiveClockDataSource.showBattery is set; the detector then calls the service's
         * onDoubleTap, which speaks the time.
         */
        override fun onTouchEvent(event: MotionEvent) {
            if (MyTinyDB.getInstance(this@LiveClockService)
                    .preferences.getBoolean("PREF_TY_SPEAK_TIME", false) || LiveClockDataSource.showBattery
            ) {
                if (this@LiveClockService::gestureDetector.isInitialized) {
                    Log.d("speakClockCheck___", "onTouchEvent: gestureDetector initialized")
                    gestureDetector.onTouchEvent(event)
                } else {
                    Log.d("speakClockCheck___", "onTouchEvent: gestureDetector not initialized")
                    // Created lazily when the setting was turned on after onCreate; later events
                    // reuse this shared detector.
                    gestureDetector =
                        GestureDetector(this@LiveClockService, this@LiveClockService)
                    gestureDetector.onTouchEvent((event))
                }
            } else {
                Log.d("speakClockCheck___", "onTouchEvent: speak time false")
            }
        }

        /**
         * The sensor listener is removed and the jobs are cancelled before the bitmaps are
         * recycled and the player released, so both loops are asked to stop before the objects
         * they use go away. tts is not touched here; the service's own onDestroy shuts it down.
         */
        override fun onDestroy() {
            if (this@LiveClockService::sensorManager.isInitialized) {
                sensorManager.unregisterListener(sensorListener)
            }
            initJob.cancel()
            drawJob?.cancel()
            tickJob?.cancel()
            super.onDestroy()
            backgroundBitmap?.let { if (!it.isRecycled) it.recycle() }
            cachedBitmap?.let { if (!it.isRecycled) it.recycle() }

            // Safely release the MediaPlayer
            if (::mediaPlayer.isInitialized) {
                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    // stop runs only while the player is playing, release runs either way, and an
                    // IllegalStateException from either call is logged instead of propagating.
                    mediaPlayer.release()
                } catch (e: IllegalStateException) {
                    Log.e(logTag, "Error stopping MediaPlayer: ${e.message}")
                }
            }
        }

        /**
         * Decodes wallpaperRes on the IO dispatcher and falls back to loadDefaultBackground when
         * decoding returns null or throws. An exception thrown by loadDefaultBackground itself is
         * not caught here and reaches the caller.
         */
        private suspend fun loadBackground(): Bitmap? {
            return withContext(Dispatchers.IO) {
                try {
                    val options = BitmapFactory.Options().apply {
                        inSampleSize =
                            calculateInSampleSize(this, screenHeight, screenWidth)
                    }
                    BitmapFactory.decodeResource(
                        this@LiveClockService.resources, wallpaperRes, options
                    ) ?: loadDefaultBackground()
                } catch (e: Exception) {
                    loadDefaultBackground()
                }
            }
        }

        /**
         * Returns the bitmap behind R.drawable.livewallpaper_2. It throws RuntimeException if the
         * drawable is missing, is not a BitmapDrawable or holds no bitmap, so the caller gets
         * either a non-null bitmap or an exception. The decode-failure log at the top is written
         * on every call.
         */
        fun loadDefaultBackground(): Bitmap {
            Log.e("serviceBackgroundResourceFailed___", "Failed to decode background resource")
            val resource = ResourcesCompat.getDrawable(
                resources, R.drawable.livewallpaper_2, null
            )
            if (resource == null) {
                Log.e(
                    logTag, "Resource ID ${R.drawable.livewallpaper_2} is invalid or missing."
                )
                throw RuntimeException("Default drawable not found!")
            }
            if (resource !is BitmapDrawable) {
                Log.e(
                    logTag,
                    "Expected BitmapDrawable but got ${resource::class.java.simpleName}."
                )
                throw RuntimeException("Default drawable is not a BitmapDrawable!")
            }
            return resource.bitmap
                ?: throw RuntimeException("BitmapDrawable has no bitmap!")
        }

        /**
         * A property initializer, so it starts on the IO dispatcher as soon as the engine object
         * is constructed, before onCreate. cachedBitmap is assigned only after loadWallpaperBitmap
         * returns, and onDestroy cancels the job.
         */
        private val initJob: Job = CoroutineScope(Dispatchers.IO).launch {
            loadWallpaperBitmap(this@LiveClockEngine, this@LiveClockService)
            cachedBitmap = backgroundBitmap
        }

        /**
         * Draws one frame in order: background, then the positioned clock view, then the canvas is
         * posted, and finally the next frame is scheduled while visible. Exceptions inside the
         * locked section are logged and still reach the rescheduling step. The early returns for
         * an invisible engine, an invalid surface or a null canvas leave before that step and so
         * end the chain.
         */
        private suspend fun drawClock() {
            try {
                if (!isVisible || surfaceHolder == null) return
                var canvas: Canvas? = null
                try {
                    if (!surfaceHolder.surface.isValid) {
                        Log.w(logTag, "Skipping draw: Surface is not valid.")
                        return
                    }
                    canvas = surfaceHolder.lockCanvas()
                    if (canvas == null) {
                        Log.d("SurfaceHolderCheck", "Canvas is null: Skipping draw")
                        return
                    }

                    Log.d("SurfaceHolderCheck", "Canvas is not null: Proceeding with draw")
                    // Clip bounds serve as the drawable area. A zero width or height skips drawing
                    // for this frame but still schedules the next one.
                    val clipBounds = canvas.clipBounds

                    if (clipBounds.width() > 0 && clipBounds.height() > 0) {
                        // The saved background: the user's image when one was captured, else the
                        // chosen in-app wallpaper.
                        val backgroundBitmapToDraw = withContext(Dispatchers.IO) {
                            // Runs on the IO dispatcher while the canvas stays locked; drawClock
                            // continues on Main with the result.
                            backgroundBitmapToDraw(this@LiveClockEngine)
                        }
                        if (backgroundBitmapToDraw != null) {
                            // Drawn at the top-left corner at the bitmap's own size, without being
                            // scaled to the surface.
                            canvas.drawBitmap(backgroundBitmapToDraw, 0f, 0f, null)
                        }

                        clockView?.apply {
                            // A default 400 by 400 LayoutParams is set only when the view has
                            // none. layout then sizes the view to the full clip bounds, so the
                            // view's size follows the surface.
                            layoutParams = layoutParams ?: ViewGroup.LayoutParams(400, 400)
                            layout(
                                0, 0, clipBounds.width(), clipBounds.height()
                            )
                        }
                        // In preview the offset comes from LiveClockDataSource.textScale and
                        // handScale; otherwise it comes from the saved X and Y floats, which are 0
                        // when unset.
                        if (isPreview) {
                            clockView?.x = LiveClockDataSource.textScale.toFloat()
                            clockView?.y = LiveClockDataSource.handScale.toFloat()
                            Log.d(
                                "ClockViewPosition",
                                "inService (Preview): x: ${clockView?.x}, y: ${clockView?.y}"
                            )
                        } else {
                            clockView?.x =
                                MyTinyDB.getInstance(this@LiveClockService).preferences.getFloat(
                                    "PREF_TY_CLOCK_SERVICE_CLOCKVIEW_X", 0.0f
                                )
                            clockView?.y =
                                MyTinyDB.getInstance(this@LiveClockService).preferences.getFloat(
                                    "PREF_TY_CLOCK_SERVICE_CLOCKVIEW_Y", 0.0f
                                )
                            Log.d(
                                "ClockViewPosition",
                                "inService (Wallpaper Applied): x: ${clockView?.x}, y: ${clockView?.y}"
                            )
                        }

                        // The view is drawn straight into this canvas with no parent to place it,
                        // so its x and y properties do not move it; the offset is applied by
                        // translating the canvas instead.
                        canvas.translate(
                            (clockView?.x ?: 0.0f), (clockView?.y ?: 0.0f)
                        )

                        // The settings are read again and pushed to the view on every frame, so a
                        // preference change shows up on the next frame without restarting the
                        // engine.
                        configureCustomClock(clipBounds)
                        clockView?.draw(canvas)
                        surfaceHolder.unlockCanvasAndPost(canvas)
                        // already posted, nothing left to unlock
                        canvas = null
                    } else {
                        Log.w(logTag, "Skipping draw due to invalid canvas bounds")
                    }
                } catch (e: IllegalStateException) {
                    Log.e(logTag, "SurfaceHolder IllegalStateException: ${e.message}")
                } catch (e: Exception) {
                    Log.e(logTag, "SurfaceHolder Exception: ${e.message}")
                } finally {
                    try {
                        // canvas is non-null here only when an exception struck between lockCanvas
                        // and the post, and this call releases that still-locked canvas.
                        if (canvas != null) surfaceHolder.unlockCanvasAndPost(canvas)
                    } catch (e: Exception) {
                        Log.e(logTag, "Failed to unlock canvas: ${e.message}")
                    }
                }

                // schedule the next frame
                drawJob?.cancel()
                // Cancelling the job that is running this frame does not cut it short, since no
                // suspension point follows. startDrawing then launches the next frame's coroutine
                // with no delay in between.
                if (isVisible) {
                    startDrawing()
                }
            } catch (e: Exception) {
                Log.e(logTag, "Draw clock exception: ${e.message}")
            }
        }

        /**
         * Each pass asks the engine to tick and then waits interval milliseconds. The wait happens
         * even when no sound plays, so the attempts stay about one interval apart.
         */
        private suspend fun tickSoundLoop(engine: LiveClockEngine, interval: Long) {
            while (true) {
                engine.playTickSound()
                // Cancelling tickJob stops this at the delay.
                delay(interval)
            }
        }

        private suspend fun playTickSound() {
            // One tick per call of tickSoundLoop, while the engine is visible and the tick
            // sound option is on.
            if (isVisible) {
                // The preference is read again on every tick, so turning the tick sound on or off
                // takes effect within about one second.
                val shouldPlaySound = withContext(Dispatchers.IO) {
                    MyTinyDB.getInstance(this@LiveClockService).getBoolean(
                        "PREF_TY_CLOCK_TICK_SOUND"
                    )
                }
                if (shouldPlaySound) {
                    try {
                        // A sound still playing from an earlier tick is left alone rather than
                        // restarted. Once playback has completed, start plays the clip again from
                        // its beginning.
                        if (!mediaPlayer.isPlaying) {
                            withContext(Dispatchers.Main) {
                                mediaPlayer.start()
                            }
                        } else {
                            Log.e(logTag, "playClockSound: already playing!")
                        }
                    } catch (e: IllegalStateException) {
                        Log.e(logTag, "Error checking MediaPlayer state: ${e.message}")
                    }
                }
            }
        }

        /**
         * Reads the clock settings, from LiveClockDataSource in preview and from MyTinyDB
         * otherwise, and pushes them into clockView. It chooses between a watch face, analog hands
         * and digital time according to isDigitalWatch, isDigitalWatchFaceState and textClockText,
         * and finishes with the date, day-name and bold settings, which apply to every clock type.
         */
        private suspend fun configureCustomClock(bounds: Rect) {
            val digitalClockShowDate: Boolean
            val digitalClockShowDayName: Boolean
            val isDigitalWatch: Boolean
            val isDigitalTimeVertical: Boolean
            val isDigitalWatchFaceState: Boolean
            val viewScaleFactor: Double

            if (isPreview) {
                digitalClockShowDate = LiveClockDataSource.showCalendar
                digitalClockShowDayName = LiveClockDataSource.showWeekday
                isDigitalWatch = LiveClockDataSource.showShadow
                isDigitalTimeVertical = LiveClockDataSource.showNumbers
                textClockText = LiveClockDataSource.alarmName
                isDigitalWatchFaceState = LiveClockDataSource.showTicks
                viewScaleFactor = LiveClockDataSource.dimAlpha
            } else {
                val prefs =
                    MyTinyDB.getInstance(this@LiveClockService)
                digitalClockShowDate =
                    prefs.preferences.getBoolean("PREF_TY_CLOCK_SERVICE_SHOW_DATE", true)
                digitalClockShowDayName =
                    prefs.preferences.getBoolean("PREF_TY_CLOCK_SERVICE_SHOW_DAY_NAME", true)
                isDigitalWatch = prefs.preferences.getBoolean(
                    "PREF_TY_CLOCK_SERVICE_IS_DIGITAL_CLOCK", false
                )
                isDigitalTimeVertical = prefs.preferences.getBoolean(
                    "PREF_TY_CLOCK_SERVICE_IS_DIGITAL_CLOCK_VERTICAL", false
                )
                textClockText =
                    prefs.preferences.getString("PREF_TY_CLOCK_SERVICE_TEXT_CLOCK_TEXT", "")
                        ?: ""
                isDigitalWatchFaceState =
                    prefs.preferences.getBoolean("PREF_TY_CLOCK_SERVICE_DIGITAL_WATCHFACE_STATE", false)
                viewScaleFactor =
                    prefs.getDouble("PREF_TY_CLOCK_SERVICE_CLOCK_VIEW_SCALE_FACTOR", 0.6)
            }

            // viewWidth takes the service-level screenWidth, not this frame's canvas bounds.
            clockView?.apply {
                viewWidth = screenWidth

                setDigitalWatch(isDigitalWatch)
                setDigitalTimeVertical(isDigitalTimeVertical)
                setDigitalWatchFaceState(isDigitalWatchFaceState)
                setViewScaleFactor(viewScaleFactor)
            }



            if (isPreview) {
                clockView?.apply {
                    baseTextSize = LiveClockDataSource.clockScale.toFloat()
                    dateSizeBase = LiveClockDataSource.secondsScale.toFloat()
                    setTextClockText(LiveClockDataSource.alarmName)

                }
                // With no text-clock text, the size is divided by 2.8. For example, dimAlpha 0.6
                // gives 0.6 × 10 / 2.8 ≈ 2.14, while any non-empty text gives 6.0.
                val digitalTimeDateSize =
                    if (LiveClockDataSource.alarmName.isEmpty()) (LiveClockDataSource.dimAlpha.toFloat() * 10 / 2.8f) else (LiveClockDataSource.dimAlpha.toFloat() * 10)
                clockView?.apply {

                    setDigitalTimeDateSize(digitalTimeDateSize)
                    setDateFont(ClockUtils.getFontId(this@LiveClockService, LiveClockDataSource.fontFamily))
                    setTimeFont(ClockUtils.getFontId(this@LiveClockService, LiveClockDataSource.fontPath))
                    setTextFont(ClockUtils.getFontId(this@LiveClockService, LiveClockDataSource.timeZoneId))
                    setDateColor(LiveClockDataSource.selectedClockIndex)
                    setDigitalTimeColor(LiveClockDataSource.backgroundIndex)
                    setDigitalTimeWithSemiColon(LiveClockDataSource.showSeconds)
                    setTextPaintStyle(
                        LiveClockDataSource.textSizeIndex,
                        LiveClockDataSource.glowScale.toFloat(),
                        LiveClockDataSource.showDate
                    )
                }
                textAlignment = LiveClockDataSource.textAlignment
                alignHorizontal = LiveClockDataSource.enableAnimation
            } else {
                val prefs =
                    MyTinyDB.getInstance(this@LiveClockService)

                clockView?.apply {
                    baseTextSize = prefs.getDouble(
                        "PREF_TY_CLOCK_SERVICE_TIME_TEXT_SIZE_FACTOR", 6.0
                    ).toFloat()
                    dateSizeBase = prefs.getDouble(
                        "PREF_TY_CLOCK_SERVICE_DATE_TEXT_SIZE_FACTOR", 1.3
                    ).toFloat()
                    val watchfaceText = prefs.preferences.getString(
                        "PREF_TY_CLOCK_SERVICE_TEXT_CLOCK_TEXT", ""
                    ) ?: ""
                    setTextClockText(watchfaceText)
                }

                val watchfaceText = prefs.preferences.getString(
                    "PREF_TY_CLOCK_SERVICE_TEXT_CLOCK_TEXT", ""
                )
                // The same rule as in preview, using the saved scale factor: the default 0.6 gives
                // about 2.14 when the text is empty and 6.0 otherwise. A null string takes the 6.0
                // branch.
                val digitalTimeDateSize = if (watchfaceText != null && watchfaceText.isEmpty()) {
                    (
                            prefs.getDouble(
                                "PREF_TY_CLOCK_SERVICE_CLOCK_VIEW_SCALE_FACTOR",
                                0.6
                            )
                        ).toFloat() * 10 / 2.8f
                } else {
                    (prefs.getDouble(
                        "PREF_TY_CLOCK_SERVICE_CLOCK_VIEW_SCALE_FACTOR", 0.6
                    )).toFloat() * 10
                }
                clockView?.apply {
                    setDigitalTimeDateSize(digitalTimeDateSize)
                    // Saved font names default to Inter and are turned into font ids by
                    // ClockUtils.getFontId before being set.
                    val dateFont: Int = ClockUtils.getFontId(
                        this@LiveClockService,
                        prefs.preferences.getString(
                            "PREF_TY_CLOCK_SERVICE_SELECTED_DATE_FONT_RV", "Inter"
                        ) ?: "Inter"
                    )
                    setDateFont(dateFont)
                    val timeFont: Int = ClockUtils.getFontId(
                        this@LiveClockService,
                        prefs.preferences.getString(
                            "PREF_TY_CLOCK_SERVICE_SELECTED_TIME_FONT_RV", "Inter"
                        ) ?: "Inter"
                    )
                    setTimeFont(timeFont)
                    val textFont: Int = ClockUtils.getFontId(
                        this@LiveClockService,
                        prefs.preferences.getString(
                            "PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_FONT_RV", "Inter"
                        ) ?: "Inter"
                    )
                    setTextFont(textFont)
                    // When nothing is saved, the value passed is the resource id
                    // R.color.whitePrimaryColor itself.
                    setDateColor(
                        prefs.preferences.getInt(
                            "PREF_TY_CLOCK_SERVICE_SELECTED_DATE_TEXT_COLOR",
                            R.color.whitePrimaryColor
                        )
                    )

                    // Digital Time
                    setDigitalTimeColor(
                        prefs.preferences.getInt(
                            "PREF_TY_CLOCK_SERVICE_SELECTED_TIME_TEXT_COLOR",
                            R.color.whitePrimaryColor
                        )
                    )

                    setDigitalTimeWithSemiColon(
                        prefs.preferences.getBoolean(
                            "PREF_TY_CLOCK_SERVICE_IS_DIGITAL_TIME_WITH_SEMICOLON", false
                        )
                    )

                    // The arguments are the text color, a bold value stored as a double with
                    // default 1.0, and the bold flag, which defaults to false.
                    setTextPaintStyle(
                        prefs.preferences.getInt(
                            "PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_CLOCK_TEXT_COLOR",
                            R.color.whitePrimaryColor
                        ), prefs.getDouble(
                            "PREF_TY_CLOCK_SERVICE_TEXT_BOLD_FONT_VALUE", 1.0
                        ).toFloat(), prefs.preferences.getBoolean(
                            "PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_CLOCK_TEXT_IS_BOLD",
                            false
                        )
                    )
                }
                // Saved as a Paint.Align ordinal, LEFT when unset, together with a horizontal flag
                // that defaults to true; both reach the view in the block below.
                textAlignment = prefs.preferences.getInt(
                    "PREF_TY_CLOCK_SERVICE_TEXT_ALIGNMENT_VALUE",
                    Paint.Align.LEFT.ordinal
                )
                alignHorizontal = prefs.preferences.getBoolean(
                    "PREF_TY_CLOCK_SERVICE_TEXT_ALIGNMENT_HORIZONTAL", true
                )
            }

            // Copies the alignment into the view only when textAlignment is non-null.
            textAlignment?.let { alignment ->
                clockView?.apply {
                    textClockAlignment = alignment
                    textAlignHorizontal = alignHorizontal
                }
            }

            // A watch face is set for every analog clock, and for a digital clock only when
            // isDigitalWatchFaceState is on. Analog gives !(false), which is true; digital with
            // the state off gives !(true), which is false.
            if (!(isDigitalWatch && !isDigitalWatchFaceState)) {
                // get watchfaceResId
                val watchfaceResId: Int = if (isPreview) {
                    LiveClockDataSource.getClockModels()[LiveClockDataSource.dialStyle].watchfaceResId
                } else {
                    // The saved value is used as an index into getClockModels, defaulting to the
                    // first model; that model's watchfaceResId decides which image is decoded.
                    LiveClockDataSource.getClockModels()[MyTinyDB.getInstance(
                        this@LiveClockService
                    ).preferences.getInt(
                        "PREF_TY_CLOCK_SERVICE_WATCHFACE_RES_ID", 0
                    )].watchfaceResId
                }
                // A watchfaceResId of 0 selects the bundled R.drawable.watchface1, decoded with a
                // sample size computed for 480 by 860. Any other value is decoded directly, with a
                // sample size for a square of scaleWidth.
                if (0 == watchfaceResId) {
                        try {
                            val options = BitmapFactory.Options().apply {
                                inSampleSize = calculateInSampleSizeOfBitmap(this, 480, 860)
                            }
                            val bitmap = BitmapFactory.decodeResource(
                                this@LiveClockService.resources,
                                R.drawable.watchface1,
                                options
                            )
                            // scaleWidth is the scale factor times 130, passed through dp; the
                            // default 0.6 gives dp(78).
                            val scaleWidth = dp(viewScaleFactor.toFloat() * 10 * 13, this@LiveClockService)
                            clockView?.apply {
                                // A null decode result throws at !!, and the catch logs it.
                                // setWatchFace is then never called, so the view keeps whatever
                                // watch face it had before.
                                setWatchFace(bitmap!!)
                                scaleWatchFace(
                                    scaleWidth
                                )
                            }
                        } catch (e: Exception) {
                            Log.d(logTag, "configureCustomClock: resource ID is invalid $e")
                        }
                }else {
                    try {
                        val scaleWidth = dp(viewScaleFactor.toFloat() * 10 * 13, this@LiveClockService)
                        val options = BitmapFactory.Options().apply {
                            inSampleSize =
                                calculateInSampleSizeOfBitmap(this, scaleWidth.toInt(), scaleWidth.toInt())
                        }
                        val watchFaceBitmap = BitmapFactory.decodeResource(
                            this@LiveClockService.resources, watchfaceResId, options
                        )
                        clockView?.apply {
                            setWatchFace(watchFaceBitmap!!)
                            scaleWatchFace(
                                scaleWidth
                            )
                        }
                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                }
            }

            // Hands are set only for an analog clock with no text-clock text. Each hand falls back
            // to its default drawable when the chosen model has no clockHandsModel.
            if (!isDigitalWatch && textClockText.isEmpty()) {

                if (isPreview) {
                    clockView?.apply {
                        // In preview, each hand looks up its model through its own
                        // LiveClockDataSource index field into getClockModels.
                        setHandDrawables(
                            LiveClockDataSource.getClockModels()[LiveClockDataSource.selectedClockId].clockHandsModel?.hourHand
                                ?: R.drawable.hour1, LiveClockDataSource.getClockModels()[LiveClockDataSource.selectedHandId].clockHandsModel?.minuteHand
                                ?: R.drawable.minute1, LiveClockDataSource.getClockModels()[LiveClockDataSource.selectedSoundId].clockHandsModel?.secondHand
                                ?: R.drawable.second1, LiveClockDataSource.getClockModels()[LiveClockDataSource.selectedWallpaperId].clockHandsModel?.centerDrawable
                                ?: R.drawable.center1
                        )
                    }
                } else {
                    clockView?.apply {
                        setHandDrawables(
                            LiveClockDataSource.getClockModels()[MyTinyDB.getInstance(this@LiveClockService).preferences.getInt(
                                "PREF_TY_CLOCK_SERVICE_HOUR_HAND_RES_ID", 0
                            )].clockHandsModel?.hourHand ?: R.drawable.hour1,
                            LiveClockDataSource.getClockModels()[MyTinyDB.getInstance(this@LiveClockService).preferences.getInt(
                                "PREF_TY_CLOCK_SERVICE_MINUTE_HAND_RES_ID", 0
                            )].clockHandsModel?.minuteHand ?: R.drawable.minute1,
                            LiveClockDataSource.getClockModels()[MyTinyDB.getInstance(this@LiveClockService).preferences.getInt(
                                "PREF_TY_CLOCK_SERVICE_SECOND_HAND_RES_ID", 0
                            )].clockHandsModel?.secondHand ?: R.drawable.second1,
                            LiveClockDataSource.getClockModels()[MyTinyDB.getInstance(this@LiveClockService).preferences.getInt(
                                "PREF_TY_CLOCK_SERVICE_CENTER_DRAWABLE_RES_ID", 0
                            )].clockHandsModel?.centerDrawable ?: R.drawable.center1
                        )
                    }
                }
                // Hand bounds are computed from the clip size before the hand scales below are
                // assigned.
                clockView?.computeHandBounds(bounds.width(), bounds.height())
                if (isPreview) {
                    clockView?.apply {
                        hourHandScale = LiveClockDataSource.hourHandScale.toFloat()
                        minuteHandScale = LiveClockDataSource.minuteHandScale.toFloat()
                        secondHandScale = LiveClockDataSource.secondHandScale.toFloat()
                    }
                } else {
                    clockView?.apply {
                        // Defaults when unset: 0.093 for the hour hand, 0.08 for the minute hand
                        // and 0.0 for the second hand.
                        hourHandScale = MyTinyDB.getInstance(this@LiveClockService).getDouble(
                            "PREF_TY_CLOCK_SERVICE_HOUR_HAND_POSITION_FACTOR", 0.093
                        ).toFloat()
                        minuteHandScale = MyTinyDB.getInstance(this@LiveClockService).getDouble(
                            "PREF_TY_CLOCK_SERVICE_MINUTE_HAND_POSITION_FACTOR",
                            0.08
                        ).toFloat()
                        secondHandScale = MyTinyDB.getInstance(this@LiveClockService).getDouble(
                            "PREF_TY_CLOCK_SERVICE_SECOND_HAND_POSITION_FACTOR", 0.0
                        ).toFloat()
                    }
                }

            }

            // Digital time position and format are set only for digital clocks. Outside preview
            // they default to 2.0 and 1.8 and to the format string "12 Hours".
            if (isDigitalWatch) {
                if (isPreview) {
                    clockView?.apply {
                        digitalTimeX = LiveClockDataSource.dialRadiusRatio.toFloat()
                        digitalTimeY = LiveClockDataSource.shadowOffsetX.toFloat()
                        setDigitalTimeFormat(LiveClockDataSource.sizeName)
                    }
                } else {
                    clockView?.apply {
                        digitalTimeX = MyTinyDB.getInstance(this@LiveClockService).getDouble(
                            "PREF_TY_CLOCK_SERVICE_X_POSITION_DIGITAL_TIME", 2.0
                        ).toFloat()
                        digitalTimeY = MyTinyDB.getInstance(this@LiveClockService).getDouble(
                            "PREF_TY_CLOCK_SERVICE_Y_POSITION_DIGITAL_TIME", 1.8
                        ).toFloat()
                        setDigitalTimeFormat(
                            MyTinyDB.getInstance(this@LiveClockService).preferences.getString(
                                "PREF_TY_CLOCK_SERVICE_SELECTED_TIME_FORMAT_RV",
                                "12 Hours"
                            ) ?: "12 Hours"
                        )
                    }
                }
            }

            // Date and day-name positions default to 2.0, 1.42 and 1.5, 1.5 outside preview, and
            // they are applied whatever the clock type.
            val dateXY = if (isPreview) {
                Pair(
                    LiveClockDataSource.dialOffsetX.toFloat(), LiveClockDataSource.dateOffsetY.toFloat()
                )
            } else {
                Pair(
                    MyTinyDB.getInstance(this@LiveClockService).getDouble(
                        "PREF_TY_CLOCK_SERVICE_X_POSITION_DATE", 2.0
                    ).toFloat(), MyTinyDB.getInstance(this@LiveClockService).getDouble(
                        "PREF_TY_CLOCK_SERVICE_Y_POSITION_DATE", 1.42
                    ).toFloat()
                )
            }
            val dayNameXY = if (isPreview) {
                Pair(
                    LiveClockDataSource.dialOffsetY.toFloat(), LiveClockDataSource.shadowRadius.toFloat()
                )
            } else {
                Pair(
                    MyTinyDB.getInstance(this@LiveClockService).getDouble(
                        "PREF_TY_CLOCK_SERVICE_X_POSITION_DAY_NAME", 1.5
                    ).toFloat(), MyTinyDB.getInstance(this@LiveClockService).getDouble(
                        "PREF_TY_CLOCK_SERVICE_Y_POSITION_DAY_NAME", 1.5
                    ).toFloat()
                )
            }

            // Outside preview the saved date pattern defaults to dd/MM/yyyy; dd MMM is used only
            // when the stored value is null.
            val dateFormat = if (isPreview) {
                LiveClockDataSource.themeName
            } else {
                MyTinyDB.getInstance(this@LiveClockService).preferences.getString(
                    "PREF_TY_CLOCK_SERVICE_SELECTED_DATE_FORMAT_RV", "dd/MM/yyyy"
                ) ?: "dd MMM"
            }

            // Boldness is applied through isFakeBoldText on the view's digitalTimePaint and
            // datePaint, not through a bold font.
            val digital_time_bold = if (isPreview) {
                LiveClockDataSource.useCustomColor
            } else {
                MyTinyDB.getInstance(this@LiveClockService).preferences.getBoolean(
                    "PREF_TY_CLOCK_SERVICE_DIGITAL_TIME_IS_BOLD", false
                )
            }

            val date_bold = if (isPreview) {
                LiveClockDataSource.clockChanged
            } else {
                MyTinyDB.getInstance(this@LiveClockService).preferences.getBoolean(
                    "PREF_TY_CLOCK_SERVICE_DATE_IS_BOLD", false
                )
            }
            clockView?.apply {
                showDateLine = digitalClockShowDate
                showDayName = digitalClockShowDayName

                this.dateX = dateXY.first
                this.dateY = dateXY.second

                this.dayNameX = dayNameXY.first
                this.dayNameY = dayNameXY.second

                setDateFormat(dateFormat)

                digitalTimePaint.isFakeBoldText = digital_time_bold
                datePaint.isFakeBoldText = date_bold
                // This flag is read from MyTinyDB in preview too, defaulting to true.
                showSecondHand = MyTinyDB.getInstance(this@LiveClockService).preferences.getBoolean(
                    "PREF_TY_SHOW_SECONDS_ARROW", true
                )
            }
        }

        /**
         * Doubles the sample size while both half dimensions, divided by it, stay at or above the
         * request. Example: outHeight 4000 and outWidth 3000, with a request of 800 wide by 1000
         * high, give halves of 2000 and 1500. At 1 both pass, so it becomes 2; at 2, 1000 ≥ 1000
         * passes but 750 < 800 fails, so 2 is returned. Sizes already within the request,
         * including zero, return 1.
         */
        private fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
        ): Int {
            val (height: Int, width: Int) = options.run { outHeight to outWidth }
            var inSampleSize = 1

            if (height > reqHeight || width > reqWidth) {

                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }

        /**
         * Switches to the IO dispatcher and delegates to calculateInSampleSize.
         */
        private suspend fun calculateInSampleSizeOfBitmap(
            options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
        ): Int {
            return withContext(Dispatchers.IO) {
                calculateInSampleSize(options, reqHeight, reqWidth)
            }
        }


    }

    /**
     * Shared by all engines. It is created in onCreate or lazily in onTouchEvent, and it is fed
     * events only while double-tap speech is enabled.
     */
    private lateinit var gestureDetector: GestureDetector

    /**
     * Of the gesture callbacks, only onDoubleTap acts. The others return false or do nothing,
     * except onDoubleTapEvent, which returns true.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Shared text-to-speech instance. The newest engine's onCreate replaces it, speakCurrentTime
     * creates it if it is still unset, and the service's onDestroy shuts it down.
     */
    private lateinit var tts: TextToSpeech

    private lateinit var sensorManager: SensorManager

    // Threshold for detecting a shake
    private var shakeThreshold = 0f

    /**
     * Magnitude of the latest accelerometer sample; gravityBaseline holds the sample before it.
     */
    private var gravityReading = 0f

    private var gravityBaseline = 0f


    /**
     * Does nothing unless a speech option is on: double-tap speech, shake-to-speak, or either of
     * the matching LiveClockDataSource flags. On success it sets US English and shows a toast if
     * that language is missing or unsupported; a failed init also shows a toast. In every case tts
     * stays assigned, so later speak calls still go to it.
     */
    override fun onInit(status: Int) {
        if (MyTinyDB.getInstance(this@LiveClockService)
                .getBoolean("PREF_TY_SPEAK_TIME") || LiveClockDataSource.showBattery || MyTinyDB.getInstance(
                this@LiveClockService
            ).getBoolean("PREF_TY_SHAKE_TO_SPEAK_TIME") || LiveClockDataSource.vibrateEnabled
        ) {
            Log.d("ttsCheck___", "onInit: tts")
            if (status == TextToSpeech.SUCCESS) {
                val ttsLanguage = tts.setLanguage(Locale.US)
                if (ttsLanguage == TextToSpeech.LANG_MISSING_DATA || ttsLanguage == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(
                        this@LiveClockService,
                        getString(R.string.tts_language_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.d("ttsCheck___", "onInit: Text-to-speech language not supported")
                } else {
                    Log.d("ttsCheck___", "onInit: Text-to-speech initialized successfully")
                }
            } else {
                Toast.makeText(
                    this@LiveClockService,
                    getString(R.string.text_to_speech_init_failed),
                    Toast.LENGTH_SHORT
                ).show()
                Log.d("ttsCheck___", "onInit: Text-to-speech initialization failed")
            }
        }
    }


    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Called by the gesture detector once per detected double tap; returning true reports the tap
     * as handled.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        speakCurrentTime()
        return true
    }

    /**
     * Formats the time in 12-hour US form, so 14:05 becomes "02:05 PM", and speaks "The current
     * time is 02:05 PM". QUEUE_FLUSH drops any speech still queued, so repeated shakes or taps
     * restart the sentence instead of stacking it. If no engine has created tts yet, a new
     * instance is made here and speak is called on it straight away.
     */
    private fun speakCurrentTime() {
        val currentTime = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US).format(java.util.Date())

        if (::tts.isInitialized) {
            tts.speak("The current time is $currentTime", TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            tts = TextToSpeech(this, this@LiveClockService)
            tts.speak("The current time is $currentTime", TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

    /**
     * super.onDestroy runs first; then the single shared tts is stopped and shut down if it was
     * ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Shutdown text-to-speech engine to release resources
        if (::tts.isInitialized) {
            tts.apply {
                stop()
                shutdown()
            }
        }
    }

    val logTag = "ClockServiceLogs"


}
