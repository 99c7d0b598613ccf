/*
 * Prepares the memory-mission screen. It picks the mission to edit, sets the level image and label
 * from its levelName, fills the times field, and wires the back, level, times and Done handlers.
 * The Done handler receives the mission chosen here, so confirming edits that model and then
 * assigns it to the fragment.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeMemoryMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

class MemoryMissionLayoutInit(
    private val fragment: AddAlarmNewFragment,
    private val memoryMissionBinding: LayoutCustomizeMemoryMissionBinding,
    private val missionSelectionBinding: LayoutMissionSelectionBinding
) : (FragmentActivity) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(mContext: FragmentActivity) {
        // The fragment's mission is reused only when its type is 1. Otherwise a new MissionModel
        // with fixed defaults is used, so settings from another mission kind are not shown here.
        val mission =
            if (fragment.mission.type == 1)
                fragment.mission
            else
                MissionModel(1, "Easy", 0, 1)

        // levelName is matched against the exact words "Hard", "Medium" and "Easy". Any other
        // text, including a different case or a translated label, takes no branch and leaves the
        // image and level field as they were.
        when (mission.levelName) {
            "Hard" -> {
                memoryMissionBinding.imageCustomizeMemoryMission.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_hard
                    )
                )
                // Each label comes from a string resource, and MemoryDoneClick saves that
                // displayed text as levelName. The next match therefore depends on that text
                // equalling one of the three words.
                memoryMissionBinding.levelsSpinnerCustomizeMemoryMission.text =
                    fragment.getString(R.string.hard)
            }
            "Medium" -> {

                memoryMissionBinding.imageCustomizeMemoryMission.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_mid
                    )
                )

                memoryMissionBinding.levelsSpinnerCustomizeMemoryMission.text =
                    fragment.getString(R.string.medium)
            }
            "Easy" -> {
                memoryMissionBinding.imageCustomizeMemoryMission.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_easy
                    )
                )

                memoryMissionBinding.levelsSpinnerCustomizeMemoryMission.text =
                    fragment.getString(R.string.easy)
            }
        }


        // The times value is shown as a plain integer, which MemoryDoneClick parses back with
        // toInt.
        memoryMissionBinding.timesSpinnerCustomizeMemoryMission.text =
            mission.repetition.toString()
        memoryMissionBinding.backButtonCustomizeMemoryMission.setSmartClickListener(
            MemoryMissionBackAction(
                missionSelectionBinding,
                memoryMissionBinding
            )
        )
        memoryMissionBinding.levelsSpinnerCustomizeMemoryMission.setSmartClickListener(
            MemoryLevelsSpinnerClick(fragment, memoryMissionBinding)
        )
        memoryMissionBinding.timesSpinnerCustomizeMemoryMission.setSmartClickListener(
            MemoryTimesSpinnerClick(fragment, memoryMissionBinding)
        )
        memoryMissionBinding.doneButtonCustomizeMemoryMission.setSmartClickListener(
            MemoryDoneClick(
                mission,
                memoryMissionBinding,
                fragment,
                missionSelectionBinding
            )
        )
    }
}
