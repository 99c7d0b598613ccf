/*
 * Paused layout. It first applies the running layout from StartUiUpdateLambda, so the countdown
 * stays visible and the pickers stay hidden. It then swaps the start button's foreground back to
 * the transparent drawable, so this order must stay.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class PauseUiUpdateLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.whenActivityAlive(StartUiUpdateLambda(fragment))
        fragment.binding.startTimerFAB.foreground = ContextCompat.getDrawable(activity, R.drawable.immageviewtransparent)
    }
}
