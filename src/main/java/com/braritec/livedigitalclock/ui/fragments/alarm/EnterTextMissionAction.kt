/*
 * Click handler that swaps panels: the mission selection layout animates in and the enter-text
 * mission customization layout animates out.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeEnterTextMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.utils.extensions.animateIn
import com.braritec.livedigitalclock.utils.extensions.animateOut
import com.braritec.livedigitalclock.utils.extensions.showKeyboard

class EnterTextMissionAction(
    private val customizeEnterTextMissionBinding: LayoutCustomizeEnterTextMissionBinding,
    private val layoutMissionSelectionBinding: LayoutMissionSelectionBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The keyboard is requested on the text field first. Then the selection root animates in
        // over 700 ms while the customization root animates out with no duration given.
        customizeEnterTextMissionBinding.userEditTextEnterTextMission.showKeyboard()
        layoutMissionSelectionBinding.root.animateIn(700L)
        customizeEnterTextMissionBinding.root.animateOut()
    }
}
