package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource

/**
 * Sets the mission icon and label from the current clock style, as a drawable and string pair for
 * each style.
 */
internal class MissionLayoutUpdateAction(
    private val fragment: AddAlarmNewFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Styles 0 to 5 each have their own icon and text; any other style value, negative ones
        // included, falls through to the shared default pair below.
        when (LiveClockDataSource.clockStyle) {
            0 -> {
                // The drawable is resolved against the activity, so the activity's theme applies.
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        2131165760
                    )
                )
                // Icon and text are always set together, so they stay matched for the same style.
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(2131951794)
            }

            1 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        2131165764
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(2131951797)
            }

            2 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        2131165874
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(2131951927)
            }

            3 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        2131165883
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(2131952072)
            }

            4 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        2131165735
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(2131951749)
            }

            5 -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        2131165721
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(2131951725)
            }

            else -> {
                fragment.binding.missionIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        2131165852
                    )
                )
                fragment.binding.alarmSelectedMissionLabelTVAddAlarm.text =
                    fragment.getString(2131951881)
            }
        }
    }
}
