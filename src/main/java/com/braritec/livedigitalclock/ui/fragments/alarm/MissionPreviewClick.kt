/*
 * Switches the missions bottom sheet from its mission list to the customize layout chosen by the
 * fragment's pendingIndex. Each index from 0 to 5 pairs one included layout with its setup action,
 * which is handed to whenActivityAlive before that layout is shown. It also clears the shared
 * back-press flag, so a following back press is handled inside the sheet rather than dismissing
 * it.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log
import android.view.View
import com.callebex.smartclockdesign.app.databinding.BottomsheetMissionsBinding
import com.braritec.livedigitalclock.utils.extensions.hideView
import com.braritec.livedigitalclock.utils.extensions.showView
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import kotlin.jvm.internal.Ref

class MissionPreviewClick(
    private val binding: BottomsheetMissionsBinding,
    private val fragment: AddAlarmNewFragment,
    private val backPressedRef: Ref.BooleanRef
) : (View) -> Unit {

    override fun invoke(view: View) {
        try {
            val missionsInclude = binding.missionsIncludeLayout
            val mathMissionNewInclude = binding.mathMissionIncludeLayout
            val memoryMissionNewInclude = binding.memoryMissionCustomizeLayout
            val shakeMissionNewInclude = binding.shakeMissionIncludeLayout
            val takeStepsMissionNewInclude = binding.takeStepsMissionIncludeLayout
            val holdButtonMissionInclude = binding.holdButtonMissionIncludeLayout
            val enterTextMissionInclude = binding.enterTextMissionIncludeLayout

            // The list is hidden before the switch, so for a pendingIndex outside 0 to 5 the sheet
            // is left with no mission layout visible.
            missionsInclude.root.hideView()
            backPressedRef.element = false

            // Every branch passes missionsInclude to its setup action together with the matching
            // detail binding.
            when (fragment.pendingIndex) {
                0 -> {
                    fragment.whenActivityAlive(MathMissionLayout(fragment, mathMissionNewInclude, missionsInclude))
                    mathMissionNewInclude.root.showView(700L)
                }

                1 -> {
                    fragment.whenActivityAlive(MemoryMissionLayout(fragment, memoryMissionNewInclude, missionsInclude))
                    memoryMissionNewInclude.root.showView(700L)
                }

                2 -> {
                    fragment.whenActivityAlive(ShakeMissionLayout(fragment, shakeMissionNewInclude, missionsInclude))
                    shakeMissionNewInclude.root.showView(700L)
                }

                3 -> {
                    fragment.whenActivityAlive(TakeStepsMissionLayout(fragment, takeStepsMissionNewInclude, missionsInclude))
                    takeStepsMissionNewInclude.root.showView(700L)
                }


                4 -> {
                    fragment.whenActivityAlive(HoldButtonMissionLayout(fragment, holdButtonMissionInclude, missionsInclude))
                    holdButtonMissionInclude.root.showView(700L)
                }


                5 -> {
                    fragment.whenActivityAlive(EnterTextMissionLayout(fragment, enterTextMissionInclude, missionsInclude))
                    enterTextMissionInclude.root.showView(700L)
                }

            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed so the click cannot crash; a list already
            // hidden or a flag already cleared stays that way.
            Log.e("missionModelCheck___", "previewMissionButton error: ${e.message}")
        }
    }
}
