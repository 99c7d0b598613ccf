/*
 * Turns a view click into the preview fragment's back handling by calling its back-press handler.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View

internal class BackPressClick(
    private val fragment: PreviewLiveClockFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.backPressHandler.handleOnBackPressed()
    }
}
