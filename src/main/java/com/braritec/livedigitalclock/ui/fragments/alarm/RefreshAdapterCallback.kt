/*
 * Re-sends a mutable copy of the current fetchAllAlarms value to the adapter. When that value is
 * null, nothing happens.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

class RefreshAdapterCallback(private val fragment: AlarmsViewFragment) :
    (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        fragment.myAlarmsVM.repository.alarmDao.fetchAllAlarms.value?.toMutableList()?.let {
            fragment.myAlarmsVM.repository.alarmDao.fetchAllAlarms.value?.toMutableList()
                ?.let { it1 -> fragment.alarmsViewAdapter.setAlarms(it1) }
        }
    }
}
