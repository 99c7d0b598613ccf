/*
 * Click handler for the memory level field. It calls the fragment's showLevelsPopup with the level
 * field, the clicked view and the mission's image view.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMemoryMissionBinding

class MemoryLevelsSpinnerClick(
    private val fragment: AddAlarmNewFragment,
    private val memoryMissionBinding: LayoutCustomizeMemoryMissionBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.showLevelsPopup(
            memoryMissionBinding.levelsSpinnerCustomizeMemoryMission,
            it,
            memoryMissionBinding.imageCustomizeMemoryMission
        )
    }
}
