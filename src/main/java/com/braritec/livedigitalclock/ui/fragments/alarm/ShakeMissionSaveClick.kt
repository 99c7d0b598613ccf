/*
 * Saves the shake mission's repetition count from the customize panel and stores the mission on
 * the fragment. It then refreshes the mission list and switches from the customize panel back to
 * the mission selection panel.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeShakeMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.fadeOut

class ShakeMissionSaveClick(
    private val mission: MissionModel,
    private val customizeBinding: LayoutCustomizeShakeMissionBinding,
    private val fragment: AddAlarmNewFragment,
    private val missionBinding: LayoutMissionSelectionBinding
) : Function1<View, Unit> {
    override fun invoke(mContext: View) {
        // The count is parsed from the spinner's displayed text, so that text must be a plain
        // integer or toInt throws NumberFormatException.
        val shakesCount = customizeBinding.timesSpinnerShakeMission.text.toString().toInt()
        mission.repetition = shakesCount
        fragment.mission = mission
        LiveClockDataSource.clockStyle = fragment.pendingIndex
        fragment.missionRVAdapter.notifyDataSetChanged()
        missionBinding.root.fadeIn(700)
        customizeBinding.root.fadeOut()
    }
}
