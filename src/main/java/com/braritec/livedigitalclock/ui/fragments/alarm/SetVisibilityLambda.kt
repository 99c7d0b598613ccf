/*
 * Applies one visibility value to the three number pickers and their labels at once, so they
 * appear or disappear as a group. StartUiUpdateLambda passes GONE, and StopPauseUiUpdateLambda
 * passes VISIBLE. HandleStartPauseLambda reads the hours picker's visibility to tell which layout
 * is showing.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

internal class SetVisibilityLambda(private val fragment: ClockTimerFragment, private val visibility: Int) : 
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.binding.hoursNumberPickerTimer.visibility = visibility
        fragment.binding.minuteNumberPickerTimer.visibility = visibility
        fragment.binding.secondsNumberPickerTimer.visibility = visibility
        fragment.binding.hoursLabelTimer.visibility = visibility
        fragment.binding.minutesLabelTimer.visibility = visibility
        fragment.binding.secondsLabelTimer.visibility = visibility
    }
}
