/*
 * Sends a back-button tap to the fragment's backPressCallback, so it gets the same handling.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View

internal class BackClickAction(
    private val fragment: AddAlarmNewFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.backPressCallback.handleOnBackPressed()
    }
}
