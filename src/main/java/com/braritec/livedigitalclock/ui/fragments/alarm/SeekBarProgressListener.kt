/*
 * Listens to the circular seek bar only to log each progress change under the
 * timerProgressCheck___ tag, and changes no state.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log
import com.braritec.livedigitalclock.ui.myViews.MyCustomSeekbarView

class SeekBarProgressListener : MyCustomSeekbarView.OnCircularSeekBarChangeListener {
    override fun onProgressChanged(progress: Float) {
        Log.d("timerProgressCheck___", "Timer onProgressChanged: $progress")
    }
}
