/*
 * Configures the hours, minutes and seconds pickers through the fragment's setupNumberPicker,
 * passing 100 for hours and 60 for the other two; HandleStartPauseLambda later reads their values.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

internal class SetupNumberPickersLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.setupNumberPicker(fragment.binding.hoursNumberPickerTimer, 100)
        fragment.setupNumberPicker(fragment.binding.minuteNumberPickerTimer, 60)
        fragment.setupNumberPicker(fragment.binding.secondsNumberPickerTimer, 60)
    }
}
