/*
 * Redraws the digits for each remainingMillis value and stores it as lastRemainingMillis, which
 * HandleStartPauseLambda reads; a null value throws.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class TimerRemainingObserver(private val fragment: ClockTimerFragment) : (Long?) -> Unit {
    override fun invoke(remainingMillis: Long?) {
        fragment.whenActivityAlive(UpdateTimerUiLambda(remainingMillis!!, fragment))
        fragment.lastRemainingMillis = remainingMillis
    }
}
