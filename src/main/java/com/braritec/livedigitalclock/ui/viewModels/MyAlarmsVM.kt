/*
 * Passes alarm edits to the repository and tracks the user's selected alarm ids. Each write
 * launches on the IO dispatcher in viewModelScope, returns nothing and ends if the ViewModel is
 * cleared. Calls made back to back may run at the same time, so their order is not guaranteed.
 */
package com.braritec.livedigitalclock.ui.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.repos.MyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyAlarmsVM(dbRepo: MyRepository) : ViewModel() {

    val repository = dbRepo

    /**
     * Holds the selected alarm ids, and toggleSelection edits this same list in place.
     */
    val alarms = MutableLiveData<MutableList<Int>>(mutableListOf())

    fun addAlarm(alarmEntity: EntityAlarm, added: (EntityAlarm) -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = repository.addAlarm(alarmEntity).toInt()
            // Clears the isADD flag after the insert and before the caller is told.
            repository.tinyDB.putBoolean("isADD", false)
            // The stored row, under the id Room gave it, on the main thread.
            withContext(Dispatchers.Main) { added(alarmEntity.copy(id = id)) }
        }
    }

    fun removeAlarm(alarmEntity: EntityAlarm) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeAlarm(alarmEntity)
        }
    }

    fun renewAlarm(alarmEntity: EntityAlarm) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.renewAlarm(alarmEntity)
        }
    }

    fun removeAllAlarms() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeAllAlarms()
        }
    }

    fun renewAlarmState(alarmId: Int, isEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.renewAlarmState(alarmId, isEnabled)
        }
    }

    fun updateDayOfRingOnceAlarm(daysOfWeek: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateDayOfRingOnceAlarm(daysOfWeek)
        }
    }

    // Adds the id to the list, or removes it when it is already there.
    fun toggleSelection(id: Int) {
        val current = alarms.value ?: mutableListOf()
        if (current.contains(id)) {
            current.remove(id)
        } else {
            current.add(id)
        }
        // Setting the same list again still notifies observers: for example, toggling 5 turns [3,
        // 5] into [3], and then toggling 7 gives [3, 7]. This must run on the main thread.
        alarms.value = current
    }
}
