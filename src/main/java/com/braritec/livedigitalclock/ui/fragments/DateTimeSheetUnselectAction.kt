/*
 * Parameterless callback that delegates to the fragment's unselectAllBottomNavItems.
 */
package com.braritec.livedigitalclock.ui.fragments

internal class DateTimeSheetUnselectAction(val fragment: PreviewLiveClockFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.unselectAllBottomNavItems()
    }
}
