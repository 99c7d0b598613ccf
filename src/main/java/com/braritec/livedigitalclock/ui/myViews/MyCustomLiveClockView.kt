/*
 * Draws a clock as a custom Android View in either analog or digital mode, with settings read from
 * preferences through tinyDB at construction and changed later through setters. While the view is
 * attached to a window, a main-thread Handler runs a routine every 10 ms that refreshes the hour
 * and minute strings and invalidates, so onDraw repaints continuously. scaledWatchFace is set only
 * by scaleWatchFace, which onSizeChanged calls, and onDraw, drawDateText and drawClockHand all
 * read its size, so drawing depends on a size change having happened first. Digital mode draws
 * time and date at divisor-based positions over the face, or, when free text is set, a stacked
 * time/date/text layout that wraps through the companion's wrapLines and resizes the view's layout
 * params every frame. Analog mode draws the face bitmap and rotates each hand drawable about the
 * face centre.
 */
package com.braritec.livedigitalclock.ui.myViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.SizeF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.dp
import com.braritec.livedigitalclock.utils.extensions.screenWidth
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("LogNotTimber")
class MyCustomLiveClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, 0), KoinComponent {
    /**
     * Decoded once per view; it is null if decoding fails, and scaleWatchFace falls back to it
     * whenever watchFaceBitmap is null.
     */
    private val defaultWatchFace: Bitmap? =
        BitmapFactory.decodeResource(context.resources, R.drawable.img)

    /**
     * A single zero size, reused when there is no free text, so onDraw does not allocate a SizeF
     * for that case on every frame.
     */
    private val emptyTextSize = SizeF(0f, 0f)
    /**
     * Reused by onDraw on every frame to clip either to the face or to the computed free-text
     * layout size.
     */
    private val clipRect = Rect()
    private val tinyDB: MyTinyDB by inject()

    // Bounds for the clock hands
    private var clockLeft = 0
    /**
     * computeHandBounds fills these from onSizeChanged, but drawClockHand sets each hand's bounds
     * again on every analog draw, so these bounds last only until the first draw.
     */
    private var clockTop = 0
    private var clockRight = 0
    private var clockBottom = 0

    private var hourHand: Drawable? = null
    /**
     * This is the fraction of the hand's scaled height that drawClockHand draws below the pivot as
     * the tail; init replaces 0.55 with 0.25 for all three hands.
     */
    var hourHandScale = 0.55f

    private var minuteHand: Drawable? = null
    var minuteHandScale = 0.55f

    private var secondHand: Drawable? = null
    var secondHandScale = 0.55f

    private var centerHand: Drawable? = null
    /**
     * Multiplies the intrinsic size of the hands and the centre dot; it does not affect the face
     * bitmap, whose size comes from scaleWatchFace. The preference default is 0.6.
     */
    private var viewScaleFactor = 0f
    private var watchFaceBitmap: Bitmap? = null

    /**
     * Always square, because scaleWatchFace uses one side length for both dimensions; its width
     * and height define the coordinate space for every digital and analog position.
     */
    private lateinit var scaledWatchFace: Bitmap

    /**
     * Shared with updateTime, which resets its zone and time on each call instead of allocating a
     * new Calendar.
     */
    private val calendar = Calendar.getInstance()
    private var digitalWatch = false
    /**
     * In digital mode, true draws the face behind the time and also clears textClockText, so the
     * free-text layout is skipped.
     */
    private var digitalWatchFaceState = false
    var showDateLine = false
    var showSecondHand: Boolean = false
    var showDayName: Boolean = false
    /**
     * A SimpleDateFormat pattern, applied in the English locale on every draw; an invalid pattern
     * throws when the date is drawn.
     */
    private var dateFormat = "dd/MM/yyyy"
    /**
     * Only the exact string "12 Hours" selects 12-hour output in updateTime; any other value gives
     * 24-hour output.
     */
    private var digitalTimeFormat = "12 Hours"
    private var verticalDigitalTime = false
    private var digitalTimeWithSemiColon = false
    /**
     * These are divisors, not coordinates: x = (faceWidth - textWidth) / digitalTimeX and y =
     * faceHeight / digitalTimeY. For example, a face 600 px wide with text 200 px wide and X = 2
     * gives x = 200, which is centred; Y = 1.8 gives a baseline at about 333. A divisor of 0 gives
     * an infinite coordinate.
     */
    var digitalTimeX: Float = 0f
    var digitalTimeY: Float = 0f

    /**
     * drawDateText uses the same divisor scheme, measured against the face size, for both the date
     * and the day name.
     */
    var dateX: Float = 0f
    var dateY: Float = 0f
    var dayNameX: Float = 0f
    var dayNameY: Float = 0f
    /**
     * When true, wrapped text is drawn in horizontal rows. When false, drawWrappedText rotates it
     * 90 degrees, and onDraw uses the text block's width as its height.
     */
    var textAlignHorizontal = false
    /**
     * Added to the time height to find where the wrapped text starts when a date line is shown;
     * only the free-text branch of setDigitalTimeDateSize sets it.
     */
    private var textBlockOffset = 0f


