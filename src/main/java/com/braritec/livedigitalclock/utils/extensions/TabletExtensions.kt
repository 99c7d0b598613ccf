package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import com.callebex.smartclockdesign.app.R

/**
 * Whether the device counts as a tablet: smallest width of 600 dp or more.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/**
 * Margin in pixels of the preview's bottom bar on a tablet.
 */
fun Context.tabletBottomMargin(): Int = resources.getDimensionPixelSize(R.dimen.preview_bottom_nav_margin)
