/*
 * Rebuilds the preview screen's two navigation arguments from a Bundle through fromBundle, which
 * throws IllegalArgumentException when either key is absent instead of falling back to a default.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PreviewSimpleWallpaperFragmentArgs(
    val isWallpaperFav: Boolean,
    val wallpaperPos: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewSimpleWallpaperFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = PreviewSimpleWallpaperFragmentArgs::class.java.classLoader
            val __isWallpaperFav : Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // would look the same as a real false.
            if (bundle.containsKey("isWallpaperFav")) {
                __isWallpaperFav = bundle.getBoolean("isWallpaperFav")
            } else {
                throw IllegalArgumentException("Required argument \"isWallpaperFav\" is missing and does not have an android:defaultValue")
            }
            val __wallpaperPos : Int
            // getInt would return 0 for a missing key, so the same presence check keeps position 0
            // distinct from absence.
            if (bundle.containsKey("wallpaperPos")) {
                __wallpaperPos = bundle.getInt("wallpaperPos")
            } else {
                throw IllegalArgumentException("Required argument \"wallpaperPos\" is missing and does not have an android:defaultValue")
            }
            return PreviewSimpleWallpaperFragmentArgs(__isWallpaperFav, __wallpaperPos)
        }
    }
}
