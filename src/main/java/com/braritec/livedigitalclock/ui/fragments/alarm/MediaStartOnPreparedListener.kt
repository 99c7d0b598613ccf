/*
 * Starts the held player once preparation completes; the player passed to the callback is not
 * used.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.media.MediaPlayer

class MediaStartOnPreparedListener(private val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        player.start()
    }
}
