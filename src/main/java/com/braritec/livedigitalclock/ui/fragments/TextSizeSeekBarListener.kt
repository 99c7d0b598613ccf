/*
 * Turns seek bar progress into the preview clock's text size and scale, and for a text clock with
 * empty text also resizes the view.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.progressToSizePx

class TextSizeSeekBarListener(
    private val act: FragmentActivity,
    private val previewLiveClockFragment: PreviewLiveClockFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        with(previewLiveClockFragment) {
            val fontSize = progress.toFloat()
            binding.clockView.setDigitalTimeDateSize(fontSize)
            // Progress 25 gives a scale factor of 2.5, which is also kept in dateText for
            // StoreClockDataForPreviewService.
            val scaleFactor = fontSize / 10.0
            binding.clockView.setViewScaleFactor(scaleFactor)
            liveClockVM.dateText.value = scaleFactor.toFloat()

            val size: Float = progressToSizePx(fontSize, act)

            // Update layout parameters
            when(clockModel?.textClockModel?.text.toString()){
                ""->{
                    binding.clockView.layoutParams.width  = size.toInt()
                    binding.clockView.layoutParams.height = size.toInt()
                }
                else->{}
            }

            binding.clockView.requestLayout() // Trigger layout update
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
