/*
 * Leaves the live preview for the clock chooser, first saving the stored clock model for the
 * preview service or, when there is none, clearing the image cache and popping back.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal suspend fun navigateToNextClock(fragment: PreviewLiveClockFragment) {
    val currentDestinationId = fragment.findNavController().currentDestination?.id
    // Returns unless the preview is current, so a second call after navigating away does nothing.
    if (currentDestinationId != R.id.livePreviewFragment) return

    val storedClockModel = fragment.clockModel
    if (storedClockModel == null) {
        fragment.clearImageMemoryCache()
        fragment.findNavController().popBackStack()
    } else {
        storedClockModel.let {
            fragment.whenActivityAlive {
                fragment.storeClockDataForPreviewService(storedClockModel)
            }
        }
    }

    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.chooseLiveClockFragment))
}
