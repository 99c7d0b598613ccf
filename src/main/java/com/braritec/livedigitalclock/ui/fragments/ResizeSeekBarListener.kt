/*
 * Turns resize seek-bar progress into clock sizing. Each change rescales the date/time text and
 * the view, and stores the scale that the resize sheet reads back when it next opens. The watch
 * face is rescaled only when the text clock's text is empty.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.util.Log
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.braritec.livedigitalclock.utils.extensions.dp
import kotlinx.coroutines.launch

class ResizeSeekBarListener(val activity: FragmentActivity,val fragment: PreviewLiveClockFragment): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        Log.d("adjustment_check", "scaleSeekBar progress: $progress")
        // For progress 14, the text size is 14 / 2.8 = 5.0, the view scale and stored value are
        // 1.4, and sizeInPx is dp(182).
        val scale = progress.toFloat()
        fragment.binding.liveClockView.setDigitalTimeDateSize(scale / 2.8f)
        fragment.binding.liveClockView.setViewScaleFactor(scale / 10.0)
        fragment.liveClockVM.dateText.value = (scale / 10.0).toFloat()

        val sizeInPx = dp(scale * 13, activity)

        // fromUser is not checked, so programmatic progress changes also run this. The watch face
        // is scaled in a coroutine on the fragment's lifecycleScope, which is cancelled with the
        // fragment's lifecycle.
        if (fragment.clockModel?.textClockModel?.text == "") {
            fragment.lifecycleScope.launch {
                fragment.binding.liveClockView.scaleWatchFace(sizeInPx)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Called when the user starts dragging the SeekBar
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Called when the user stops dragging the SeekBar

    }
}
