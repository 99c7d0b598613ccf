/*
 * Stopped layout, the inverse of StartUiUpdateLambda. It sets a transparent start-button
 * foreground, hides the countdown display and the seek bar, and shows the pickers and labels again
 * so a new duration can be entered. TimerStateObserver runs it for STOP.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class StopPauseUiUpdateLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.binding.startTimerFAB.foreground = ContextCompat.getDrawable(activity, R.drawable.immageviewtransparent)
        fragment.binding.timerDisplayLayout.visibility = View.GONE
        fragment.binding.timerSeekbar.visibility = View.GONE
        fragment.whenActivityAlive(SetVisibilityLambda(fragment, View.VISIBLE))
    }
}
