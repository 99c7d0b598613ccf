/*
 * Holds the stopwatch's running flag and elapsed time as LiveData, plus a runnable that recomputes
 * elapsed time on the main looper. Elapsed time is bufferTime plus uptime since startTime, so both
 * must be set before the runnable is posted.
 */
package com.braritec.livedigitalclock.ui.viewModels

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.braritec.livedigitalclock.database.repos.MyRepository

class ClockStopWatchVM(dbRepo: MyRepository) : ViewModel() {

    val handler: Handler? = Handler(Looper.getMainLooper())
    var startTime: Long = 0L
    var bufferTime: Long = 0L
    var stopwatchState = 0
    var tickRunnable: InitializeRunnable? = null

    val isRunning = MutableLiveData<Boolean>()
    val elapsedTime = MutableLiveData<Long>()

    init {
        isRunning.value = false
        elapsedTime.value = 0L
    }

    class InitializeRunnable(private val viewModel: ClockStopWatchVM) : Runnable {
        /**
         * With bufferTime 5,000 and startTime two seconds ago, 7,000 ms is published.
         */
        override fun run() {
            val currentTime = SystemClock.uptimeMillis()
            val elapsedMillis = currentTime - viewModel.startTime
            viewModel.elapsedTime.postValue(viewModel.bufferTime + elapsedMillis)
            // Reposts itself each millisecond, so it keeps ticking until removed from the handler.
            viewModel.handler?.postDelayed(this, 1)

            Log.d("StopwatchModel", "Elapsed Time: ${viewModel.bufferTime + elapsedMillis}, Start Time: ${viewModel.startTime}, Buffer Time: ${viewModel.bufferTime}")

        }
    }

}
