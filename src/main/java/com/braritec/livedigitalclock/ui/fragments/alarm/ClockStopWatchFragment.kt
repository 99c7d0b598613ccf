/*
 * Runs a stopwatch screen whose timing state lives in an activity-scoped view model, so the
 * fragment only starts, pauses and resets it by editing that model's handler, tick runnable, start
 * time and buffer time. Two LiveData observers turn the model's elapsed time and running flag into
 * the digit views, seek bar, button icon and button alphas. Laps are kept in an in-memory list and
 * also appended to MyTinyDB storage, and the adapter is always reloaded from storage after a
 * change. The adapter is created in onViewCreated, which the fragment lifecycle runs before
 * onResume touches it.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentClockStopWatchBinding
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.StopWatchLapModel
import com.braritec.livedigitalclock.ui.adapters.StopWatchLapAdapter
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.ClockStopWatchVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setOnClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import timber.log.Timber
import java.util.Locale

@SuppressLint("LogNotTimber")
class ClockStopWatchFragment : Fragment(), KoinComponent {
    /**
     * Injected through Koin; used here for the saved language code and the last lap time string.
     */
    private val tinyDb: MyTinyDB by inject()
    /**
     * Scoped to the activity, so it is shared with the host activity and outlives this fragment's
     * view.
     */
    private val adsViewModel: AdsControllerVM by activityViewModel()
    /**
     * Activity-scoped as well, which lets a running stopwatch keep its state when this fragment's
     * view is destroyed and recreated.
     */
    private val stopWatchViewModel: ClockStopWatchVM by activityViewModel()
    /**
     * Start of the newest lap; lap code assigns it strings in the "00:00:00.00" shape, not this
     * shorter default.
     */
    private var lapStartTime: String = "00:00.00"
    /**
     * Elapsed time captured at the last lap press, formatted as HH:MM:SS.cc.
     */
    private var currentTime: String = "00:00.00"
    /**
     * Laps recorded by this fragment instance only; cleared on reset and on resume at zero, never
     * refilled from storage.
     */
    private val laps = ArrayList<StopWatchLapModel>()
    private lateinit var lapsAdapter: StopWatchLapAdapter
    private lateinit var _binding: FragmentClockStopWatchBinding
    private val binding get() = _binding
    /**
     * Assigned in onViewCreated; backPressHandler depends on it being set before a back press
     * arrives.
     */
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Applies the saved language, defaulting to "en", before inflation so the inflated strings
        // use that locale.
        whenActivityAlive { mContext ->
            tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")?.let {
                LocaleHelper.setLocale(mContext, it)
            }
        }
        _binding = FragmentClockStopWatchBinding.inflate(inflater, container, false)
        return binding.root
    }



    /**
     * onResume reads lapsAdapter, which is safe only because onViewCreated has already assigned
     * it.
     */
    override fun onResume() {
        super.onResume()
        // A zero elapsed time means the stopwatch was never started or was reset, so stale laps
        // are dropped from memory and storage; a null value compares unequal to 0L and skips this.
        whenActivityAlive { mContext ->
            if (stopWatchViewModel.elapsedTime.value == 0L) {
                laps.clear()
                MyTinyDB.putStopWatchLapObject(mContext, null, true)
                lapsAdapter.setModels(MyTinyDB.getLapsList(mContext))
                lapsAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Created enabled; every back press on this screen navigates up instead of using the default
     * behaviour.
     */
    val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navController.navigateUp()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive { mContext ->
            navController = mContext.findNavController(R.id.nav_host)
            // Bound to the view lifecycle, so the callback is removed when this view is destroyed.
            mContext.onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, backPressHandler)

            Timber.tag("Clock").i("stop_watch_on_create")
            adsViewModel.refreshAds()

            whenActivityAlive { mContext ->
                RemoteConfigManager.nativeAdLiveData.observe(viewLifecycleOwner) { nativeHolder ->
                    NewNativeAdClass.loadNativeAd(
                        mContext, nativeHolder!!,
                        "stop_watch_native", binding.nativeAdContainer, binding.nativeAdContainer
                    ) {
                        // The trailing lambda passed to the loader hides the ad container.
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                }
            }

            // The banner uses the same container as the native ad; the third argument is true only
            // for non-premium users.
            RemoteConfigManager.bannerAdLiveData.observe(viewLifecycleOwner) { bannerAdItem ->
                mContext.showBannerAd(
                    binding.nativeAdContainer,
                    "stopwatch_banner",
                    !adsViewModel.repository.isPremium(),
                    bannerAdItem!!,
                    { errorMessage -> Timber.tag("banner_ad").d(errorMessage) },
                    { })
            }


            // Shows a zeroed display until the elapsed time observer delivers its first value.
            binding.seekbarView.progress = 0.toFloat()
            binding.hoursTextView.text = "00:"
            binding.minutesTextView.text = "00:"
            binding.secondsTextView.text = "00."
            binding.millisTextView.text = "00"
            binding.seekbarView.setOnTouchListener(ConstantTouchListener(1))

            binding.resetStopWatch.setOnClickListenerWithEvent("reset_stopwatch") {
                // A zero elapsed time leaves nothing to reset, so only a prompt is shown.
                if (stopWatchViewModel.elapsedTime.value == 0L) {
                    Toast.makeText(mContext, ContextCompat.getString(mContext, R.string.resetPrompt), Toast.LENGTH_SHORT).show()
                } else {
                    stopWatchViewModel.apply {
                        // Local copies let the null check smart-cast, and removing the callback
                        // stops the runnable from posting further ticks.
                        val currentHandler = handler
                        val runnable = tickRunnable
                        if (currentHandler != null && runnable != null) {
                            currentHandler.removeCallbacks(runnable)
                            tickRunnable = null
                            Log.d("StopwatchModel", "Handler or Runnable -----")
                        } else {
                            Log.d("StopwatchModel", "Handler or Runnable is null, skipping removeCallbacks")
                        }
                        // Zeroing both start time and buffer time makes the next start count from
                        // zero.
                        startTime = 0
                        bufferTime = 0
                        // postValue delivers on the main thread later, so the log below can still
                        // print the old value.
                        elapsedTime.postValue(0L)
                        // stopwatchState doubles as the lap counter; zeroing it restarts lap ids
                        // at 1.
                        stopwatchState = 0
                        isRunning.value = false
                        Log.d("StopwatchModel", "Stopwatch Reset - ${elapsedTime.value}")
                        laps.clear()
                        MyTinyDB.putStopWatchLapObject(mContext, null, true)
                        lapsAdapter.setModels(MyTinyDB.getLapsList(mContext))
                        lapsAdapter.notifyDataSetChanged()
                    }
                }

            }
            // A null running flag fails the == false test and falls into the pause branch.
            binding.startStopWatchFAB.setOnClickListenerWithEvent("start_stopWatch") {
                if (stopWatchViewModel.isRunning.value == false) {
                    // Fresh start and resume run the same steps and differ only in the log;
                    // earlier run time is carried in bufferTime rather than startTime.
                    if (stopWatchViewModel.elapsedTime.value == 0L) {
                        if (stopWatchViewModel.isRunning.value != true) {
                            stopWatchViewModel.startTime = SystemClock.uptimeMillis()
                            stopWatchViewModel.tickRunnable = ClockStopWatchVM.InitializeRunnable(stopWatchViewModel)
                            // If handler is null, nothing is posted, yet the running flag is still
                            // set to true.
                            stopWatchViewModel.handler?.post(stopWatchViewModel.tickRunnable!!)
                            stopWatchViewModel.isRunning.value = true
                        }
                    } else {
                        if (stopWatchViewModel.isRunning.value != true) {
                            stopWatchViewModel.startTime = SystemClock.uptimeMillis()
                            stopWatchViewModel.tickRunnable = ClockStopWatchVM.InitializeRunnable(stopWatchViewModel)
                            stopWatchViewModel.handler?.post(stopWatchViewModel.tickRunnable!!)
                            stopWatchViewModel.isRunning.value = true
                            Log.d("StopwatchModel", "Continuing, Start Time: ${stopWatchViewModel.startTime}, Buffer Time: ${stopWatchViewModel.bufferTime}")
                        }
                    }

                } else {
                    if (stopWatchViewModel.isRunning.value != false) {
                        // Length of the run segment just ended; for example starting at uptime
                        // 10,000 and pausing at 13,500 adds 3,500 ms to bufferTime, and a resume
                        // at 20,000 resets startTime so the 6,500 ms pause is not counted.
                        val pauseTime = SystemClock.uptimeMillis() - stopWatchViewModel.startTime
                        stopWatchViewModel.bufferTime += pauseTime
                        Log.d("StopwatchModel", "Stopwatch Stopped, Buffer Time: ${stopWatchViewModel.bufferTime}")
                        // Removing the runnable stops ticks, so elapsedTime keeps its last value
                        // while paused.
                        if (stopWatchViewModel.tickRunnable != null) stopWatchViewModel.handler?.removeCallbacks(
                            stopWatchViewModel.tickRunnable!!
                        )
                        stopWatchViewModel.isRunning.value = false
                    }
                }
            }
            // Built from stored laps, so laps recorded before the view was recreated show again.
            val list = MyTinyDB.getLapsList(mContext)
            lapsAdapter = StopWatchLapAdapter()
            binding.lapsRecyclerView.adapter = lapsAdapter
            binding.lapsRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            binding.lapsRecyclerView.setHasFixedSize(true)
            lapsAdapter.setModels(list)

            // Records a lap only while running; otherwise a prompt is shown.
            binding.lapStopWatch.setOnClickListenerWithEvent("lap_stopwatch") {
                if (stopWatchViewModel.isRunning.value == false) {
                    Toast.makeText(mContext, ContextCompat.getString(mContext, R.string.lapPrompt), Toast.LENGTH_SHORT).show()
                } else {
                    whenActivityAlive { mContext ->
                        binding.lapsRecyclerView.setOnTouchListener(ConstantTouchListener(0))

                        // A null elapsed value is treated as 0.
                        val timeInMillis = stopWatchViewModel.elapsedTime.value ?: 0L
                        // For 3,723,456 ms: seconds 3,723 % 60 = 3, minutes 62 % 60 = 2, hours 1,
                        // centiseconds 456 / 10 = 45, giving "01:02:03.45".
                        val secondsRemaining = (timeInMillis / 1000).toInt() % 60
                        val minutesRemaining = (timeInMillis / (1000 * 60)).toInt() % 60
                        val hoursRemaining = (timeInMillis / (1000 * 60 * 60)).toInt() % 60
                        val centisecondsRemaining = ((timeInMillis % 1000) / 10).toInt()
                        currentTime = String.format(
                            Locale.US,
                            "%02d:%02d:%02d.%02d",
                            hoursRemaining,
                            minutesRemaining,
                            secondsRemaining,
                            centisecondsRemaining
                        )
                        // Incrementing before building the model gives lap ids 1, 2, 3 and so on
                        // since the last reset.
                        stopWatchViewModel.stopwatchState++
                        Log.d("lapIdDebug", "StopwatchModel: ${stopWatchViewModel.stopwatchState}")
                        Log.d("lapIdDebug", "addLap: ${stopWatchViewModel.stopwatchState}")
                        // With no stored last lap time, the start comes from the in-memory list;
                        // otherwise it comes from the stored list. An empty list makes the lap
                        // start at zero.
                        val lapModel = if (tinyDb.preferences.getString("PREF_TY_LAST_LAP_TIME", "") == "") {
                            if (laps.isNotEmpty()) {
                                lapStartTime = laps.last().endTime
                                StopWatchLapModel(stopWatchViewModel.stopwatchState, lapStartTime, currentTime)
                            } else StopWatchLapModel(stopWatchViewModel.stopwatchState, "00:00:00.00".also { lapStartTime = it }, currentTime)
                        } else {
                            val lapsList = MyTinyDB.getLapsList(mContext)
                            if (lapsList.isNotEmpty()) {
                                lapStartTime = lapsList.last().endTime
                                StopWatchLapModel(stopWatchViewModel.stopwatchState, lapStartTime, currentTime)
                            } else StopWatchLapModel(stopWatchViewModel.stopwatchState, "00:00:00.00", currentTime)
                        }
                        laps.add(lapModel)
                        // Once stored, later laps take the stored-list branch above.
                        tinyDb.putString("PREF_TY_LAST_LAP_TIME", currentTime)
                        // The lap is appended to storage and the adapter is reloaded from storage,
                        // so the visible list is the stored one, not laps.
                        MyTinyDB.putStopWatchLapObject(mContext, lapModel, false)
                        lapsAdapter.setModels(MyTinyDB.getLapsList(mContext))
                        lapsAdapter.notifyDataSetChanged()

                        // Scrolls to the newest lap, which is last in the list.
                        binding.lapsRecyclerView.scrollToPosition(lapsAdapter.items.size - 1)
                    }
                }

            }
            // For 3,723,456 ms the views read "01:", "02:", "03." and "45"; seek bar progress
            // follows seconds, from 0 to 59.
            stopWatchViewModel.elapsedTime.observe(viewLifecycleOwner) { timeInMillis ->
                val seconds = (timeInMillis / 1000).toInt() % 60
                val minutes = (timeInMillis / (1000 * 60)).toInt() % 60
                // Display hours wrap at 24.
                val hours = (timeInMillis / (1000 * 60 * 60)).toInt() % 24
                val centiseconds = ((timeInMillis % 1000) / 10).toInt()
                binding.hoursTextView.text = String.format(Locale.US, "%02d:", hours)
                binding.minutesTextView.text = String.format(Locale.US, "%02d:", minutes)
                binding.secondsTextView.text = String.format(Locale.US, "%02d.", seconds)
                binding.millisTextView.text = String.format(Locale.US, "%02d", centiseconds)
                binding.seekbarView.progress = seconds.toFloat()
                Log.d("elapsedTimeCheck________", "onViewCreated: $timeInMillis")

                // The reset button is dimmed at zero, matching the prompt its click handler shows.
                if (timeInMillis == 0L) {
                    binding.resetStopWatch.alpha = 0.5f
                } else{
                    binding.resetStopWatch.alpha = 1f
                }


            }
            // Only the icon and lap button alpha change; the lap button stays clickable and its
            // handler shows the prompt when stopped.
            stopWatchViewModel.isRunning.observe(viewLifecycleOwner) { isRunning ->
                if (!isRunning) {
                    binding.startStopWatchFAB.foreground = ContextCompat.getDrawable(mContext, R.drawable.play)
                    binding.lapStopWatch.alpha = 0.5f
                } else {
                    binding.startStopWatchFAB.foreground = ContextCompat.getDrawable(mContext, R.drawable.pause)
                    binding.lapStopWatch.alpha = 1.0f
                }

            }
        }
    }

}
