/*
 * Reacts to a tap on a mission in the missions bottom sheet list, first recording the tapped id on
 * the fragment as pendingIndex. Id 6 writes that index into LiveClockDataSource.clockStyle and
 * refreshes the fragment's mission adapter. Every other id hides the mission list, clears the
 * shared selectionVisible flag and reveals the matching customize layout. Each layout's setup
 * object receives the fragment, its own customize binding and the mission list binding.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log

import com.callebex.smartclockdesign.app.databinding.BottomsheetMissionsBinding
import com.braritec.livedigitalclock.models.MissionListModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.hide
import com.braritec.livedigitalclock.utils.extensions.show
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

import kotlin.jvm.internal.Ref

/**
 * selectionVisible is a Ref.BooleanRef, so the flag written here is the same object held by
 * whoever created this callback.
 */
internal class MissionsBottomsheetItemCallback(private val bottomSheetBinding: BottomsheetMissionsBinding, private val fragment: AddAlarmNewFragment, private val selectionVisible: Ref.BooleanRef) :
    (MissionListModel, Int) -> Unit {

    override fun invoke(item: MissionListModel, position: Int) {

        fragment.pendingIndex = item.id
        // Here pendingIndex already equals 6, so clockStyle becomes 6; the list stays visible and
        // no customize layout opens.
        if (item.id == 6) {
            LiveClockDataSource.clockStyle = fragment.pendingIndex
            fragment.missionRVAdapter.notifyDataSetChanged()
        }
        else {
            try {
                val binding =
                    bottomSheetBinding.missionsIncludeLayout
                val mathBinding =
                    bottomSheetBinding.mathMissionIncludeLayout
                val memoryBinding =
                    bottomSheetBinding.memoryMissionCustomizeLayout
                val shakeBinding =
                    bottomSheetBinding.shakeMissionIncludeLayout
                val walkBinding =
                    bottomSheetBinding.takeStepsMissionIncludeLayout
                val pushupBinding =
                    bottomSheetBinding.holdButtonMissionIncludeLayout
                val scanBinding =
                    bottomSheetBinding.enterTextMissionIncludeLayout


                // Swap the mission list for the chosen mission's customize layout
                binding.root.hide()
                // The list is hidden and the flag cleared before the when, so an id outside 0 to 6
                // leaves the list hidden and no customize layout shown.
                selectionVisible.element = false

                when (item.id) {
                    0 -> {
                        // Setup is handed to whenActivityAlive, and show(700L) runs right after
                        // it; ids 1 to 5 follow the same pattern with their own bindings.
                        fragment.whenActivityAlive(
                            MathMissionLayoutInit(fragment,mathBinding,binding))
                        mathBinding.root.show(700L)
                    }
                    1 -> {
                        fragment.whenActivityAlive(
                            MemoryMissionLayoutInit(fragment,memoryBinding,binding))
                        memoryBinding.root.show(700L)
                    }
                    2 -> {
                        fragment.whenActivityAlive(
                            ShakeMissionLayoutCallback(fragment,shakeBinding,binding))
                        shakeBinding.root.show(700L)
                    }
                    3 -> {
                        fragment.whenActivityAlive(
                            TakeStepsLayoutSetup(fragment,walkBinding,binding))
                        walkBinding.root.show(700L)
                    }
                    4 -> {
                        fragment.whenActivityAlive(
                            HoldButtonMissionSetup(fragment,pushupBinding,binding))
                        pushupBinding.root.show(700L)
                    }
                    5 -> {
                        fragment.whenActivityAlive(
                            EnterTextMissionSetup(fragment,scanBinding,binding))
                        scanBinding.root.show(700L)
                    }

                }
            } catch (e: Exception) {
                // Any exception from binding access, setup or show is only logged, so the list may
                // already be hidden when it happens.
                Log.e("missionModelCheck___", "AlarmMissionRVAdapter error: ${e.message}")
            }
        }
    }
}
