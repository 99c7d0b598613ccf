package com.braritec.livedigitalclock.ui.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braritec.livedigitalclock.models.LiveClockModel

class LiveClockVM : ViewModel() {
    /**
     * Assigned by the Koin module; timeText carries the picked clock, dateText its size factor.
     */
    lateinit var timeText: MutableLiveData<LiveClockModel>
    lateinit var dateText: MutableLiveData<Float>
    var textSizePercentage: MutableLiveData<Float>? = null
    var backgroundScale: MutableLiveData<Float>? = null
}
