/*
 * Restores the missions bottom sheet after a back press. It animates the missions layout back in
 * and shows the preview for the fragment's pendingIndex, with any exception caught and logged.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetMissionsBinding
import com.braritec.livedigitalclock.utils.extensions.animateIn
import com.braritec.livedigitalclock.utils.extensions.showPreview

internal class MissionBottomSheetBackPressHandler(
    private val binding: BottomsheetMissionsBinding,
    private val fragment: AddAlarmNewFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // An exception from the animation or a preview is logged under missionModelCheck___ and
        // does not propagate to the caller.
        try {
            binding.missionsLayout.root.animateIn(700L)
            // Indices 0 to 5 map to the first through sixth preview, so 2 shows
            // thirdMissionPreview. Any other index shows no preview.
            when (fragment.pendingIndex) {
                0 -> binding.firstMissionPreview.root.showPreview()
                1 -> binding.secondMissionPreview.root.showPreview()
                2 -> binding.thirdMissionPreview.root.showPreview()
                3 -> binding.fourthMissionPreview.root.showPreview()
                4 -> binding.fifthMissionPreview.root.showPreview()
                5 -> binding.sixthMissionPreview.root.showPreview()
            }
        } catch (e: Exception) {
            Log.e("missionModelCheck___", "previewMissionButton error: ${e.message}")
        }
    }
}
