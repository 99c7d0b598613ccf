/*
 * Logs the fragment's selected repeat days and, when none are selected, switches the alarm type
 * LiveData to one-time.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.util.Log
import com.callebex.smartclockdesign.app.R

class DaysCheckAction(
    private val fragment: AddAlarmNewFragment,
) : () -> Unit {
    override fun invoke() {
        Log.d("daysListCheck___","repeatDaysAlarmDialog: ${fragment.selectedDays}")
        if (fragment.selectedDays.isEmpty()) {
                fragment.liveData.value = R.id.radio_oneTime
        }
    }
}
