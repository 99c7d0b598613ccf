/*
 * Handles clicks on the seconds spinner by opening the fragment's times popup with the values 15
 * and 99, passing the spinner twice and the repetition text as its views.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeHoldButtonMissionBinding

internal class HoldButtonSecondsClick(
    private val fragment: AddAlarmNewFragment,
    private val holdButtonBinding: LayoutCustomizeHoldButtonMissionBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        AddAlarmNewFragment.showTimesPopup(
            15,
            99,
            holdButtonBinding.secondsSpinnerHoldButtonMission,
            holdButtonBinding.secondsSpinnerHoldButtonMission,
            holdButtonBinding.repetitionText,
            fragment
        )
    }
}
