/*
 * Starts the process-wide services when the application is created: Firebase is initialized in a
 * main-dispatcher coroutine, Koin is started with the clock module, and a Timber tree for Firebase
 * events is planted. The companion holds one shared AppOpenImplementation that stays null until
 * assigned.
 */
package com.braritec.livedigitalclock.application

import android.app.Application

import com.google.firebase.FirebaseApp
import com.braritec.livedigitalclock.businessCore.AppOpenImplementation
import com.braritec.livedigitalclock.utils.firebaseEventsHelper.TimberTreeForFirebaseEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

class LiveClockApplication : Application() {


    companion object {
        var appOpenImplementation: AppOpenImplementation? = null
    }

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    override fun onCreate() {
        super.onCreate()
        // launch on Dispatchers.Main queues this work for a later main-thread turn, so Firebase
        // initializes after startKoin and Timber.plant have run.
        scope.launch {
            FirebaseApp.initializeApp(this@LiveClockApplication)

        }
        startKoin {
            androidContext(this@LiveClockApplication)
            modules(getClockModule())
        }
        Timber.plant(TimberTreeForFirebaseEvents())
    }


    override fun onTerminate() {
        super.onTerminate()
        scope.coroutineContext[Job]?.cancel()
    }
}
