package com.braritec.livedigitalclock.ui.viewModels

import androidx.lifecycle.ViewModel

import com.braritec.livedigitalclock.database.repos.MyRepository

class AdsControllerVM : ViewModel() {
    /**
     * Must be assigned before refreshAds is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: MyRepository

    fun refreshAds() {
        repository.loadRemoteValues()
    }
}
