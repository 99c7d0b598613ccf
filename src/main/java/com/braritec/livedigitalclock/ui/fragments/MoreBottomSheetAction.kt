/*
 * Builds and shows the "more" settings bottom sheet. Each call inflates a fresh binding and seeds
 * every switch from the fragment's current flags. It then attaches switch listeners and row click
 * callbacks that keep the binding or fragment, and hands the root view to the MyBottomSheet
 * singleton for display.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetMoreBinding
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class MoreBottomSheetAction(val fragment: PreviewLiveClockFragment):
    (FragmentActivity) -> Unit {
    override fun invoke(requireActivity: FragmentActivity) {

        BottomsheetMoreBinding.inflate(fragment.layoutInflater).apply {
            fragment.whenActivityAlive {
                MoreVisibilityToggle(fragment, this).invoke(it)
            }

            // Each isChecked is assigned before its listener is attached, so seeding the initial
            // state does not fire the listener; reversing the two lines would run toggle logic
            // every time the sheet opens.
            bottomSecondSwitch.isChecked = fragment.showSeconds
            bottomSecondSwitch.setOnCheckedChangeListener(ClockToggleListener(fragment,this,1))

            bottomSheetTickSoundSwitch.isChecked = fragment.tickSoundEnabled
            // FlagToggleListener is shared by three switches, and the integer (0 tick sound, 1
            // speak time, 2 shake) is the only thing that tells the instances apart.
            bottomSheetTickSoundSwitch.setOnCheckedChangeListener(FlagToggleListener(fragment, 0))
            tikSoundLayout.setSmartClickListenerWithEvent(
                eventName = "tik_sound",
                callback = ShowMoreItemLambda3(this)
            )

            bottomSheetSpeakTimeSwitch.isChecked = fragment.speakTimeEnabled
            bottomSheetSpeakTimeSwitch.setOnCheckedChangeListener(FlagToggleListener(fragment, 1))
            speakTimeLayout.setSmartClickListenerWithEvent(
                eventName = "speak_time",
                callback = ShowMoreItemLambda5(this)
            )


            bottomSwitchSense.isChecked = fragment.shakeToSpeakEnabled
            bottomSwitchSense.setOnCheckedChangeListener(FlagToggleListener(fragment, 2))

            bottomSheetContainer.setOnClickListener(MoreClickDelegate(this))

            // Applies the stored showSeconds to the clock view on every open, whether or not the
            // switch is touched.
            fragment.binding.liveClockView.showSecondHand = fragment.showSeconds
            showSecondsLayout.setSmartClickListenerWithEvent(
                eventName = "show_second",
                callback = ShowMoreItemLambda8(this)
            )


            bottomSheetSmoothRateSwitch.isChecked = fragment.smoothSecondsArrow
            // Unlike the other switch listeners, this one also receives the activity passed to
            // invoke.
            bottomSheetSmoothRateSwitch.setOnCheckedChangeListener(SmoothSecondsToggleListener(
                binding = this,
                fragment = fragment,
                activity = requireActivity
            ))
            smoothScrollLayout.setSmartClickListenerWithEvent(
                eventName  = "smooth_sroll",
                callback = ShowMoreItemLambda10(this)
            )

            // The trailing lambda given to createDialog calls unselectAllBottomNavItems.
            // showDialog is called on the singleton only when createDialog returns non-null, and
            // the returned value itself is not used.
            MyBottomSheet.getInstance(requireActivity).createDialog(root){
                fragment.unselectAllBottomNavItems()
            }?.let {
                MyBottomSheet.showDialog()
            }

        }
    }
}
