/*
 * Starts a stored MediaPlayer as soon as it reports being prepared, by serving as that player's
 * prepared callback.
 */
package com.braritec.livedigitalclock.receivers

import android.media.MediaPlayer

class PreparedPlayerStarter(
    val player: MediaPlayer,
    val mode: Int
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        // Any mode value, zero or not, ends in starting the player.
        when (mode) {
            0 -> {
                player.start()
                return
            }

            else -> {
                player.start()
                return
            }
        }
    }
}
