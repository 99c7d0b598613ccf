/*
 * Forwards a click on any view to the sheet's date switch, running that switch's own click
 * handling.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import com.callebex.smartclockdesign.app.databinding.BottomsheetDateTimeBinding

internal class DateTimeSheetClickListener(val binding: BottomsheetDateTimeBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        binding.dateSwitch.performClick()
    }
}
