/*
 * Maps each timerState value to a layout: START and RESUME get the running layout, PAUSE gets the
 * paused one and STOP gets the picker layout. A null state throws at state!!.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.braritec.livedigitalclock.ui.fragments.alarm.ClockTimerFragment.EnumTimerStateClock
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class TimerStateObserver(private val fragment: ClockTimerFragment) : (EnumTimerStateClock?) -> Unit {
    override fun invoke(state: EnumTimerStateClock?) {
        when (state!!) {
            EnumTimerStateClock.RESUME, EnumTimerStateClock.START -> { fragment.whenActivityAlive(StartUiUpdateLambda(fragment)) }
            EnumTimerStateClock.PAUSE -> { fragment.whenActivityAlive(PauseUiUpdateLambda(fragment)) }
            EnumTimerStateClock.STOP -> { fragment.whenActivityAlive(StopPauseUiUpdateLambda(fragment)) }

        }

        // Reset and add-minute are dimmed to half opacity while stopped and are fully opaque
        // otherwise; only their alpha changes here, not their click handling.
        if (state == EnumTimerStateClock.STOP) {
            fragment.binding.resetTimer.alpha = 0.5f
            fragment.binding.addMinuteTimer.alpha = 0.5f
        } else {
            fragment.binding.resetTimer.alpha = 1f
            fragment.binding.addMinuteTimer.alpha = 1f
        }
    }
}
