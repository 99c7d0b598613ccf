/*
 * Sets up a hold-button alarm mission and keeps its state in a process-wide singleton that
 * CountingRunnable reads and writes. setupHoldButtonMission stores the context, binding and model,
 * turns repetition seconds into repetitionMillis, and fills the progress bar. It then restarts a
 * ten-second timer and wires up the done and hold buttons. It must run before any CountingRunnable
 * fires, because the runnable reads holdBinding and repetitionMillis directly.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.databinding.LayoutGameHoldButtonMissionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.SplashActivity
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import timber.log.Timber

/**
 * The object keeps a Context and a view binding in static fields, which this lint check flags.
 */
@SuppressLint("StaticFieldLeak")
object HoldButtonMissionClass {
    lateinit var mContext : Context
    lateinit var holdBinding: LayoutGameHoldButtonMissionBinding
    lateinit var alarmModel : MissionModel
    lateinit var navController: NavController
    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Both values are in milliseconds; CountingRunnable adds to elapsedMillis and compares it with
     * repetitionMillis.
     */
    var repetitionMillis : Long = 0
    var elapsedMillis : Long = 0

    var countDownTimer : CountDownTimer? = null


    fun setupHoldButtonMission(
        context : Context,
        binding : LayoutGameHoldButtonMissionBinding,
        model : MissionModel,
        controller: NavController,
        owner : LifecycleOwner,
    )
    {
        mContext = context
        holdBinding = binding
        alarmModel = model
        navController = controller
        lifecycleOwner = owner

        // With repetition 5 this gives 5000, which becomes both the progress max and its starting
        // value, so the bar starts full.
        repetitionMillis = alarmModel.repetition * 1000L
        holdBinding.holdProgressBar.max = repetitionMillis.toInt()
        holdBinding.holdProgressBar.progress = repetitionMillis.toInt()
        holdBinding.repetitionText.text = alarmModel.repetition.toString()

        // Cancelling first means a repeated setup does not leave an earlier timer still ticking.
        countDownTimer?.cancel()
        // Ten-second limit ticking every 10 ms.
        countDownTimer = HoldButtonCountDownTimer(10000,10)
        countDownTimer?.start()


        // mContext must be an AlarmOverlayActivity or the casts throw; the click opens
        // SplashActivity, finishes the activity's affinity group, logs, then broadcasts stopAlarm.
        holdBinding.doneButton.setSmartClickListenerWithEvent("done_hold_buton") {
            (mContext as AlarmOverlayActivity).startActivity(
                Intent(
                    mContext,
                    SplashActivity::class.java
                )
            )
            (mContext as AlarmOverlayActivity).finishAffinity()
            Timber.tag("Clock").i("alarm_mission_hold_cleared")
            AlarmHelper.sendAlarmBroadcast(mContext, "stopAlarm")
        }

        // Holding the button starts counting the held time; lifting the finger stops and resets it
        holdBinding.holdButton.setOnLongClickListener(MissionLongClickListener(0))
    }



}
