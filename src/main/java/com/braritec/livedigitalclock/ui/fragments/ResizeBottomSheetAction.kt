/*
 * Opens the resize bottom sheet, where a seek bar limited to 10–20 starts from the stored clock
 * scale. Changes go to ResizeSeekBarListener, and the sheet is shown through MyBottomSheet.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetResizeClockBinding
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class ResizeBottomSheetAction(val fragment: PreviewLiveClockFragment): (FragmentActivity)->Unit{
    override fun invoke(activity: FragmentActivity) {
        BottomsheetResizeClockBinding.inflate(fragment.layoutInflater).apply {

            resizeSeekbarBottomSheet.setMin(10)
            fragment.whenActivityAlive {
                resizeSeekbarBottomSheet.max = 20 // Set max value
            }
            // dateText holds the scale as a float, which ResizeSeekBarListener stores as progress
            // / 10. Here it is multiplied by 10 and truncated, so 1.57 becomes 15, and a null
            // value falls back to 2f, giving 20.
            val progress = fragment.liveClockVM.dateText.value?:2f
            resizeSeekbarBottomSheet.progress =  (progress * 10).toInt()


            // The listener is attached after progress is set, so the initial value does not
            // trigger a resize.
            resizeSeekbarBottomSheet.setOnSeekBarChangeListener(ResizeSeekBarListener(activity, fragment))

            MyBottomSheet.getInstance(activity).createDialog(root,{
                fragment.unselectAllBottomNavItems()
            })?.let {
                MyBottomSheet.showDialog()
            }
        }
    }
}
