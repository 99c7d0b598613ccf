/*
 * Goes back up the navigation stack, leaving the alarm screen.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.navigation.fragment.findNavController

internal suspend fun addRingOnceAlarmNavigateUp(fragment: AddAlarmNewFragment) {
    fragment.findNavController().navigateUp()
}
