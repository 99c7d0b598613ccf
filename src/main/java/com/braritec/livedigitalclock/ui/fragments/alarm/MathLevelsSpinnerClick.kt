/*
 * Click handler for the math level field. It calls the fragment's showLevelsPopup with the level
 * field, the clicked view and the question text; the memory variant passes its image instead.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMathMissionBinding

class MathLevelsSpinnerClick(
    private val fragment: AddAlarmNewFragment,
    private val mathMissionBinding: LayoutCustomizeMathMissionBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.showLevelsPopup(
            mathMissionBinding.levelsSpinnerMathMission,
            it,
            mathMissionBinding.questionTVMathMission
        )
    }
}