    val clockViewWidth: Float get() = viewWidth.toFloat()

    // Digital watch variables
    val digitalTimePaint: Paint = Paint().apply {
        color = Color.RED
        textSize = dp(60f, context)
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        isDither = true
    }

    private val digitalTimeAltPaint: Paint = Paint().apply {
        color = Color.GREEN
        textSize = dp(60f, context)
        isAntiAlias = true
        isDither = true
    }

    val datePaint: Paint = Paint().apply {
        color = Color.GREEN
        textSize = dp(15f, context)
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        isDither = true
    }
    /**
     * Used both to draw and to measure the free text, so changing its size or font also changes
     * where wrapLines breaks the lines.
     */
    private val textClockPaint: TextPaint = TextPaint().apply {
        color = Color.WHITE
        textSize = dp(40f, context)
        isAntiAlias = true
        isDither = true
    }
    /**
     * Draws the date in the free-text layout only; the other layouts use datePaint.
     */
    private val dateAltPaint: Paint = Paint().apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textSize = dp(32f, context)
        isAntiAlias = true
        isDither = true
    }

    /**
     * updateTime writes these and onDraw reads them; each holds two digits, except that 12-hour
     * mode writes "12" in place of 0.
     */
    private var hourString = ""
    private var minuteString = ""
    /**
     * Bound to the main looper, so timeUpdateRoutine runs on the UI thread, where invalidate may
     * be called.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run schedules the next one, so a single post in onAttachedToWindow keeps the chain
     * going until removeCallbacks stops it in onDetachedFromWindow.
     */
    private val timeUpdateRoutine = object : Runnable {
        override fun run() {
            updateTime(digitalTimeFormat)  // Refresh the hour and minute strings
            invalidate()  // Trigger a redraw
            handler.postDelayed(this, 10)  // Run again after 10 ms
        }
    }
    /**
     * Empty selects the standard digital layout and clipping to the face; non-empty selects the
     * free-text layout. onSizeChanged reloads it from preferences, replacing any value set earlier
     * through setTextClockText.
     */
    private var textClockText = ""

    /**
     * Both start at 0 and are multiplied in setDigitalTimeDateSize, so they must be set before it
     * is called, or the sizes come out as 0. For example, baseTextSize 14 with size 5 gives
     * dp(50f).
     */
    var baseTextSize = 0f
    var dateSizeBase = 0f
    /**
     * Holds a Paint.Align ordinal: LEFT is 0, CENTER is 1 and RIGHT is 2. drawWrappedText compares
     * against these.
     */
    var textClockAlignment = 0
    /**
     * Set from the width in onSizeChanged; it gives the first face size and the layout width in
     * free-text mode.
     */
    var viewWidth = 0

    /**
     * The hands come from the first entry of LiveClockDataSource's clock models, so that list must
     * not be empty; a null clockHandsModel or a null field falls back to the default drawable.
     */
    init {
        hourHand =
            ContextCompat.getDrawable(context, LiveClockDataSource.getClockModels()[0].clockHandsModel?.hourHand ?: R.drawable.default_hour_hand)
        hourHandScale = 0.25f
        minuteHand =
            ContextCompat.getDrawable(context, LiveClockDataSource.getClockModels()[0].clockHandsModel?.minuteHand ?: R.drawable.default_minute_hand)
        minuteHandScale = 0.25f
        secondHand =
            ContextCompat.getDrawable(context, LiveClockDataSource.getClockModels()[0].clockHandsModel?.secondHand ?: R.drawable.default_second_hand)
        secondHandScale = 0.25f
        centerHand =
            ContextCompat.getDrawable(context, LiveClockDataSource.getClockModels()[0].clockHandsModel?.centerDrawable ?: R.drawable.default_center_dot)

        // Each position preference falls back to a default divisor, for example 2.0 for x, which
        // centres the text horizontally.
        viewScaleFactor = tinyDB.getDouble("PREF_TY_CLOCK_VIEW_SCALE_FACTOR", 0.6).toFloat()
        digitalWatch = tinyDB.preferences.getBoolean("PREF_TY_IS_DIGITAL_CLOCK", false)
        digitalWatchFaceState = tinyDB.preferences.getBoolean("PREF_TY_DIGITAL_WATCHFACE_STATE", false)
        // Set to true unconditionally; only a later assignment to the public property can hide the
        // second hand.
        showSecondHand = true
        digitalTimeX = tinyDB.getDouble("PREF_TY_X_POSITION_DIGITAL_TIME", 2.0).toFloat()
        digitalTimeY = tinyDB.getDouble("PREF_TY_Y_POSITION_DIGITAL_TIME", 1.8).toFloat()
        dateX = tinyDB.getDouble("PREF_TY_X_POSITION_DATE", 2.0).toFloat()
        dateY = tinyDB.getDouble("PREF_TY_Y_POSITION_DATE", 1.42).toFloat()
        dayNameX = tinyDB.getDouble("PREF_TY_X_POSITION_DAY_NAME", 2.0).toFloat()
        dayNameY = tinyDB.getDouble("PREF_TY_Y_POSITION_DAY_NAME", 1.42).toFloat()

        val bold1 = tinyDB.preferences.getBoolean("PREF_TY_DIGITAL_TIME_IS_BOLD", false)
        val bold2 = tinyDB.preferences.getBoolean("PREF_TY_DATE_IS_BOLD", false)
        digitalTimeWithSemiColon = tinyDB.preferences.getBoolean("PREF_TY_IS_DIGITAL_TIME_WITH_SEMICOLON", false)
        textClockText = ""

        // Stored as an int ordinal; the default is LEFT's ordinal, 0.
        textClockAlignment =
            tinyDB.preferences.getInt("PREF_TY_TEXT_ALIGNMENT_VALUE", Paint.Align.LEFT.ordinal)
        textAlignHorizontal = tinyDB.preferences.getBoolean("PREF_TY_TEXT_ALIGNMENT_HORIZONTAL", true)
        // Stores the decoded default as watchFaceBitmap, so scaleWatchFace scales it until
        // setWatchFace supplies another bitmap.
        if (defaultWatchFace == null) {
            Log.e("WatchFace", "Default resource not found!")
        } else {
            setWatchFace(defaultWatchFace!!)
        }
        // Applied after decoding, so the bold preferences override the paints' initial fake-bold
        // state.
        digitalTimePaint.isFakeBoldText = bold1
        datePaint.isFakeBoldText = bold2
    }

    /**
     * Formats today as the full English weekday, for example "Monday", whatever the device locale;
     * a new formatter is built on each call.
     */
    private fun getDayName(): String {
        val date = Date()
        val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val dayOfWeek = sdf.format(date)
        return dayOfWeek
    }

    /**
     * Formats the current date with the given pattern, then places the text with the dateX/dateY
     * divisors against the face size. The day name, if shown, uses datePaint with its own divisors
     * and is drawn first.
     */
    fun drawDateText(canvas: Canvas, format: String) {
        val date = Date()
        val dayOfWeek = getDayName()
        val dateStr = SimpleDateFormat(format, Locale.ENGLISH).format(date)

        // The text width is subtracted so that a divisor of 2 centres the text: a face 500 px wide
        // with text 100 px wide gives x = 200.
        val textWidth = datePaint.measureText(dateStr)

        // Center horizontally
        val x = 0f + (scaledWatchFace.width - textWidth) / dateX

        // Vertical position from the saved divisor
        val y = 0f + scaledWatchFace.height / dateY

        if (showDayName) {
            val dayOfWeekTextWidth = datePaint.measureText(dayOfWeek)
            val dayOfWeekx = 0f + (scaledWatchFace.width - dayOfWeekTextWidth) / dayNameX
            val dayOfWeeky = 0f + scaledWatchFace.height / dayNameY
            canvas.drawText(dayOfWeek, dayOfWeekx, dayOfWeeky, datePaint)
        }
        canvas.drawText(dateStr, x, y, datePaint)
    }

    /**
     * percent is a fraction of a full turn, so angle = percent × 360; positive canvas rotation is
     * clockwise, which makes 0 point at 12 o'clock. The hand is drawn pointing up from the face
     * centre and then rotated.
     */
    fun drawClockHand(
        canvas: Canvas,
        percent: Double,
        hand: Drawable,
        scaleFactor: Float,
        handScale: Float
    ) {
        // For example, a 100×400 drawable with scaleFactor 0.6 gives about 15.6×62.3 px.
        val scaledWidth = (hand.intrinsicWidth * scaleFactor) / (3.85f )
        val scaledHeight = (hand.intrinsicHeight * scaleFactor) / (3.85f )

        val angle = (percent * 360).toFloat()

        // save and restore keep the translate and rotate of one hand from carrying into the next
        // hand or into the centre dot.
        canvas.save()
        canvas.translate(
            (0f + scaledWatchFace.width / 2f),
            (0f + (scaledWatchFace.height / 2))
        )

        canvas.rotate(angle, 0f, 0f)
        // The tip ends a full scaled height above the pivot and the tail ends handScale × height
        // below it; with height 62.3 and scale 0.25, the bottom bound is 15.
        hand.setBounds(
            (-scaledWidth / 2).toInt(),
            (-scaledHeight).toInt(),
            (scaledWidth / 2).toInt(),
            (scaledHeight * handScale).toInt()
        )
        hand.draw(canvas)

        canvas.restore()
    }

    /**
     * The argument is a side length in pixels, truncated to an int, and the result is square. The
     * view's layout params are then set to match. A side of 0 or less, or layout params that are
     * absent, throws, and the exception is only logged, leaving the previous scaledWatchFace as it
     * was.
     */
    fun scaleWatchFace(scaleFactor: Float) {
        try {
            val size = scaleFactor.toInt()
            val newBitmap = watchFaceBitmap?.let {
                // Scaling always starts from the unscaled watchFaceBitmap, not from the previous
                // result, so repeated rescaling does not lose quality.
                Bitmap.createScaledBitmap(it, size, size, true)
            } ?: Bitmap.createScaledBitmap(defaultWatchFace!!, size, size, true)

            scaledWatchFace  = newBitmap

            layoutParams = layoutParams.apply {
                width = scaledWatchFace.width
                height = scaledWatchFace.height
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("MyCustomLiveClockView", "Error scaling bitmap", e)
        }
    }

    /**
     * Takes drawable resource ids; the new drawables get their bounds from drawClockHand on the
     * next draw.
     */
    fun setHandDrawables(hour: Int, min: Int, sec: Int, center: Int) {
        hourHand = ContextCompat.getDrawable(context, hour)
        minuteHand = ContextCompat.getDrawable(context, min)
        secondHand = ContextCompat.getDrawable(context, sec)
        centerHand = ContextCompat.getDrawable(context, center)
    }

    /**
     * Fits a square of 90% of the shorter side, centred in the view. For example, w = 1000 and h =
     * 800 give size 720 and radius 360, so the bounds are 140, 40, 860, 760.
     */
    fun computeHandBounds(w: Int, h: Int) {
        val size = min(w, h) * 0.9f
        val radius = size / 2f
        val centerX = w / 2f
        val centerY = h / 2f

        clockLeft = (centerX - radius).toInt()
        clockTop = (centerY - radius).toInt()
        clockRight = (centerX + radius).toInt()
        clockBottom = (centerY + radius).toInt()
    }

    /**
     * color is a resource id. The stroke width and fake bold are applied only when percent > 0;
     * otherwise the earlier style, stroke and bold are kept.
     */
    fun setTextPaintStyle(color: Int, percent: Float, boolean: Boolean) {
        textClockPaint.apply {
            this.color = androidx.core.content.res.ResourcesCompat.getColor(
                context.resources,
                color,
                null
            )
            if (percent > 0f) {
                style = Paint.Style.FILL_AND_STROKE
                strokeWidth = percent
                this.isFakeBoldText = boolean
            }
        }
    }

    /**
     * Sets the default zone on each call, so a change to the system time zone appears on the next
     * refresh.
     */
    fun updateTime(digitalTimeFormat: String) {
        val tz = TimeZone.getDefault() // System time zone
        calendar.setTimeZone(tz)
        calendar.setTimeInMillis(System.currentTimeMillis())

        hourString = when(digitalTimeFormat){
            "12 Hours"->{
                // Calendar.HOUR runs from 0 to 11, so noon and midnight show "12" and other hours
                // are zero-padded, for example 9 becomes "09".
                val hour12h = calendar.get(Calendar.HOUR)
                if (hour12h == 0) "12" else String.format(Locale.US, "%02d", hour12h)
            }
            else -> {
                // The 24-hour path pads HOUR_OF_DAY, so 21:05 gives "21". Locale.US keeps the
                // digits ASCII.
                String.format(Locale.US, "%02d", calendar.get(Calendar.HOUR_OF_DAY))
            }
        }
        minuteString = String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE))
        val secondString = String.format(Locale.US, "%02d", calendar.get(Calendar.SECOND))
        calendar.get(Calendar.AM_PM)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the 10 ms refresh chain; it is removed on detach so the Handler stops posting for
        // a detached view.
        handler.post(timeUpdateRoutine)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(timeUpdateRoutine)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without free text, everything is clipped to the square face; the free-text branch sets
        // its own clip later.
        if (textClockText.length == 0) {
            clipRect.set(0, 0, scaledWatchFace.width, scaledWatchFace.height)
            canvas.clipRect(clipRect)
        }

        // Refreshes the strings here as well, so draws not triggered by the routine still show the
        // current time.
        updateTime(digitalTimeFormat)
        Log.d("textClockTextCheck___","onDraw: $textClockText")
        if (digitalWatch) {

            if (digitalWatchFaceState) {
                textClockText = ""
                canvas.drawBitmap(scaledWatchFace, 0f, 0f, null)

            }
            if (textClockText.length == 0) {
                // Vertical mode draws the hour and the minute as separate rows, each centred by
                // the digitalTimeX divisor.
                if (verticalDigitalTime) {
                     if (showDateLine) {
                        drawDateText(canvas, dateFormat)
                    }

                    val hourTextWidth = digitalTimePaint.measureText(hourString)
                    val hourx = 0f + (scaledWatchFace.width - hourTextWidth) / digitalTimeX
                    val houry = 0f + scaledWatchFace.height / digitalTimeY
                    canvas.drawText(hourString, hourx, houry, digitalTimePaint)
                    val minuteTextWidth = digitalTimePaint.measureText(minuteString)
                    val minutex = 0f + (scaledWatchFace.width - minuteTextWidth) / digitalTimeX
                    // The minute baseline sits one text size plus dp(4f, context) below the hour
                    // baseline, so the rows do not overlap.
                    val minutey = houry + digitalTimePaint.textSize + dp(4f, context)
                    canvas.drawText(minuteString, minutex, minutey, digitalTimePaint)
                } else {
                    if (showDateLine) {
                        drawDateText(canvas, dateFormat)
                    }

                    // Center horizontally
                    val timeStr =
                        if (digitalTimeWithSemiColon) "$hourString:$minuteString" else "$hourString   $minuteString"
                    // The hour and minute are joined by a colon or by three spaces, depending on
                    // digitalTimeWithSemiColon.
                    val textWidth = digitalTimePaint.measureText(timeStr)
                    val x = 0f + (scaledWatchFace.width - textWidth) / digitalTimeX
                    val y = 0f + scaledWatchFace.height / digitalTimeY
                    canvas.drawText(timeStr, x, y, digitalTimePaint)
                }
            } else {
                // In the free-text layout, the time is drawn at a fixed left inset with its
                // baseline at the full text height, so its top sits near the view's top edge.
                val timeStr = "$hourString:$minuteString"
                var xOffsetXOffsetBumbleWatchFace = dp(13f, context)
                val textWidth = digitalTimePaint.measureText(timeStr)
                val textHeight = digitalTimePaint.descent() - digitalTimePaint.ascent()
                val offsetTime = textHeight
                canvas.drawText(timeStr, xOffsetXOffsetBumbleWatchFace, offsetTime, digitalTimePaint)

                val alreadyOffset = offsetTime

                 // The date goes a fixed dp(45f, context) below the time baseline, drawn with
                 // dateAltPaint.
                 if (showDateLine) {
                    val dateStr = SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date())
                    canvas.drawText(
                        dateStr,
                        xOffsetXOffsetBumbleWatchFace,
                        alreadyOffset + dp(45f, context),
                        dateAltPaint
                    )
                }


                // With a date shown, the text starts at the time height plus textBlockOffset;
                // without one, it starts at textHeight / 1.2.
                val yPos = (textHeight + textBlockOffset)
                if (showDateLine) {
                    // The wrap width comes from the screen width minus dp(40f, context), not from
                    // this view's width.
                    drawWrappedText(
                        canvas = canvas,
                        text = textClockText,
                        startY = yPos,
                        maxWidth = (screenWidth(context) - dp(40f, context)).toInt(),
                        paint = textClockPaint,
                        textAlign = textClockAlignment,
                        boolean =textAlignHorizontal

                    )
                } else {
                    drawWrappedText(
                        canvas = canvas,
                        text = textClockText,
                        startY = textHeight / 1.2f,
                        maxWidth = (screenWidth(context) - dp(40f, context)).toInt(),
                        paint = textClockPaint,
                        textAlign = textClockAlignment,
                        boolean =textAlignHorizontal
                    )
                }


                // The sizes of the time, date and text blocks are measured again here to compute
                // the view's height for this layout.
                val timeWidth = digitalTimePaint.measureText("$hourString:$minuteString")
                val timeHeight = digitalTimePaint.descent() - digitalTimePaint.ascent()
                val timeSize = SizeF(timeWidth, timeHeight)

// Date block
                val dateSize = if (showDateLine) {
                    val textWidth = dateAltPaint.measureText(SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Date()))
                    val textHeight = dateAltPaint.descent() - dateAltPaint.ascent()
                    SizeF(textWidth, textHeight)
                } else {
                    // When no date is shown, a fixed 40×40 px placeholder takes its place in the
                    // height sum.
                    SizeF(40f, 40f) // default padding when date not shown
                }

