/*
 * Runs when the interstitial closes: it ignores isReady and, once the fragment is resumed, calls
 * updateRingOnceNavigateUp on it.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.lifecycle.lifecycleScope

class InterstitialDoneCallback(private val fragment: AddAlarmNewFragment) :
    (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        fragment.lifecycleScope.launchWhenResumed {
            updateRingOnceNavigateUp(fragment)
        }
    }
}
