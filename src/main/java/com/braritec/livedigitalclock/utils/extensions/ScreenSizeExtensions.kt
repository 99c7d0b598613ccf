package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import android.util.TypedValue

/**
 * Converts a size in dp to pixels with the display metrics of context.
 */
fun dp(value: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

/**
 * The display's width in pixels.
 */
fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/**
 * The display's height in pixels.
 */
fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
