/*
 * Builds and shows the alarm-sound options sheet when invoked with an activity. It inflates the
 * layout, restores the checked radio button from the fragment, and attaches the check, cancel and
 * OK listeners. It then hands the root view to MyDialogBox together with AlarmSoundStopAction.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.LayoutBottomsheetAlarmSoundOptionsBinding
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

class AlarmSoundOptionsDialog(private val fragment: AddAlarmNewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val dialogBinding = LayoutBottomsheetAlarmSoundOptionsBinding.inflate(fragment.layoutInflater)
        // The group starts on whatever view id the fragment currently holds in
        // selectedRepeatViewId.
        dialogBinding.alarmSoundGroup.check(fragment.selectedRepeatViewId)
        dialogBinding.alarmSoundGroup.setOnCheckedChangeListener(RadioCheckListener(fragment, 1))
        dialogBinding.cancelButtonAlarmSoundDialog.setSmartClickListenerWithEvent("cancl_alrm_sond", AlarmSoundDismissListener(activity))
        dialogBinding.okButtonAlarmSoundDialog.setSmartClickListenerWithEvent("ok_alarm_sound", AlarmSoundApplyListener(dialogBinding, fragment, activity))
        // Creating and showing are chained on non-null results: if getInstance or createDialog
        // returns null, nothing is shown.
        MyDialogBox.getInstance(activity)
            ?.let {
                MyDialogBox.createDialog(dialogBinding.root, AlarmSoundStopAction(fragment))?.let {
                    MyDialogBox.showDialog()
                }
            }
    }
}
