/*
 * Sets up the take-steps mission panel. It edits the fragment's current mission when that mission
 * has type 3; otherwise it edits a fresh default model. Back fades to the selection panel and
 * saves nothing. Done reads the count from the spinner text, writes it into the model, stores the
 * model on the fragment, commits the pending index and refreshes the mission list before fading
 * back.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeTakeStepsMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.fadeOut
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

class TakeStepsLayoutSetup(
    private val fragment: AddAlarmNewFragment,
    private val stepsBinding: LayoutCustomizeTakeStepsMissionBinding,
    private val missionBinding: LayoutMissionSelectionBinding
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // For any other mission type the fragment keeps its current mission until Done assigns
        // this default model.
        val missionModel = if (fragment.mission.type == 3) fragment.mission else MissionModel(3, "Easy", 0, 1)
        with(stepsBinding) {
            timesSpinnerTakeStepsMission.text = missionModel.repetition.toString()
            repetitionTextTakeStepsMission.text = missionModel.repetition.toString()
            backButtonTakeStepsMission.setSmartClickListener {
                missionBinding.root.fadeIn(700L)
                root.fadeOut()
            }
            timesSpinnerTakeStepsMission.setSmartClickListener {
                // The limits 15 and 99, the two text views and the fragment are handed to the
                // fragment's shared popup helper.
                AddAlarmNewFragment.showTimesPopup(
                    15,
                    99,
                    timesSpinnerTakeStepsMission,
                    timesSpinnerTakeStepsMission,
                    repetitionTextTakeStepsMission,
                    fragment
                )
            }
            doneButtonTakeStepsMission.setSmartClickListener {
                // toInt throws NumberFormatException unless the spinner text is a plain integer;
                // at setup that text holds the model's repetition, for example 1 for the default.
                val repetition = timesSpinnerTakeStepsMission.text.toString().toInt()
                missionModel.repetition = repetition
                fragment.mission = missionModel
                // The fragment's pending index is copied to the shared data source only here, on
                // Done.
                LiveClockDataSource.clockStyle = fragment.pendingIndex
                fragment.missionRVAdapter.notifyDataSetChanged()
                missionBinding.root.fadeIn(700L)
                root.fadeOut()
            }
        }
    }
}
