package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import android.graphics.Bitmap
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

/** The display's width in pixels, in the form the wallpaper loaders call. */
@JvmName("screenWidthOf")
fun Context.screenWidth(): Int = screenWidth(this)

/** The display's height in pixels, in the form the wallpaper loaders call. */
@JvmName("screenHeightOf")
fun Context.screenHeight(): Int = screenHeight(this)

/** bitmap drawn at width × height pixels (the bitmap itself when it has that size already). */
fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
    Bitmap.createScaledBitmap(bitmap, width, height, true)
