/*
 * Sets up the Koin dependency graph. Analytics, key-value storage, a Room database, its two DAOs
 * and a repository built from them are single app-wide instances. Each screen's view model is
 * created by a factory. Koin resolves each get() by type when an instance is first requested, so
 * declaration order does not matter.
 */
package com.braritec.livedigitalclock.application

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.google.firebase.analytics.FirebaseAnalytics
import com.braritec.livedigitalclock.database.ClockDatabase
import com.braritec.livedigitalclock.database.repos.MyRepository
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.BillingViewModel
import com.braritec.livedigitalclock.ui.viewModels.ClockStopWatchVM
import com.braritec.livedigitalclock.ui.viewModels.ClockTimerVM
import com.braritec.livedigitalclock.ui.viewModels.LiveClockVM
import com.braritec.livedigitalclock.ui.viewModels.MyAlarmsVM
import com.braritec.livedigitalclock.ui.viewModels.SimpleWallpaperVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun getClockModule(): Module = module{
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single { MyTinyDB.getInstance(androidContext()) }
    // The repository's storage and both DAO arguments come from the singles declared in this
    // module.
    single {
        MyRepository(
            context = androidContext(),
            tinyDB = get(),
            alarmDao = get(),
            wallpapersDao = get()
        )
    }
    single {
        // If the schema version changes and no migration is provided,
        // fallbackToDestructiveMigration drops and recreates the tables, so stored rows are lost.
        Room.databaseBuilder(androidContext(), ClockDatabase::class.java, "digi_clock_database")
            .fallbackToDestructiveMigration()
            .build()
    }
    single { get<ClockDatabase>().wallpaperDao() }
    single { get<ClockDatabase>().alarmDao() }
    // Each ViewModelStoreOwner gets its own instance, kept across configuration changes.
    viewModel {
        SimpleWallpaperVM(
            dbRepo = get()
        )
    }
    viewModel {
        MyAlarmsVM(
            dbRepo = get()
        )
    }
    viewModel {
        ClockStopWatchVM(
            dbRepo = get()
        )
    }
    viewModel {
        ClockTimerVM(
            dbRepo = get()
        )
    }
    viewModel {
        // The repository is set on the new instance right after construction, not passed to the
        // constructor.
        AdsControllerVM().apply {
            this.repository = get()
        }
    }
    viewModel {
        BillingViewModel(
            application = androidApplication()
        )
    }
    viewModel {

        // The size and scale LiveData start at 300f. The time and date LiveData start empty.
        LiveClockVM().apply {
            get<MyRepository>()
            timeText = MutableLiveData()
            textSizePercentage = MutableLiveData(300f)
            backgroundScale = MutableLiveData(300f)
            dateText = MutableLiveData()
        }
    }

}
