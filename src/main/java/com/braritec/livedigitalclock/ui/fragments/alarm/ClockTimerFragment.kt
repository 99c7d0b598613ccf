/*
 * Hosts the countdown timer screen, whose setup runs in two handler classes through
 * whenActivityAlive. OnCreateViewLocaleLambda runs before the binding is inflated, and
 * OnViewCreatedLambda runs once the view exists. The fragment holds the state those handlers
 * share: the injected prefs, two activity-scoped view models, the binding, the NavController, the
 * last remaining time and a back callback. setupNumberPicker gives a picker a zero-based range
 * with two-digit labels.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.databinding.FragmentClockTimerBinding
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.ClockTimerVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import java.util.Locale

/**
 * The countdown timer tab. The screen's work is done by its handler classes: OnCreateViewLocaleLambda
 * before inflating, OnViewCreatedLambda for the rest.
 */
class ClockTimerFragment : Fragment(), KoinComponent {

    /**
     * STOP shows the pickers; START and RESUME count down; PAUSE keeps the remaining time.
     */
    enum class EnumTimerStateClock { START, PAUSE, RESUME, STOP }

    val tinyDb: MyTinyDB by inject()
    val adsViewModel: AdsControllerVM by activityViewModel()
    // Activity-scoped, so a countdown keeps running while another tab is shown.
    val viewModel: ClockTimerVM by activityViewModel()
    lateinit var binding: FragmentClockTimerBinding
    lateinit var navController: NavController

    /**
     * The last remaining time shown, read by the start/pause handler's empty-timer check.
     */
    var lastRemainingMillis: Long = 0L

    /**
     * Each back press reads navController, so navController must be assigned before this callback
     * is registered.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navController.navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before inflate, so whatever it sets is already in place when the layout is
        // inflated.
        whenActivityAlive(OnCreateViewLocaleLambda(this))
        binding = FragmentClockTimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned by now, because onViewCreated always follows onCreateView's return.
        whenActivityAlive(OnViewCreatedLambda(this))
    }

    /**
     * Values 0 until count, shown with two digits: count 60 gives "00".."59".
     */
    fun setupNumberPicker(picker: NumberPicker, count: Int) {
        picker.minValue = 0
        // count must be at least 1, because with 0 maxValue would be -1, below minValue. The range
        // holds exactly count values, and NumberPicker rejects displayedValues shorter than the
        // range.
        picker.maxValue = count - 1
        // Locale.US keeps the labels in ASCII digits whatever the device locale is.
        picker.displayedValues = Array(count) { String.format(Locale.US, "%02d", it) }
    }
}
