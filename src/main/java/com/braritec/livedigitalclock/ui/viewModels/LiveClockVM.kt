package com.braritec.livedigitalclock.ui.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LiveClockVM : ViewModel() {
    /**
     * Null until assigned elsewhere; observers must handle the absent LiveData.
     */
    var timeText: MutableLiveData<Any>? = null
    var dateText: MutableLiveData<Any>? = null
    var textSizePercentage: MutableLiveData<Float>? = null
    var backgroundScale: MutableLiveData<Float>? = null
}
