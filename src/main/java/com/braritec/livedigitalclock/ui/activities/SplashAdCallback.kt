package com.braritec.livedigitalclock.ui.activities

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Continues the splash step selected by callbackId once the ad SDK is initialized.
class SplashAdCallback(
    private val callbackId: Int,
    private val splashActivity: SplashActivity
) :
    OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {

        // Ids 0, 1 and 2 pick a specific step; any other id falls through to splashOnCreate5.
        when(callbackId){
            // The SDK callback thread is not guaranteed, so each step is moved to the main thread
            // through the splash activity's scope.
            0 -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashOnCreate3Step1(splashActivity)
            }}

            1 -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashOnCreate3Step2(splashActivity)
            }}

            2 -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashOnCreate4(splashActivity)
            }}

            else -> { splashActivity.scope.launch(Dispatchers.Main) {
                splashOnCreate5(splashActivity)
            }}
        }
    }


}
