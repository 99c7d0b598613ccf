/*
 * Sets the mission icon and label on the add-alarm screen from LiveClockDataSource.clockStyle. The
 * value is treated as a mission index: 0 math, 1 memory, 2 shake, 3 steps, 4 hold button, 5 enter
 * text, and anything else none. It reads the shared value only when invoked, so the row shows
 * whatever the data source holds at that moment.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.callebex.smartclockdesign.app.R

internal class MissionLayoutUpdateAction(
    private val fragment: AddAlarmNewFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // clockStyle is not observed here, so call this again after it changes or the icon and
        // label will stay stale.
        when (LiveClockDataSource.clockStyle) {
            0 -> {
                // Each branch sets the icon and the label as a pair. A new mission value needs
                // both set in its own branch, or the two will disagree.
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mission_math
                    )
                )
                // fragment.getString goes through the fragment's context and throws
                // IllegalStateException if the fragment is not attached, so invoke this only while
                // it is.
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(R.string.mission_label_math)
            }

            1 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mission_memory
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(R.string.mission_label_memory)
            }

            2 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mission_shake
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(R.string.mission_label_shake)
            }

            3 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mission_steps
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(R.string.mission_label_steps)
            }

            4 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mission_hold_button
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(R.string.mission_label_hold_button)
            }

            5 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mission_enter_text
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(R.string.mission_label_enter_text)
            }

            else -> {
                // The fallback covers every value outside 0 to 5. For example, 6 or -1 shows
                // ic_mission_none with the none label.
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mission_none
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(R.string.mission_label_none)
            }
        }
    }
}
