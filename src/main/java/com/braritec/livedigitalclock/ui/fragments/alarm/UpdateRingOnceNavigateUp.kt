/*
 * Moves the fragment's navigation up one destination; callable from coroutines.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.navigation.fragment.findNavController

suspend fun updateRingOnceNavigateUp(fragment: AddAlarmNewFragment) {
    fragment.findNavController().navigateUp()
}
