/*
 * Runs the full-screen alarm overlay: it shows the alarm time and name from navigation arguments,
 * starts a looping alarm sound with optional vibration, and wires the dismiss, snooze, close and
 * mission buttons. Each button that reports back sends a broadcast through AlarmReceiverAction
 * with an action name ("stopAlarm", "snoozeAlarm" or "missionAlarm"), and onStop also sends
 * "missionAlarm" through AlarmHelper. Sound and vibration live in the shared mediaPlayer, job,
 * vibrator and scope values from the receivers package, so handlePlayerVibration replaces whatever
 * player they hold. A screen-state receiver is active between onStart and onStop and restarts the
 * sound on screen-on unless the snooze countdown is visible. MyTinyDB flags record whether the
 * alarm already triggered and whether to move to splash.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentAlarmWakeupBinding
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.models.adModels.BannerAdItem
import com.braritec.livedigitalclock.models.adModels.NativeAdItem
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.receivers.PreparedPlayerStarter
import com.braritec.livedigitalclock.receivers.job
import com.braritec.livedigitalclock.receivers.mediaPlayer
import com.braritec.livedigitalclock.receivers.scope
import com.braritec.livedigitalclock.receivers.vibrator
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.applyWindowFlags
import com.braritec.livedigitalclock.utils.extensions.clearWindowFlags
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.fadeOut
import com.braritec.livedigitalclock.utils.extensions.getNavigationBarHeight
import com.braritec.livedigitalclock.utils.extensions.getStatusBarHeight
import com.braritec.livedigitalclock.utils.extensions.hasNavigationBar
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.setViewMargins
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lifecycle order matters here: onCreateView applies the locale before inflating, onViewCreated
 * wires buttons and starts the sound, and onStart and onStop register and unregister the screen
 * receiver as a pair.
 */
@SuppressLint("LogNotTimber")

class AlarmWakeupFragment : Fragment() {

    /**
     * ringtoneId is used directly as an index into LiveClockDataSource.getAlarmSounds(), so it
     * must lie inside that list's range. alarmMissionString must hold MissionModel JSON.
     */
    private val navArgs: AlarmWakeupFragmentArgs by navArgs()
    private val tinyDb: MyTinyDB by inject()
    private val adsViewModel: AdsControllerVM by activityViewModel()
    /**
     * Only one countdown exists at a time, because each snooze click cancels the previous timer
     * before creating a new one.
     */
    private var snoozeTimer: CountDownTimer? = null

    private lateinit var binding: FragmentAlarmWakeupBinding
    /**
     * Enabled from construction with an empty handler, so back presses do nothing while it is
     * registered in onViewCreated.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Only ACTION_SCREEN_ON has an effect; the other registered actions reach no branch that does
     * anything.
     */
    private val screenStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("screenStateReceiver", "screenStateReceiver: ${intent.action}")
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> {
                    // Restart the alarm sound unless the snooze countdown is showing
                    if (binding.snoozeTimerAlarmWakUp.visibility != View.VISIBLE) {
                        // Uses the same ringtone index and vibration flag as the first start.
                        // handlePlayerVibration stops and releases any current player first, so
                        // repeated screen-on events never stack sounds.
                        val alarmSounds = LiveClockDataSource.getAlarmSounds()
                        handlePlayerVibration(
                            context = context,
                            soundResId = alarmSounds[navArgs.ringtoneId].soundResId,
                            vibrate = navArgs.doVibrate
                        )
                    }
                }

                Intent.ACTION_SCREEN_OFF -> {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The locale is set on the activity before inflation so the layout's strings resolve in
        // the saved language. "en" is the default for an unset preference, and a null result skips
        // the change.
        whenActivityAlive {
            val code = tinyDb.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            if (code != null) {
                LocaleHelper.setLocale(it, code)
            }
        }

        binding = FragmentAlarmWakeupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Log.d("wakeUpCheck___", "onDestroyView: called")
        // Clearing the triggered flag here means the next time this view is created, onViewCreated
        // starts the sound again.
        tinyDb.putBoolean2("PREF_TY_IS_ALARM_TRIGGERED", false)
        // Undoes the window flags that onResume applies.
        activity?.clearWindowFlags()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the flags come back whenever the activity returns to the
        // foreground.
        whenActivityAlive { it.applyWindowFlags() }
    }

