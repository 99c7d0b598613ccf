/*
 * Opens the alarm sound options dialog on a tap, but only when MyDialogBox has an instance and no
 * dialog is already showing, so repeated taps don't stack dialogs.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

class AlarmSoundClickListener(
    private val activity: FragmentActivity,
    private val fragment: AddAlarmNewFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (MyDialogBox.getInstance(activity) != null && !MyDialogBox.isDialogShowing()) {
            fragment.whenActivityAlive(AlarmSoundOptionsDialog(fragment))
        }
    }
}
