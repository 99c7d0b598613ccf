/*
 * Leaves the memory-mission screen without saving. It brings mission selection back in and
 * animates the memory layout out. Unlike MemoryDoneClick, it writes nothing to the mission, the
 * fragment or LiveClockDataSource.clockStyle.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMemoryMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.utils.extensions.animateIn
import com.braritec.livedigitalclock.utils.extensions.animateOut

class MemoryMissionBackAction(
    private val missionSelectionBinding: LayoutMissionSelectionBinding,
    private val memoryMissionBinding: LayoutCustomizeMemoryMissionBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        missionSelectionBinding.root.animateIn(700L)
        memoryMissionBinding.root.animateOut()
    }
}
