/*
 * Holds one required Boolean navigation argument, navFromClock, which fromBundle reads back from a
 * Bundle.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class WallpaperSuccessfulFragmentArgs(
  val navFromClock: Boolean)
 : NavArgs{
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WallpaperSuccessfulFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = WallpaperSuccessfulFragmentArgs::class.java.classLoader
      val __navFromClock : Boolean
      // getBoolean alone returns false for a missing key, so the key is checked first. A missing
      // key throws IllegalArgumentException instead of passing as false.
      if (bundle.containsKey("navFromClock")) {
        __navFromClock = bundle.getBoolean("navFromClock")
      } else {
        throw IllegalArgumentException("Required argument \"navFromClock\" is missing and does not have an android:defaultValue")
      }
      return WallpaperSuccessfulFragmentArgs(__navFromClock)
    }
  }
}
