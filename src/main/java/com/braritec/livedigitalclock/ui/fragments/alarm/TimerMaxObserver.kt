/*
 * Sets the seek bar max from timerEvents, which carries whole seconds, for example 150 for 150,000
 * ms.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

internal class TimerMaxObserver(private val fragment: ClockTimerFragment) : (Long) -> Unit {
    override fun invoke(time: Long) {
        fragment.binding.timerSeekbar.max = time.toFloat()
    }
}
