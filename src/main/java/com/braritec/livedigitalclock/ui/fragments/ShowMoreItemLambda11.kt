/*
 * Calls unselectAllBottomNavItems on the given fragment each time this no-argument function is
 * invoked.
 */
package com.braritec.livedigitalclock.ui.fragments

internal class ShowMoreItemLambda11(private val fragment: PreviewLiveClockFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.unselectAllBottomNavItems()
    }
}
