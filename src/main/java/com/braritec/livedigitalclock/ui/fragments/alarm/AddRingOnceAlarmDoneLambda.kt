/*
 * Ignores its Boolean argument and, once the fragment is resumed, calls addRingOnceAlarmNavigateUp
 * for it.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.lifecycle.lifecycleScope

class AddRingOnceAlarmDoneLambda(private val fragment: AddAlarmNewFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.lifecycleScope.launchWhenResumed { addRingOnceAlarmNavigateUp(fragment) }
    }
}
