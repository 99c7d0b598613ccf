/*
 * Draws a horizontal bar split into equal rounded segments, filling segments with index below
 * currentProgress using the progress paint and the rest using the background paint. Segment widths
 * are recomputed from the view's width on every draw. Each setter changes one field and calls
 * invalidate, so the next onDraw picks up the new colour, progress or count.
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

class SectionedProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Divisor for the segment width in onDraw, so it must stay above zero for the segments to get
     * finite widths.
     */
    private var sectionCount: Int = 5   // Total segments

    /**
     * Segments with index below this value are filled: 0 leaves every segment empty, and any value
     * at or above sectionCount fills them all.
     */
    private var currentProgress:Int = 1 // Progress indicator

    private val backgroundPaint: Paint = Paint()
    private val progressPaint: Paint = Paint()
    /**
     * Both dimensions are read once at construction; later resource changes are not picked up by
     * this instance.
     */
    private val cornerRadius: Float = context.resources.getDimension(R.dimen.circle_corner_radius)
    private val sectionSpacing: Float = context.resources.getDimension(R.dimen.section_spacing)

    init {
        backgroundPaint.color = Color.parseColor("#e8e8e8")
        backgroundPaint.style = Paint.Style.FILL

        progressPaint.color =
            ResourcesCompat.getColor(context.resources, R.color.gallery_header_color, null)
        progressPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Spacing sits only between segments, so n segments need n - 1 gaps; e.g. width 500,
        // spacing 10 and 5 sections give 460 available and 92 per segment.
        val availableWidth = width.toFloat() - sectionSpacing * (sectionCount - 1)
        val sectionWidth = availableWidth / sectionCount
        val yStart = 0f
        val yEnd = height.toFloat()

        for (i in 0 until sectionCount) {
            // Each segment starts after i segments and i gaps; with the numbers above, segment 2
            // spans 204 to 296.
            val xStart = i * (sectionWidth + sectionSpacing)
            val xEnd = xStart + sectionWidth
            if (i < currentProgress) {
                canvas.drawRoundRect(
                    RectF(xStart, yStart, xEnd, yEnd),
                    cornerRadius, cornerRadius,
                    progressPaint
                )
            } else {
                canvas.drawRoundRect(
                    RectF(xStart, yStart, xEnd, yEnd),
                    cornerRadius, cornerRadius,
                    backgroundPaint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val sectionWidth = width / sectionCount.toFloat()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    /**
     * Not clamped: a negative value shows no filled segments and a value past the count shows all
     * of them.
     */
    fun setCurrentProgress(progress: Int) {
        currentProgress = progress
        invalidate()
    }

    /**
     * The new count takes effect on the next draw, where widths are derived again from it.
     */
    fun setTotalSections(sections: Int) {
        sectionCount = sections
        invalidate()
    }
}
