/*
 * Forwards a click on any view to the binding's secondOptionView by calling performClick, so that
 * view's click handling runs.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import com.callebex.smartclockdesign.app.databinding.BottomsheetMoreBinding

internal class ShowMoreItemLambda5(private val binding: BottomsheetMoreBinding) : Function1<View, Unit> {
    override fun invoke(view: View) {
        binding.secondOptionView.performClick()
    }
}
