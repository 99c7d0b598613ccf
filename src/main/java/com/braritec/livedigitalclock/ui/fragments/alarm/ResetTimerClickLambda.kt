/*
 * Click handler for the reset button that defers to HandleResetLambda through the fragment's
 * whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class ResetTimerClickLambda(private val fragment: ClockTimerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.whenActivityAlive(HandleResetLambda(fragment))
    }
}
