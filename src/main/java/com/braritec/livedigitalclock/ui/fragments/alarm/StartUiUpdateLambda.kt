/*
 * Running layout: it fills the start button's foreground, shows the countdown display and the seek
 * bar, and hides the pickers and labels through SetVisibilityLambda. PauseUiUpdateLambda runs this
 * first and then restores the transparent foreground.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class StartUiUpdateLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
            fragment.binding.startTimerFAB.foreground = ContextCompat.getDrawable(activity, R.drawable.immageviewfill)
            fragment.binding.timerDisplayLayout.visibility = View.VISIBLE
            fragment.binding.timerSeekbar.visibility = View.VISIBLE
            fragment.whenActivityAlive(SetVisibilityLambda(fragment, View.GONE))
    }
}
