/*
 * Handles the back button of the hold-button mission panel: it fades the mission selection panel
 * in with animDuration 700 and fades the hold-button panel out, leaving the fragment's mission
 * unchanged.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeHoldButtonMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.fadeOut

internal class HoldButtonBackClick(
    private val missionSelectionBinding: LayoutMissionSelectionBinding,
    private val holdButtonBinding: LayoutCustomizeHoldButtonMissionBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        missionSelectionBinding.root.fadeIn(animDuration = 700L)
        holdButtonBinding.root.fadeOut()
    }
}
