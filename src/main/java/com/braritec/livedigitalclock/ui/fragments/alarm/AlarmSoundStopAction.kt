/*
 * Stops the fragment's media player if one exists and is playing; otherwise it does nothing.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

class AlarmSoundStopAction(private val fragment: AddAlarmNewFragment) : () -> Unit {
    override fun invoke() {
        fragment.mediaPlayer?.run {
            if (isPlaying) {
                stop()
            }
        }
    }
}
