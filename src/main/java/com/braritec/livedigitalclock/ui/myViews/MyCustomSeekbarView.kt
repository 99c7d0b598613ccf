/*
 * Draws in two passes: the full track ring, then the progress arc over it in the same bounds and
 * stroke width, so the arc lies exactly on the track. Setting max or progress invalidates the view
 * so onDraw runs again, and setting progress also calls the one registered listener. The paints
 * and the arc rectangle are built once and reused by every draw.
 */
package com.braritec.livedigitalclock.ui.myViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.callebex.smartclockdesign.app.R

/**
 * A round dial: a grey ring with an arc from the top, clockwise, covering progress / max of the
 * circle. The stopwatch sets it to the seconds of the minute, the timer to the seconds left.
 */
class MyCustomSeekbarView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(progress: Float)
    }

    private var listener: OnCircularSeekBarChangeListener? = null

    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds = RectF()

    // The stopwatch never sets max, so its seconds 0..59 fill the ring over one minute.
    var max: Float = 60f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Not clamped here: values outside 0..max reach the listener as given and are clamped only
     * when drawn. Every assignment calls the listener, even one that repeats the current value.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            listener?.onProgressChanged(value)
            invalidate()
        }

    init {
        trackPaint.color = Color.parseColor("#e8e8e8")
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = 12 * resources.displayMetrics.density

        progressPaint.color =
            ResourcesCompat.getColor(context.resources, R.color.gallery_header_color, null)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = trackPaint.strokeWidth
    }

    fun setOnSeekBarChangeListener(listener: OnCircularSeekBarChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring sits half a stroke inside the view, so it is not clipped at the edges.
        val inset = trackPaint.strokeWidth / 2
        arcBounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint)
        // A max of 0 or less draws no arc.
        if (max > 0) {
            // drawArc measures angles clockwise from 3 o'clock, so -90 starts at 12. With max 60
            // and progress 15 the sweep is 90 degrees; above max the ring is full, and below 0 the
            // sweep is 0.
            canvas.drawArc(arcBounds, -90f, 360f * (progress / max).coerceIn(0f, 1f), false, progressPaint)
        }
    }
}
