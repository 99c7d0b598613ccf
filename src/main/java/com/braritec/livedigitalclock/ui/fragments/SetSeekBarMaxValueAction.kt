package com.braritec.livedigitalclock.ui.fragments

import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity

/**
 * Sets the max value of the seek bar scaled by the screen width in dp relative to 360dp
 */
internal class SetSeekBarMaxValueAction(
    private val maxValue: Int,
    private val seekBar: SeekBar
) : (FragmentActivity) -> Unit {

    override fun invoke(context: FragmentActivity) {
        val widthPixels: Int = context.resources.displayMetrics.widthPixels
        val pixelsDensity: Float = context.resources.displayMetrics.density
        val screenWidth: Float = widthPixels / pixelsDensity

        // For example, 1080 px at density 3 is 360 dp, so the max stays maxValue. 1440 px at
        // density 2 is 720 dp, which doubles it. The fraction is truncated toward zero.
        val maxValueMultiplier: Int = (screenWidth / 360f * maxValue).toInt()

        seekBar.max = maxValueMultiplier
    }
}
