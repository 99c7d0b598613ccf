/*
 * Handles the done button of the enter-text mission panel. It commits the prepared model as the
 * fragment's mission, copies the fragment's pending index into LiveClockDataSource.clockStyle, and
 * refreshes the mission list. It then closes the keyboard and swaps the enter-text panel for the
 * mission selection panel.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeEnterTextMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.fadeOut
import com.braritec.livedigitalclock.utils.extensions.hideKeyboard

internal class EnterTextDoneClick(
    private val fragment: AddAlarmNewFragment,
    private val model: MissionModel,
    private val enterTextBinding: LayoutCustomizeEnterTextMissionBinding,
    private val missionSelectionBinding: LayoutMissionSelectionBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mission = model
        LiveClockDataSource.clockStyle = fragment.pendingIndex
        // notifyDataSetChanged rebinds every row, so the list is redrawn after the mission change
        // above.
        fragment.missionRVAdapter.notifyDataSetChanged()
        enterTextBinding.userEditTextEnterTextMission.hideKeyboard()
        missionSelectionBinding.root.fadeIn(animDuration = 700L)
        enterTextBinding.root.fadeOut()
    }
}
