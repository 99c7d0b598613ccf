/*
 * Click handler for the start/pause button that defers to HandleStartPauseLambda through the
 * fragment's whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class StartTimerClickLambda(private val fragment: ClockTimerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.whenActivityAlive(HandleStartPauseLambda(fragment))
    }
}
