/*
 * Handles the done button of the hold-button panel. It reads the seconds count from the spinner's
 * text into the model and makes that model the fragment's mission. It copies the pending index
 * into LiveClockDataSource.clockStyle, refreshes the mission list and returns to the selection
 * panel.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeHoldButtonMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.fadeOut

internal class HoldButtonDoneClick(
    private val model: MissionModel,
    private val holdButtonBinding: LayoutCustomizeHoldButtonMissionBinding,
    private val fragment: AddAlarmNewFragment,
    private val missionSelectionBinding: LayoutMissionSelectionBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Setup writes the repetition into this view as a decimal string; toInt throws on any text
        // that is not an integer.
        model.repetition = holdButtonBinding.secondsSpinnerHoldButtonMission.text.toString().toInt()

        fragment.mission = model
        LiveClockDataSource.clockStyle = fragment.pendingIndex
        fragment.missionRVAdapter.notifyDataSetChanged()
        missionSelectionBinding.root.fadeIn(animDuration = 700L)
        holdButtonBinding.root.fadeOut()
    }
}
