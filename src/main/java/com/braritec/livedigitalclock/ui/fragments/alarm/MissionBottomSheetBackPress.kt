/*
 * Handles back presses on the missions bottom sheet by toggling a shared flag, which
 * MissionPreviewClick resets to false when a mission preview opens.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetMissionsBinding
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import kotlin.jvm.internal.Ref

class MissionBottomSheetBackPress(
    private val backPressedRef: Ref.BooleanRef,
    private val fragment: AddAlarmNewFragment,
    private val binding: BottomsheetMissionsBinding,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        // The first back press is handled inside the sheet; the next one dismisses it.
        if (!backPressedRef.element) {
            // Setting the flag first makes the next press take the dismiss branch.
            backPressedRef.element = true
            fragment.whenActivityAlive(BottomSheetBackPressHandler(binding, fragment))
        } else {
            // Clearing the flag lets a later press start again at the in-sheet branch.
            backPressedRef.element = false
            MyBottomSheet.getInstance(activity).dismissDialog()
        }
    }
}
