/*
 * Wires the timer screen once its view exists: navigation and back handling, ad loading, LiveData
 * observers that keep the UI in step with the view model, and click handlers for start/pause,
 * reset and add-minute. Every observer and the back callback are bound to viewLifecycleOwner, so
 * they stop when the view is destroyed and are added again on the next view creation.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import timber.log.Timber

internal class OnViewCreatedLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        fragment.navController = activity.findNavController(R.id.nav_host)
        // Registering with viewLifecycleOwner removes the back callback automatically once the
        // view's lifecycle is destroyed.
        activity.onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, fragment.backPressedCallback)
        Timber.tag("Clock").i("alarm_counter_on_create")
        fragment.adsViewModel.refreshAds()

        fragment.whenActivityAlive(LoadNativeAdRemoteLambda(fragment))
        RemoteConfigManager.timerBannerAdItem.observe(fragment.viewLifecycleOwner, Observer(OnViewCreatedBannerLambda(activity, fragment)))

        fragment.binding.timerSeekbar.setOnSeekBarChangeListener(SeekBarProgressListener())

        // timerEvents carries seconds and sets the seek bar max, timerState picks the layout, and
        // remainingMillis redraws the digits and records lastRemainingMillis.
        fragment.viewModel.timerEvents.observe(fragment.viewLifecycleOwner, TimerMaxObserver(fragment))
        fragment.viewModel.timerState.observe(fragment.viewLifecycleOwner, Observer(TimerStateObserver(fragment)))
        fragment.viewModel.remainingMillis.observe(fragment.viewLifecycleOwner, Observer(TimerRemainingObserver(fragment)))

        fragment.binding.startTimerFAB.setSmartClickListenerWithEvent(
            "start_timer",
            StartTimerClickLambda(fragment)
        )
        fragment.binding.resetTimer.setSmartClickListenerWithEvent(
            "reset_timer",
            ResetTimerClickLambda(fragment)
        )

        // The event name add_minut_timer is passed as written.
        fragment.binding.addMinuteTimer.setSmartClickListenerWithEvent(
            "add_minut_timer",
            AddMinuteClickLambda(fragment)
        )

        fragment.binding.timerSeekbar.setOnTouchListener(ConstantTouchListener( 1)
        )


        fragment.whenActivityAlive(SetupNumberPickersLambda(fragment))
    }
}