    override fun onStart() {
        super.onStart()

        // The filter is registered here and removed in onStop. The two must stay balanced, because
        // unregisterReceiver throws for a receiver that is not registered.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction("com.liveclock.SNOOZE_ACTION")
        }
        activity?.let {
            // RECEIVER_NOT_EXPORTED still lets system broadcasts such as screen on and off arrive.
            ContextCompat.registerReceiver(
                it, screenStateReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            // Every stop sends this broadcast before the receiver is removed. That includes
            // finishing after dismiss or close and navigating to the mission screen.
            AlarmHelper.sendAlarmBroadcast(it, "missionAlarm")
            it.unregisterReceiver(screenStateReceiver)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whenActivityAlive { mContext ->
            mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)
            binding.alarmNameText.isSelected = true
            binding.alarmDismissButtonWakeup.isSelected = true
            binding.alarmSnoozeButtonWakeup.isSelected = true
            Log.d("mCheck_____________", "AlarmWakeupFragmentArgs: $navArgs")

            Timber.tag("Clock").i("alarm_wakeup_on_create")

            adsSetup()

            // Cleared when the view is created; the dismiss, snooze and close handlers set it back
            // to true.
            tinyDb.putBoolean2("PREF_TY_MOVED_TO_SPLASH", false)


            val args = navArgs
            // The result is dereferenced without a null check, so the arguments must carry valid
            // MissionModel JSON.
            val alarmMissionType = Gson().fromJson(args.alarmMissionString, MissionModel::class.java)

            binding.root.background = ContextCompat.getDrawable(mContext, R.drawable.bg_pink)

            // Mission types 0 to 5 keep the mission button; anything else hides it. The same range
            // is checked again with 0..5 when the snooze countdown ends.
            if (alarmMissionType.type < 0 || alarmMissionType.type >= 6) {
                binding.alarmMissionButtonWakeup.visibility = MaterialButton.GONE
            }

            // Only hour (12-hour, as the alarm stores it) and minute come from the arguments; the
            // AM/PM marker, date and seconds are those of now.
            val alarmCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR, args.timeHour)
                set(Calendar.MINUTE, args.timeMinute)
                set(Calendar.AM_PM, Calendar.getInstance()[Calendar.AM_PM])
            }
            // For example, timeHour 7 and timeMinute 5 during the afternoon show "7:05 PM" in an
            // English locale. HOUR 0 would format as "12".
            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            binding.timeText.text = timeFormat.format(alarmCalendar.time)
            binding.alarmNameText.text = args.description


            // A stored snooze length of zero or less hides the snooze button; an unset value
            // counts as 1 minute.
            if (tinyDb.getInt("PREF_TY_ALARM_SNOOZE_TIME", 1) <= 0) {
                binding.alarmSnoozeButtonWakeup.visibility = MaterialButton.GONE
            }

            // Looked up once for the first start; the screen-on receiver repeats the lookup
            // itself.
            val soundResId = LiveClockDataSource.getAlarmSounds()[args.ringtoneId].soundResId

            // Starts sound and vibration only while the triggered flag is false. This fragment
            // itself only ever writes false to that flag.
            if (!tinyDb.getBoolean("PREF_TY_IS_ALARM_TRIGGERED", false))
                handlePlayerVibration(
                    context = mContext,
                    soundResId = soundResId,
                    vibrate = args.doVibrate
                )

            binding.alarmDismissButtonWakeup.setSmartClickListenerWithEvent("dismiss_overlay"){

                Timber.tag("Clock").i("alarm_wakeup_dismiss_clicked")

                // Order on dismiss: reset the flags, cancel the alarm through AlarmHelper, send
                // "stopAlarm", then finish. Finishing stops the fragment, and onStop sends a
                // further "missionAlarm".
                tinyDb.putBoolean2("PREF_TY_IS_ALARM_TRIGGERED", false)
                tinyDb.putBoolean2("PREF_TY_MOVED_TO_SPLASH", true)

                AlarmHelper.cancelAlarms(
                    context = mContext,
                    alarmIdList = listOf(navArgs.alarmId),
                    alarmLabel = args.description
                )

                whenActivityAlive(
                    AlarmReceiverAction(
                        "stopAlarm",
                        args.alarmId,
                        args.timeHour,
                        args.timeMinute,
                        args.daysOfWeek,
                        args.description,
                        args.doVibrate,
                        args.isRingOnce,
                        args.ringtoneId,
                        args.alarmMissionString
                    )
                )

                activity?.finish()


            }

            Log.d(
                "snoozeTimeWakeUpCheck___",
                "onViewCreated: ${tinyDb.getInt("PREF_TY_ALARM_SNOOZE_TIME", 1)}"
            )

