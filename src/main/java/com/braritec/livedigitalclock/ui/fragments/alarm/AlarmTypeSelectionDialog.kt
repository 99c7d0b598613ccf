/*
 * Shows the one-time versus recurring alarm type dialog and keeps the fragment's liveData, its
 * selectedDays and the type label in step. A mutable IntRef holds the pending choice: it is handed
 * to AlarmTypeCheckListener, and OK copies it into liveData. On OK, recurring dismisses this
 * dialog and runs RepeatDaysDialogSetup, while one-time clears the days. The lambda given to
 * createDialog rederives the type from whether any days remain.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutDialogAlarmTypeBinding
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import kotlin.jvm.internal.Ref

class AlarmTypeSelectionDialog(private val fragment: AddAlarmNewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val dialogBinding = LayoutDialogAlarmTypeBinding.inflate(fragment.layoutInflater)
        val selectedType = Ref.IntRef()
        // liveData holds a radio button id; a null value falls back to the one-time button, so the
        // group opens with a choice checked.
        val currentType = fragment.liveData.value as Int? ?: R.id.radio_oneTime
        selectedType.element = currentType
        dialogBinding.radioGroup.check(selectedType.element)

        // Compared against liveData directly, so any value other than the one-time id, including
        // null, labels the alarm recurring.
        if (fragment.liveData.value == R.id.radio_oneTime) {
            fragment.binding.alarmSelectedTypeLabelTVAddAlarm.text = fragment.getString(R.string.one_time_alarm)
        } else {
            fragment.binding.alarmSelectedTypeLabelTVAddAlarm.text = fragment.getString(R.string.recurring_alarm)
        }

        dialogBinding.radioGroup.setOnCheckedChangeListener(AlarmTypeCheckListener(fragment, selectedType))

        dialogBinding.okButtonAlarmTypeDialog.setSmartClickListenerWithEvent("ok_alarm_type") {
            fragment.liveData.value = selectedType.element
            // The branch reads the group's checked id rather than selectedType, and dismisses
            // before running RepeatDaysDialogSetup through whenActivityAlive.
            if (dialogBinding.radioGroup.checkedRadioButtonId == R.id.radio_recurring) {
                activity.let { act ->
                    if (MyDialogBox.getInstance(act) != null) {
                        MyDialogBox.dismissDialog()
                    }
                }
                fragment.whenActivityAlive(RepeatDaysDialogSetup(fragment))
            } else {
                // Dropping the picked days means the createDialog lambda, which keys off
                // selectedDays, resolves the type to one-time.
                fragment.selectedDays.clear()
               activity.let { act ->
                    if (MyDialogBox.getInstance(act) != null) {
                        MyDialogBox.dismissDialog()
                    }
                }
            }
        }

        dialogBinding.cancelButtonAlarmTypeDialog.setSmartClickListenerWithEvent("cancl_alarm_typ") {
            val currentValue = fragment.liveData.value
            // Cancel leaves liveData unchanged and only restores the label from it; null again
            // maps to the recurring text.
            if (currentValue == null || currentValue != R.id.radio_oneTime) {
                fragment.binding.alarmSelectedTypeLabelTVAddAlarm.text = fragment.getString(R.string.recurring_alarm)
            } else {
                fragment.binding.alarmSelectedTypeLabelTVAddAlarm.text = fragment.getString(R.string.one_time_alarm)
            }
            activity.let { act ->
                if (MyDialogBox.getInstance(act) != null) {
                    MyDialogBox.dismissDialog()
                }
            }
        }
        MyDialogBox.getInstance(activity)
            ?.let {
                MyDialogBox.createDialog(dialogBinding.root) {
                    val value = fragment.liveData.value
                    // Example: liveData on the one-time id with one day selected clears the days,
                    // so the empty set writes the one-time id back. A recurring id with no days is
                    // also forced to one-time.
                    if (value != null && value == R.id.radio_oneTime) {
                        fragment.selectedDays.clear()
                    }
                    if (fragment.selectedDays.isEmpty()) {
                        fragment.liveData.value = R.id.radio_oneTime
                    } else {
                        fragment.liveData.value = R.id.radio_recurring
                    }

                }?.let {
                    MyDialogBox.showDialog()
                }
            }
    }
}
