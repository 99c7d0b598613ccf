/*
 * Dialog done handler: an empty day selection falls back to the one-time alarm type, then the
 * dialog is dismissed if MyDialogBox has an instance.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.utils.MyDialogBox

class DialogDoneClickListener(
    private val activity: FragmentActivity,
    private val fragment: AddAlarmNewFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (fragment.selectedDays.isEmpty()) {
                fragment.liveData.value = R.id.radio_oneTime
        }
        if (MyDialogBox.getInstance(activity) != null) {
            MyDialogBox.dismissDialog()
        }
    }
}
