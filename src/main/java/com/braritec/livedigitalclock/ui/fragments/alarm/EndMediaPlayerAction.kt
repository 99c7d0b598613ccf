/*
 * Stops the fragment's media player if it is playing, releases it and clears the field; with no
 * player it does nothing.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

class EndMediaPlayerAction(private val fragment: AddAlarmNewFragment) :(FragmentActivity)->Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
            // Nulling the field means a second call finds no player and skips release.
            fragment.mediaPlayer = null
        }
    }
}
