package com.braritec.livedigitalclock.ui.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.models.adModels.NativeAdItem

class AdsControllerVM : ViewModel() {
    /**
     * Must be assigned before refreshAds is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: MyRepository

    /**
     * The alarm list's shared state: cleared once the notification permission is granted from
     * its sheet; the native ads its permission sheet shows.
     */
    var alarmsNotificationDialogToShow: Boolean? = null
    val currentAlarmNativeAd = MutableLiveData<NativeAdItem?>()
    val adBottomSheetNative = MutableLiveData<NativeAdItem?>()
    val adScreenNativeData = MutableLiveData<NativeAdItem?>()

    fun refreshAds() {
        repository.loadRemoteValues()
    }
}
