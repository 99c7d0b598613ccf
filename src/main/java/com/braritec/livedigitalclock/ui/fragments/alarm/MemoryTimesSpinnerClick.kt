/*
 * Click handler for the memory times field. It calls AddAlarmNewFragment.showTimesPopup with 0 and
 * 9, the times field as both view arguments, null, and the fragment, the same way the math variant
 * does.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMemoryMissionBinding

class MemoryTimesSpinnerClick(
    private val fragment: AddAlarmNewFragment,
    private val memoryMissionBinding: LayoutCustomizeMemoryMissionBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        AddAlarmNewFragment.showTimesPopup(
            0, 9, memoryMissionBinding.timesSpinnerCustomizeMemoryMission,
            memoryMissionBinding.timesSpinnerCustomizeMemoryMission,
            null, fragment
        )
    }
}
