/*
 * Styles preview labels and converts a size seek bar value to pixels; for example, progress 10
 * gives 130 dp, which is 260 px at density 2.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Styles a tab label of the preview's bottom bar: colorRes is a colour resource, style a Typeface
 * style (0 normal, 1 bold).
 */
fun TextView.setPreviewTextStyle(colorRes: Int, style: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
    // Built from the current typeface, so the font family stays and only the style changes.
    setTypeface(Typeface.create(typeface, style))
}

/**
 * Side in pixels of the clock view for a size seek bar progress: 13 dp per step, as the resize
 * sheet sizes it.
 */
fun progressToSizePx(progress: Float, context: Context): Float = dp(progress * 13, context)