            binding.alarmSnoozeButtonWakeup.setSmartClickListenerWithEvent("snooze_overlay") {

                Timber.tag("Clock").i("alarm_wakeup_snooze_clicked")


                tinyDb.putBoolean2("PREF_TY_MOVED_TO_SPLASH", true)

                whenActivityAlive(
                    AlarmReceiverAction(
                        "snoozeAlarm",
                        args.alarmId,
                        args.timeHour,
                        args.timeMinute,
                        args.daysOfWeek,
                        args.description,
                        args.doVibrate,
                        args.isRingOnce,
                        args.ringtoneId,
                        args.alarmMissionString
                    )
                )

                // Making the countdown visible also stops the screen-on receiver from restarting
                // the sound, since it checks this view. onFinish sets it to INVISIBLE, which
                // allows restarts again.
                fadeIn(binding.snoozeTimerAlarmWakUp, 200)
                binding.descriptionLayoutAlarmWakUp.visibility = View.GONE
                binding.timeLayoutAlarmWakeup.visibility = View.GONE
                binding.alarmMissionButtonWakeup.visibility = View.GONE
                binding.alarmSnoozeButtonWakeup.visibility = View.GONE

                // The stored value is in minutes, so 5 becomes 300000 ms. The Long literal keeps
                // the multiplication in Long.
                val snoozeInMilliseconds =
                    tinyDb.getInt("PREF_TY_ALARM_SNOOZE_TIME", 1) * 60000L


                snoozeTimer?.cancel()
                // The timer ticks every 10 ms only to refresh the label. Its callbacks run on the
                // thread that created it, here the main thread, which lets them touch views.
                snoozeTimer = object : CountDownTimer(snoozeInMilliseconds, 10) {
                    override fun onTick(millisUntilFinished: Long) {
                        // With 299999 ms left: 299999 / 1000 = 299 s, which gives minutes 4 and
                        // seconds 59, shown as "04:59".
                        val minutes = millisUntilFinished / 1000 / 60
                        val seconds = millisUntilFinished / 1000 % 60
                        binding.snoozeTimerAlarmWakUp.text =
                            String.format(Locale.US, "%02d:%02d", minutes, seconds)
                    }

                    // Restores the alarm view and brings the mission button back only for types
                    // 0..5. It also fades out the close button that appeared when the snooze
                    // started.
                    override fun onFinish() {

                        binding.snoozeTimerAlarmWakUp.visibility = View.INVISIBLE
                        binding.descriptionLayoutAlarmWakUp.visibility = View.VISIBLE
                        binding.timeLayoutAlarmWakeup.visibility = View.VISIBLE
                        if (alarmMissionType.type in 0..5) {
                            fadeIn(binding.alarmMissionButtonWakeup, 300)
                        }
                        fadeIn(binding.alarmSnoozeButtonWakeup, 300)

                        fadeOut(binding.closeAlarmWakeUp)
                    }
                }.start()

                // During the countdown, dismiss and close are the buttons left on screen.
                fadeIn(binding.alarmDismissButtonWakeup, 300)
                fadeIn(binding.closeAlarmWakeUp, 300)
            }

            binding.closeAlarmWakeUp.setSmartClickListenerWithEvent("close_overlay") {
                // Close sends no broadcast of its own; only onStop's "missionAlarm" follows when
                // the activity finishes.
                tinyDb.putBoolean2("PREF_TY_MOVED_TO_SPLASH", true)
                mContext.finish()
            }

            binding.alarmMissionButtonWakeup.setSmartClickListenerWithEvent("mission_overlay") {

                Timber.tag("Clock").i("alarm_wakeup_mission_clicked")

                // Sends "missionAlarm" before navigating. The navigation then stops this fragment,
                // and onStop sends the same action again through AlarmHelper.
                whenActivityAlive(
                    AlarmReceiverAction(
                        "missionAlarm",
                        navArgs.alarmId,
                        navArgs.timeHour,
                        navArgs.timeMinute,
                        navArgs.daysOfWeek,
                        navArgs.description,
                        navArgs.doVibrate,
                        navArgs.isRingOnce,
                        navArgs.ringtoneId,
                        navArgs.alarmMissionString
                    )
                )

                Log.d("missionModelCheck___", "alarmMissionButtonWakeup: $alarmMissionType")
                // The mission screen receives the parsed MissionModel, not the JSON string.
                findNavController().navigate(
                    AlarmWakeupFragmentDirections.actionAlarmWakeupFragmentToAlarmMissionFragment(
                        alarmMissionType
                    )
                )
            }

            // getDimension returns pixels as a float; toInt truncates it. The margins combine this
            // value with the status bar height.
            val margin = mContext.resources.getDimension(R.dimen.margin_8dp).toInt()

