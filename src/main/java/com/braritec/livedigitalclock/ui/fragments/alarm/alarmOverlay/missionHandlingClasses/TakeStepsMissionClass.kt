/*
 * Runs the take-steps alarm mission, with all state kept in this singleton. Setup binds the
 * layout, registers the object as accelerometer listener and seeds the remaining-shake count from
 * the model's repetition. Each strong enough reading, at least 600 ms after the last counted one,
 * lowers the count and restarts a 10-second GameCountDownTimer. At zero, the listener and timer
 * stop and the done button is enabled, while a timer that runs out unregisters and navigates up.
 * Setup must run before any sensor event or timer callback, because they read the lateinit fields
 * it assigns.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutGameTakeStepsMissionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.SplashActivity
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import timber.log.Timber
import java.util.Locale
import kotlin.math.sqrt

/**
 * The singleton holds a Context and view binding in static fields, which lint flags as leaks, and
 * each setup replaces them.
 */
@SuppressLint("StaticFieldLeak")
object TakeStepsMissionClass : SensorEventListener {
    lateinit var sensorManager: SensorManager
    /**
     * Wall-clock millis of the last counted shake; starting at 0 lets the first strong reading
     * count.
     */
    private var lastShakeTime: Long = 0
    private lateinit var stepsBinding: LayoutGameTakeStepsMissionBinding
    /**
     * Counts down from alarmModel.repetition and doubles as the progress bar value, so the bar
     * drains as shakes are counted.
     */
    private var stepsRemaining = 0
    /**
     * Every restart cancels the previous timer first, so only one timer ticks at a time.
     */
    var gameTimer: CountDownTimer? = null
    private lateinit var alarmModel: MissionModel
    private lateinit var mContext: Context
    private lateinit var navController: NavController
    private lateinit var lifecycleOwner: LifecycleOwner
    fun takeStepsLayoutSetup(context: Context, binding: LayoutGameTakeStepsMissionBinding, model: MissionModel, controller: NavController, owner: LifecycleOwner) {
        mContext = context
        this.stepsBinding = binding
        alarmModel = model
        this.navController = controller
        this.lifecycleOwner = owner
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Without an accelerometer no listener is registered, the count never moves and the timer
        // eventually navigates up.
        if (accelerometer == null) {
            Toast.makeText(
                context,
                context.getString(R.string.no_accelerometer_sensor_found), Toast.LENGTH_SHORT
            ).show()
        } else {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
        stepsRemaining = alarmModel.repetition
        stepsBinding.stepsCountText.text = stepsRemaining.toString()
        stepsBinding.stepsProgressBar.max = stepsRemaining
        stepsBinding.stepsProgressBar.progress = stepsRemaining

        // Cancels any timer left over from an earlier setup before starting a new one.
        gameTimer?.cancel()
        gameTimer = GameCountDownTimer(10000, 10)
        gameTimer?.start()
        setSmartClickListenerWithEvent(
            stepsBinding.doneButtonTakeStepsGameMission, eventName = "done_take_steps"
        ) {
            // The casts below require the setup context to be an AlarmOverlayActivity, otherwise
            // they throw ClassCastException.
            sensorManager.unregisterListener(this)
            gameTimer?.cancel()
            (mContext as AlarmOverlayActivity).startActivity(Intent(mContext, SplashActivity::class.java))
            (mContext as AlarmOverlayActivity).finishAffinity()
            Timber.tag("Clock").i("alarm_mission_steps_cleared")
            AlarmHelper.sendAlarmBroadcast(mContext, "stopAlarm")
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // Magnitude of the acceleration vector: readings (3,4,12) give 13 and are ignored,
            // while (6,8,12) give about 15.6 and count.
            val acceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()

            if (acceleration > 15) {
                val currentTime = System.currentTimeMillis()
                // Debounce: if a reading at t=1000 counts, one at 1500 is ignored and one at 1700
                // counts.
                if ((currentTime - lastShakeTime) > 600) {
                    lastShakeTime = currentTime
                    // Both values are always 0, so completion shows 00:00.
                    val minutes = 0 / 60
                    val seconds = 0 % 60
                    // Reached when repetition was 0 at setup, since the decrement path below
                    // already stops everything on reaching zero.
                    if (stepsRemaining == 0) {
                        stepsBinding.doneButtonTakeStepsGameMission.isEnabled = true
                        sensorManager.unregisterListener(this)
                        gameTimer?.cancel()
                        stepsBinding.timerText.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
                    } else {
                        stepsRemaining--
                        stepsBinding.stepsProgressBar.progress = stepsRemaining
                        stepsBinding.stepsCountText.text = stepsRemaining.toString()
                        Log.d("mMaxShakeCountCheck___", "onShakeDetected: $stepsRemaining")
                        // Example: with repetition 3, shakes leave 2 and then 1, restarting the
                        // timer each time, and the third shake reaches 0 and ends the mission.
                        if (stepsRemaining > 0) {
                            gameTimer?.cancel()
                            gameTimer = GameCountDownTimer(10000, 10)
                            gameTimer?.start()
                        } else {
                            // The text is set after the view is hidden, so it is not shown.
                            stepsBinding.timerText.visibility = View.GONE
                            stepsBinding.doneButtonTakeStepsGameMission.isEnabled = true
                            sensorManager.unregisterListener(this)
                            gameTimer?.cancel()
                            stepsBinding.timerText.text =
                                String.format(Locale.US, "%02d:%02d", minutes, seconds)
                        }
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * The nested timer reads and writes the enclosing object's fields, so it depends on setup
     * having run.
     */
    class GameCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Runs when 10 seconds pass without a counted shake; 10000 ms is 0 minutes and 10 seconds,
         * so the text reads 00:10.
         */
        override fun onFinish() {
            sensorManager.unregisterListener(TakeStepsMissionClass)
            navController.navigateUp()
            val minutes = 10000 / 1000 / 60
            val seconds = 10000 / 1000 % 60
            stepsBinding.timerText.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }

        /**
         * Example: 9500 ms left gives 9 whole seconds, shown as 00:09.
         */
        override fun onTick(millisUntilFinished: Long) {
            val minutes = (millisUntilFinished / 1000) / 60
            val seconds = (millisUntilFinished / 1000) % 60
            stepsBinding.timerText.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
