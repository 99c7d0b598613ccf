/*
 * Runs a one-shot countdown and publishes its state and remaining time as LiveData for the timer
 * screen. startTimer resets both values, cancels any earlier countdown and starts a new one that
 * updates remainingMillis every second and sets STOP when it ends.
 */
package com.braritec.livedigitalclock.ui.viewModels

import android.content.Context
import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.ui.fragments.alarm.ClockTimerFragment

class ClockTimerVM(dbRepo: MyRepository) : ViewModel() {

    var countDownTimer: CountDownTimer? = null

    val timerState = MutableLiveData<ClockTimerFragment.EnumTimerStateClock>()
    val remainingMillis = MutableLiveData<Long>()
    val timerEvents = MutableLiveData<Long>()


    init {
        timerState.value = ClockTimerFragment.EnumTimerStateClock.STOP
    }

    /**
     * Writes LiveData with value, so it must be called on the main thread; the timer's callbacks
     * then run on that thread's looper.
     */
    fun startTimer(context: Context,selectedTimeMillis:Long) {
        remainingMillis.value = selectedTimeMillis
        timerState.value = ClockTimerFragment.EnumTimerStateClock.START
        // Cancelling first stops an earlier countdown from overwriting remainingMillis or setting
        // STOP during the new run.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(selectedTimeMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // For 5,000 ms, ticks report about 5,000, 4,000 and so on; onFinish does not write
                // 0, so the last tick's value remains.
                remainingMillis.value = millisUntilFinished
            }

            override fun onFinish() {
                timerState.value = ClockTimerFragment.EnumTimerStateClock.STOP
            }
        }
        countDownTimer!!.start()
    }
}
