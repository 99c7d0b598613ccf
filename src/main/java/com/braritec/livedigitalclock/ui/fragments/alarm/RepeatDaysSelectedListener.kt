/*
 * Receives the updated list of selected day numbers and passes it, with the repeat-days dialog
 * binding, to UpdateDialogSelectedDaysAction through whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import com.callebex.smartclockdesign.app.databinding.LayoutDialogRepeatDaysBinding
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

class RepeatDaysSelectedListener(
    private val fragment: AddAlarmNewFragment,
    private val binding: LayoutDialogRepeatDaysBinding
) : Function1<List<Int>, Unit> {
    override fun invoke(p1: List<Int>) {
        // Refresh the dialog's day views for the new selection
        fragment.whenActivityAlive(UpdateDialogSelectedDaysAction(fragment, p1, binding))
    }

}