            binding.closeAlarmWakeUp.setViewMargins(
                mContext.getStatusBarHeight(),
                0,
                0,
                margin
            )
        }

    }

    /**
     * Both ad observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     * The native and banner ads share nativeAdContainer.
     */
    private fun adsSetup() {
        whenActivityAlive { mContext ->
            showPreLoadedAlarmOverlayNative()

            // Expects a non-null BannerAdItem; a null emission throws at the !! operator.
            RemoteConfigManager.overlayBannerAd.observe(viewLifecycleOwner) { bannerAdItem: BannerAdItem? ->
                mContext.showBannerAd(
                    binding.nativeAdContainer,
                    "overlay_banner",
                    adsViewModel.repository.isPremium(),
                    bannerAdItem!!,
                    { Timber.tag("banner_ad").d(it) },
                    { }
                )
            }

            Log.d("marginCheck___", "adsSetup: ${mContext.hasNavigationBar()}")
            // Without a navigation bar, no bottom padding is set.
            if (mContext.hasNavigationBar()) {
                binding.root.setPadding(0, 0, 0, mContext.getNavigationBarHeight())
            }
        }
    }

    /**
     * Runs again on each emission while the view lives. A disabled item loads nothing, and the
     * trailing callback hides the container whenever NewNativeAdClass invokes it.
     */
    private fun showPreLoadedAlarmOverlayNative() {
        whenActivityAlive { mContext ->
            RemoteConfigManager.alarmOverlayNativeAd.observe(viewLifecycleOwner) { nativeAdItem: NativeAdItem ->
                if (nativeAdItem.enabled) {
                    NewNativeAdClass.loadNativeAd(
                        mContext,
                        NativeAdItem(
                            nativeAdItem.adId,
                            nativeAdItem.enabled,
                            nativeAdItem.ctaBtnColor,
                            nativeAdItem.adType,
                            nativeAdItem.adPosition
                        ),
                        "alarm_overlay_native",
                        binding.nativeAdContainer,
                        binding.nativeAdContainer
                    ) {
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Restarts alarm output from scratch. It stops the shared vibrator, cancels the previous
     * playback job and releases the shared player. It then launches a new job in the shared scope
     * that builds a looping alarm-stream player and, if asked, starts an endless vibration.
     */
    private fun handlePlayerVibration(
        context: Context,
        soundResId: Int,
        vibrate: Boolean
    ) {
        vibrator?.cancel()
        Log.d("AlarmHelper", "stopVibration: called")
// Cancel ongoing playback coroutine
        job?.cancel()

// Stop and release current MediaPlayer
        mediaPlayer?.apply {
            stop()
            release()
            // Nulling the shared reference keeps the coroutine below from releasing the same
            // player a second time.
            mediaPlayer = null
            Log.d("AlarmHelper", "stopMediaPlayer: called")
        }

// Start new alarm from scratch
        job = scope.launch {
            // Checks again inside the coroutine, so a player assigned after the outer cleanup is
            // also stopped and released before a new one is made.
            mediaPlayer?.let { player ->
                if (player.isPlaying) player.stop()
                player.release()
                mediaPlayer = null
            }

            // A soundResId of -1 creates no player, so only the vibration runs, if it is enabled.
            if (soundResId != -1) {
                val newPlayer = MediaPlayer().apply {
                    // The raw resource is addressed by an android.resource URI on the app's own
                    // package.
                    setDataSource(context, Uri.parse("android.resource://${context.packageName}/$soundResId"))
                    setAudioStreamType(AudioManager.STREAM_ALARM)
                    isLooping = true
                    // prepareAsync returns at once; playback is left to the PreparedPlayerStarter
                    // listener set below.
                    prepareAsync()
                }
                mediaPlayer = newPlayer
            }

            mediaPlayer?.let { player ->
                player.setOnPreparedListener(PreparedPlayerStarter(player, 1))
            }

            if (vibrate) {
                if (vibrator == null) {
                    // Fetched once and kept in the shared value for later calls.
                    vibrator = context.getSystemService(Vibrator::class.java)
                }
                // Timings {0, 1000, 1000} mean no delay, vibrate for 1 s, then pause for 1 s.
                // Repeat index 0 loops from the start until cancel() is called.
                val effect = VibrationEffect.createWaveform(longArrayOf(0, 1000, 1000), 0)
                vibrator?.vibrate(effect)
                Log.d("AlarmHelper", "WakeUp-Vibration effect triggered.")
            } else {
                Log.d("AlarmHelper", "WakeUp-Vibration is disabled.")
            }
        }


    }

}
