package com.braritec.livedigitalclock.ui.activities

import com.braritec.livedigitalclock.ui.activities.SplashActivity.Companion.initAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Continues the splash once the ad SDK is initialized; callbackId tells which of onCreate's four
// initialize calls (online or offline, consent already shown or just given) it answers.
class SplashAdCallback(
    private val callbackId: Int,
    private val splashActivity: SplashActivity
) :
    OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {

        when(callbackId){
            // The SDK callback thread is not guaranteed, so each step is moved to the main thread
            // through the splash activity's scope.
            0 -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashActivity.initAds()
            }}

            1 -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashActivity.initAds()
            }}

            2 -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashActivity.initAds()
            }}

            else -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashActivity.initAds()
            }}
        }
    }


}
