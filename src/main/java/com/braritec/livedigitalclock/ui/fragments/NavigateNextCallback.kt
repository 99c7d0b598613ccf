/*
 * Ad-closed callback that ignores its Boolean and runs navigateToNextClock once the fragment's
 * lifecycle is resumed.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.lifecycle.lifecycleScope

internal class NavigateNextCallback(private val fragment: PreviewLiveClockFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fragment.lifecycleScope.launchWhenResumed {
            navigateToNextClock(fragment)
        }
    }
}
