/*
 * On resume, this adjusts the bottom margin, leaves the screen when the fragment has no
 * clockModel, reloads showSeconds from preferences (default true) and turns on edge-to-edge.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.braritec.livedigitalclock.utils.extensions.enableEdgeToEdge

internal class OnResumeLambda(
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.setUpBottomMargin()
        // Popping the back stack does not return early, so the remaining steps still run.
        if (fragment.clockModel == null) {
            fragment.clearImageMemoryCache()
            fragment.findNavController().popBackStack()
        }
        fragment.showSeconds =
            fragment.tinyDb.preferences.getBoolean("PREF_TY_SHOW_SECONDS_ARROW", true)
        activity.enableEdgeToEdge()
    }
}
