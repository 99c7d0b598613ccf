/*
 * Opens the alarm type selection dialog on a tap, going through whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class AlarmTypeClickAction(
    private val activity: FragmentActivity,
    private val fragment: AddAlarmNewFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The tap is ignored when MyDialogBox returns no instance or a dialog is already showing,
        // so a repeated tap does not open a second one.
        if (MyDialogBox.getInstance(activity) != null && !MyDialogBox.isDialogShowing()) {
            fragment.whenActivityAlive {
                fragment.alarmTypeSelectionDialogAction()
            }
        }
    }
}
