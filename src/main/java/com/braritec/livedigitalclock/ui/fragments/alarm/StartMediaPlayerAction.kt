/*
 * Replaces the player held in the fragment's mediaPlayer field with a new one that reads a
 * packaged resource by id and plays on the alarm stream. The field is cleared before the build, so
 * if the build throws it stays null.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class StartMediaPlayerAction(
    private val fragment: AddAlarmNewFragment,
    private val resourceId: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        if (fragment.mediaPlayer?.isPlaying == true) {
            fragment.mediaPlayer?.stop()
        }
        // The old player is released after any stop, and the field is nulled so nothing keeps
        // referencing the released player.
        fragment.mediaPlayer?.release()
        fragment.mediaPlayer = null
        try {
            fragment.mediaPlayer = MediaPlayer().apply {
                setDataSource(
                    mContext,
                    Uri.parse("android.resource://${mContext.packageName}/$resourceId")
                )
                setAudioStreamType(AudioManager.STREAM_ALARM)
                prepareAsync()
                setOnPreparedListener(MediaStartOnPreparedListener(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
