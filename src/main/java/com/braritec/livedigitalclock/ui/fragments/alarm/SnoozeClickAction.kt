/*
 * Opens the snooze bottom sheet on a tap, calling alarmSnoozeBottomsheetAction only through the
 * fragment's whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class SnoozeClickAction(
    private val fragment: AddAlarmNewFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.whenActivityAlive {
            fragment.alarmSnoozeBottomsheetAction()
        }
    }
}
