/*
 * Click handler for the math times field. It calls AddAlarmNewFragment.showTimesPopup with 0 and
 * 9, the times field as both view arguments, null, and the fragment.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMathMissionBinding

class MathTimesSpinnerClick(
    private val fragment: AddAlarmNewFragment,
    private val mathMissionBinding: LayoutCustomizeMathMissionBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        AddAlarmNewFragment.showTimesPopup(
            0, 9, mathMissionBinding.timesSpinnerMathMission,
            mathMissionBinding.timesSpinnerMathMission,
            null, fragment
        )
    }
}