// Text block
                val text = textClockText
                // The height is lineHeight × 1.2 × the number of lines, matching drawWrappedText's
                // line step: 3 lines at 50 px give 180.
                val textBlockSize = if (text.isNotEmpty()) {
                    val result = wrapLines(textClockPaint,
                        text,
                        (screenWidth(context) - dp(40f, context)).toFloat() - 2)
                    // wrapLines returns an empty list for empty text or blank paragraphs, which
                    // gives a width of 0.
                    val width = if (result.isEmpty()) 0f else result.maxOf { textClockPaint.measureText(it) }
                    val height = (textClockPaint.descent() - textClockPaint.ascent()) * 1.2f * result.size
                    SizeF(width, height)
                } else {
                    emptyTextSize
                }

// Total text watch face size
                val width = maxOf(timeSize.width, maxOf(dateSize.width, textBlockSize.width))
                val density = dp(25f, context)
                val timeBlockHeight = timeSize.height
                val dateTotalHeight = timeBlockHeight + dateSize.height
                // Rotated text runs downward, so its line length, not its stacked height, is the
                // vertical extent.
                val textBlockHeight = if (textAlignHorizontal) {
                    textBlockSize.height
                } else {
                    textBlockSize.width
                }

                // The total height is time + 2 × date + text block; for example, 80 + 2 × 40 + 180
                // = 340 px.
                val textWatchFaceHeight = dateSize.height + textBlockHeight
                // Assigning layoutParams here makes the view lay out again at the new height; this
                // branch depends on layoutParams being set.
                val params = layoutParams
                params.width = viewWidth
                params.height = (dateTotalHeight + textWatchFaceHeight).toInt()

                clipRect.set(0, 0, params.width, params.height)
                canvas.clipRect(clipRect)
                layoutParams = params
            }
        } else {
            setViewScaleFactor(viewScaleFactor.toDouble())
            // Analog mode draws the scaled face at the origin, then the date, then the hands, and
            // the centre dot last so it lies on top.
            canvas.drawBitmap(scaledWatchFace, 0f, 0f, null)
            if (showDateLine) {
                drawDateText(canvas, dateFormat)
            }
            // A fresh Calendar in the default zone gives the hand positions, separate from the
            // digital strings.
            val cal = Calendar.getInstance()
            val hour = cal.get(Calendar.HOUR) % 12
            val minute = cal.get(Calendar.MINUTE)
            val second = cal.get(Calendar.SECOND)
            val milis = cal.get(Calendar.MILLISECOND)

            // The hour hand moves with the minutes: 3:30 gives (3 + 0.5) / 12 ≈ 0.292, which is
            // 105°. The minute hand uses whole minutes, so it steps once a minute.
            val hourPercent = (hour + minute / 60.0) / 12.0
            val minutePercent = minute / 60.0
            val second1 = milis + (1000 * second)
            // The smooth setting, read on each frame, reduces to ms / 60000, so 15,500 ms gives
            // about 0.258, which is 93°; otherwise whole seconds give 15 / 60 = 0.25, which is
            // 90°.
            val second2 = if (tinyDB.preferences.getBoolean("PREF_TY_SMOOTH_SECONDS_ARROW", false)) second1 * 360f / 60000f / 360.0 else second / 60.0

            hourHand?.let { drawClockHand(canvas, hourPercent, it, viewScaleFactor, hourHandScale) }
            minuteHand?.let {
                drawClockHand(
                    canvas,
                    minutePercent,
                    it,
                    viewScaleFactor,
                    minuteHandScale
                )
            }//viewScaleFactor used in centerHand.
            if (showSecondHand) {
                secondHand?.let {
                    drawClockHand(
                        canvas,
                        second2,
                        it,
                        viewScaleFactor,
                        secondHandScale
                    )
                }//viewScaleFactor used in centerHand.
            }
            Log.d("hourAngleCheck___", "drawDynamicAnalogClock1: ${hour / 12.0}")
            // The centre dot's box extends intrinsic size × viewScaleFactor / 5.25 on each side of
            // the face centre; 60 px at 0.6 gives about 6.9 px, a box about 14 px wide.
            val actualCenterX = 0f + (scaledWatchFace.width / 2)
            val actualCenterY = 0f + (scaledWatchFace.height / 2)
            val scaledWidth = (centerHand?.intrinsicWidth ?: 20) * viewScaleFactor
            val scaledHeight = (centerHand?.intrinsicHeight ?: 20) * viewScaleFactor

            val left = actualCenterX - scaledWidth / (5.25f)
            val top = actualCenterY - scaledHeight / (5.25f)
            val right = actualCenterX + scaledWidth / (5.25f)
            val bottom = actualCenterY + scaledHeight / (5.25f)

            // Draw the centerHand
            centerHand?.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            centerHand?.draw(canvas)
        }
    }

    /**
     * Runs when the view's size changes. It sets the hand bounds, records viewWidth, reloads the
     * free text from preferences and rescales the face.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeHandBounds(w, h)
        //solve hands and its scale
        hourHand?.setBounds(clockLeft, clockTop, clockRight, clockBottom)
        minuteHand?.setBounds(clockLeft, clockTop, clockRight, clockBottom)
        secondHand?.setBounds(clockLeft, clockTop, clockRight, clockBottom)
        updateTime(digitalTimeFormat)
        viewWidth = w
        textClockText = tinyDB.preferences.getString("PREF_TY_TEXT_CLOCK_TEXT", "").toString()

        // Rescale to the current face size if one exists, else to the view width
        if (::scaledWatchFace.isInitialized) {
            scaleWatchFace(scaledWatchFace.width.toFloat())
        } else {
            scaleWatchFace(viewWidth.toFloat())
        }
    }


    /**
     * Takes a color resource id, not a color value, and applies it to both date paints.
     */
    fun setDateColor(colorResId: Int) {
        datePaint.color =
            androidx.core.content.res.ResourcesCompat.getColor(context.resources, colorResId, null)
        dateAltPaint.color =
            androidx.core.content.res.ResourcesCompat.getColor(context.resources, colorResId, null)
    }

    fun setDateFont(fontFamilyResId: Int) {
        datePaint.typeface = ResourcesCompat.getFont(context, fontFamilyResId)
        dateAltPaint.typeface = ResourcesCompat.getFont(context, fontFamilyResId)
    }

    /**
     * Applied on the next draw, since onDraw reads dateFormat each frame.
     */
    fun setDateFormat(format: String) {
        this.dateFormat = format
    }

    fun setDigitalTimeColor(colorResId: Int) {
        digitalTimePaint.color =
            androidx.core.content.res.ResourcesCompat.getColor(context.resources, colorResId, null)
        digitalTimeAltPaint.color =
            androidx.core.content.res.ResourcesCompat.getColor(context.resources, colorResId, null)
    }

    /**
     * Which branch runs depends on the current textClockText, so results change if onSizeChanged
     * reloads it afterwards. Without free text, the time size is dp(baseTextSize × size / 1.4f,
     * context) and the alternate date size is dp(6 × size, context); with free text, the time uses
     * the fixed factor 6 and the free text is sized from size. datePaint is always dp(dateSizeBase
     * × size, context).
     */
    fun setDigitalTimeDateSize(size: Float) {
        val baseTextSize1 = 6f
        if (textClockText.length == 0) {


            digitalTimePaint.textSize = dp(baseTextSize * size / 1.4f, context)
            Log.d("viewScaleFactorCheck___","setDigitalTimeDateSize: ${digitalTimePaint.textSize}")
            digitalTimeAltPaint.textSize = dp(baseTextSize * size / 1.4f, context)
            dateAltPaint.textSize = dp(baseTextSize1 * size, context)
        } else {
            digitalTimePaint.textSize = dp(baseTextSize * baseTextSize1 / 1.4f, context)
            Log.d("viewScaleFactorCheck___","setDigitalTimeDateSize:texttttttttt ${digitalTimePaint.textSize}")
            digitalTimeAltPaint.textSize = dp(baseTextSize * baseTextSize1 / 1.4f, context)
            dateAltPaint.textSize = dp(30f, context)
            textClockPaint.textSize = dp(5.5f * size, context)
            textBlockOffset = when (size) {
                7f -> dp(40f, context)
                6f -> dp(40f, context)
                5f -> dp(40f, context)
                4f -> dp(40f, context)
                3f -> dp(40f, context)
                2f -> dp(40f, context)
                1f -> dp(40f, context)
                else -> dp(40f, context)
            }
        }
        datePaint.textSize = dp(dateSizeBase * size, context)
    }


    /**
     * Only "12 Hours" selects 12-hour output; updateTime reads this on the next refresh.
     */
    fun setDigitalTimeFormat(format: String) {
        this.digitalTimeFormat = format
    }

    fun setDigitalTimeVertical(boolean: Boolean) {
        this.verticalDigitalTime = boolean
    }

    fun setDigitalTimeWithSemiColon(boolean: Boolean) {
        this.digitalTimeWithSemiColon = boolean
    }

    /**
     * None of these setters call invalidate; while the view is attached, the 10 ms routine redraws
     * with the new value.
     */
    fun setDigitalWatch(digitalWatch: Boolean) {
        this.digitalWatch = digitalWatch
    }

    fun setDigitalWatchFaceState(watchFaceState: Boolean) {
        this.digitalWatchFaceState = watchFaceState
    }

    /**
     * The value lasts only until the next onSizeChanged, which replaces it from preferences.
     */
    fun setTextClockText(text: String) {
        textClockText = text
    }

    fun setTextFont(fontFamilyResId: Int) {
        textClockPaint.typeface = ResourcesCompat.getFont(context, fontFamilyResId)
    }

    fun setTimeFont(fontFamilyResId: Int) {
        digitalTimePaint.typeface = ResourcesCompat.getFont(context, fontFamilyResId)
        digitalTimeAltPaint.typeface = ResourcesCompat.getFont(context, fontFamilyResId)
    }

    /**
     * Changes only the hand and centre-dot sizes; the face keeps the size set by scaleWatchFace.
     */
    fun setViewScaleFactor(factor: Double) {
        this.viewScaleFactor = factor.toFloat()
    }

    /**
     * Stored unscaled and only visible after the next scaleWatchFace call.
     */
    fun setWatchFace(bitmap: Bitmap) {
        watchFaceBitmap = bitmap
    }

    companion object {
        // Splits text into lines no wider than maxWidth, breaking over-long words by characters
        private fun wrapLines(paint: TextPaint, text: String, maxWidth: Float): ArrayList<String> {
            // Wraps greedily, word by word: newlines split paragraphs and single spaces split
            // words, and blank paragraphs produce no line. With room for 10 equal-width
            // characters, "hello world foo" becomes "hello" and "world foo".
            val result = ArrayList<String>()

            for (paragraph in text.split("\n")) {
                var line = ""
                for (word in paragraph.split(" ")) {
                    val test = if (line.isEmpty()) word else "$line $word"
                    if (paint.measureText(test) > maxWidth) {
                        if (paint.measureText(word) > maxWidth) {
                            // A word too wide by itself flushes the current line, then is cut into
                            // the longest prefixes that fit, trying lengths from the full
                            // remainder down to 1; 25 characters at a width of 10 give pieces of
                            // 10, 10 and 5. The next word starts a new line.
                            var index = 0
                            while (index < word.length) {
                                for (i in word.substring(index).length downTo 1) {
                                    if (paint.measureText(word.substring(index, index + i)) <= maxWidth
                                    ) {
                                        val subWord = word.substring(index, index + i)
                                        if (line.isNotEmpty()) {
                                            result.add(line)
                                            line = ""
                                        }
                                        result.add(subWord)
                                        index += i
                                        break
                                    }
                                }
                            }
                            continue
                        } else {
                            result.add(line)
                            line = word
                            continue
                        }
                    }
                    line = test
                }
                if (line.isNotEmpty()) {
                    result.add(line)
                }
            }

            return result
        }

        /**
         * An extension on the view, declared in the companion, so it can use the view's context;
         * onDraw calls it with the view as the receiver. It sets textAlign on the passed paint,
         * which then keeps that alignment for later uses.
         */
        fun MyCustomLiveClockView.drawWrappedText(
            canvas: Canvas,
            text: String,
            startY: Float,
            maxWidth: Int,
            paint: TextPaint,
            textAlign: Int,
            boolean: Boolean
        ) {
            val lineHeight = paint.descent() - paint.ascent()
            var y = startY
            val lines = wrapLines(paint, text, maxWidth.toFloat() - 2)
            var x = 0f

            // Every layout moves the first line down a further dp(16f, context) from startY.
            y += dp(16f, context)

            // Horizontal alignment picks both the paint's alignment and its anchor x: a left
            // inset, the canvas centre, or the right edge minus the inset. Any other value draws
            // left-aligned at x = 0.
            if (boolean) {
                when (textAlign) {
                    Paint.Align.LEFT.ordinal -> {
                        paint.textAlign = Paint.Align.LEFT
                        x += dp(13f, context)
                    }

                    Paint.Align.CENTER.ordinal -> {
                        paint.textAlign = Paint.Align.CENTER
                        x += canvas.width / 2f
                    }

                    Paint.Align.RIGHT.ordinal -> {
                        paint.textAlign = Paint.Align.RIGHT
                        x += canvas.width - dp(13f, context)
                    }

                    else -> {
                        paint.textAlign = Paint.Align.LEFT
                    }
                }
            } else {

                // save here is paired with restore below; both run only for rotated text.
                canvas.save()

                val lineHeight = paint.descent() - paint.ascent()
                val totalTextHeight = lines.size * lineHeight
                paint.textAlign = Paint.Align.LEFT

                when (textAlign) {
                    // Rotated lines stack toward the left, so the left anchor sits total height ×
                    // 1.2 in from the edge; for example, 3 lines of 50 px give x = 180. An unknown
                    // alignment leaves x at 0.
                    Paint.Align.LEFT.ordinal -> x = totalTextHeight * 1.2f
                    Paint.Align.CENTER.ordinal -> x = (canvas.width + totalTextHeight) / 2f
                    Paint.Align.RIGHT.ordinal -> x = canvas.width - dp(13f, context)

                }

            }

            if (!boolean) {
                // A positive rotation turns clockwise, so local x runs down the screen and each
                // new line moves to the left of the previous one.
                canvas.rotate(90f, x, y+45f)
            }

            for (line in lines) {
                // Each baseline sits one line height below y, and y then advances by 1.2 line
                // heights, the same step onDraw uses to size the text block.
                canvas.drawText(line, x, y + lineHeight, paint)
                y += lineHeight * 1.2f
            }

            if (!boolean) {
                canvas.restore()

            }
        }
    }
}
