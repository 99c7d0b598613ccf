/*
 * Builds and shows the repeat-days dialog for the add-alarm fragment. The fragment's selectedDays
 * are copied into the view model's alarms LiveData. The day click listeners edit that LiveData
 * while RepeatDaysSelectedListener observes it. Only the OK button writes the edited days back to
 * selectedDays, sets fragment.liveData to the recurring radio id and dismisses the dialog. Cancel
 * goes to DialogDoneClickListener, and DaysCheckAction is passed to createDialog.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.lifecycle.Observer
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutDialogRepeatDaysBinding
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent

class RepeatDaysDialogSetup(private val fragment: AddAlarmNewFragment) : Function1<FragmentActivity, Unit> {
    override fun invoke(mContext: FragmentActivity) {
        val inflater = fragment.layoutInflater
        LayoutDialogRepeatDaysBinding.inflate(inflater).apply dialogBinding@{
            fragment.alarmsViewModel.apply {
                // toMutableList gives the dialog its own copy, so tapping days leaves selectedDays
                // untouched until OK is pressed.
                value.alarms.value = fragment.selectedDays.toMutableList()

                // The observer is tied to viewLifecycleOwner, so LiveData stops delivering to it
                // once the fragment's view is destroyed.
                value.alarms.observe(fragment.viewLifecycleOwner, Observer(RepeatDaysSelectedListener(fragment,this@dialogBinding)))
            }
            sundayTVRepeat.setSmartClickListenerWithEvent("sunday",RepeatDay1ClickListener(fragment))
            mondayTVRepeat.setSmartClickListenerWithEvent("monday",RepeatDay2ClickListener(fragment))
            tuesdayTVRepeat.setSmartClickListenerWithEvent("tuesday",RepeatDay3ClickListener(fragment))
            wednesdayTVRepeat.setSmartClickListenerWithEvent("wednsday",RepeatDay4ClickListener(fragment))
            thursdayTVRepeat.setSmartClickListenerWithEvent("thursday",RepeatDay5ClickListener(fragment))
            fridayTVRepeat.setSmartClickListenerWithEvent("friday",RepeatDay6ClickListener(fragment))
            saturdayTVRepeat.setSmartClickListenerWithEvent("saturday",RepeatDay7ClickListener(fragment))
            okButtonRepeatDaysDialog.setSmartClickListenerWithEvent("ok_repeat") {
                val alarms = fragment.alarmsViewModel.value.alarms.value
                // A null or empty selection keeps the dialog open and shows a toast, so at least
                // one day is required.
                if (alarms != null && alarms.isNotEmpty()) {
                    // selectedDays is cleared and refilled in place rather than replaced by a new
                    // list.
                    fragment.selectedDays.clear()
                    fragment.selectedDays.addAll(fragment.alarmsViewModel.value.alarms.value ?: listOf())
                    fragment.liveData.value = R.id.radio_recurring
                    if (MyDialogBox.getInstance(mContext) != null)
                        MyDialogBox.dismissDialog()
                } else {
                    Toast.makeText(mContext,fragment.getString(R.string.select_at_least_one_day), Toast.LENGTH_SHORT).show()
                }
            }
            cancelButtonRepeatDaysDialog.setSmartClickListenerWithEvent("cancel_repeat",
                DialogDoneClickListener(mContext,fragment))
            // The dialog is created and shown only when MyDialogBox has an instance for this
            // activity. If createDialog returns null, nothing is shown.
            if (MyDialogBox.getInstance(mContext) != null) {
                (MyDialogBox.createDialog(root,DaysCheckAction(fragment)))?.apply {
                    MyDialogBox.showDialog()
                }
            }
        }
    }
}
