/*
 * Copies a switch state into flags chosen by kind: 0 sets tickSoundEnabled and showAmPm, 1 sets
 * speakTimeEnabled and showBattery, and any other kind sets only shakeToSpeakEnabled.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.CompoundButton
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource

class FlagToggleListener(
    val fragment: PreviewLiveClockFragment,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                fragment.tickSoundEnabled = isChecked
                // LiveClockDataSource is used without an instance, so this value is shared beyond
                // this fragment.
                LiveClockDataSource.showAmPm = isChecked
            }
            1 -> {
                fragment.speakTimeEnabled = isChecked
                LiveClockDataSource.showBattery = isChecked
            }
            else -> {
                fragment.shakeToSpeakEnabled = isChecked
            }
        }
    }
}
