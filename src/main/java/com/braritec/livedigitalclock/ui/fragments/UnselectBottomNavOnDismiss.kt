/*
 * Used as the backgrounds sheet's onDismiss to clear the fragment's bottom navigation selection.
 */
package com.braritec.livedigitalclock.ui.fragments

class UnselectBottomNavOnDismiss(private val fragment: PreviewLiveClockFragment) : () -> Unit {
    override fun invoke() {
        fragment.unselectAllBottomNavItems()
    }
}
