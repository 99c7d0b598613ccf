/*
 * Runs a shake-to-dismiss alarm mission: the accelerometer counts strong shakes, a 10-second
 * countdown returns to the previous screen if the user stops shaking, and a done button stops the
 * alarm. setupLayout must run first because it fills the lateinit fields that every other member
 * reads. Because this is a singleton, remainingShakes, lastShakeTime and countDownTimer carry over
 * between missions until setupLayout resets them.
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
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutGameShakeMissionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.SplashActivity
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import timber.log.Timber
import java.util.Locale
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility", "StaticFieldLeak")
object ShakeMissionClass : SensorEventListener {

    /**
     * appContext must be the AlarmOverlayActivity, or the casts in the done-button handler throw
     * ClassCastException.
     */
    private lateinit var appContext: Context
    private lateinit var navController: NavController
    private lateinit var lifecycleOwner: LifecycleOwner

    private lateinit var shakeBinding: LayoutGameShakeMissionBinding
    private lateinit var missionModel: MissionModel
    private lateinit var sensorManager: SensorManager

    /**
     * Counts down from missionModel.repetition. A shake that arrives while it is already 0
     * completes the mission.
     */
    private var remainingShakes = 0
    /**
     * Wall-clock time of the last counted shake. It spaces counted shakes more than 200 ms apart.
     */
    private var lastShakeTime: Long = 0
    /**
     * It is public and cancelled before each replacement, so only one countdown is live at a time.
     */
    var countDownTimer: CountDownTimer? = null

    fun setupLayout(
        context: Context,
        binding: LayoutGameShakeMissionBinding,
        model: MissionModel,
        controller: NavController,
        owner: LifecycleOwner
    ) {
        appContext = context
        shakeBinding = binding
        missionModel = model
        navController = controller
        lifecycleOwner = owner

        // setupSensor must run before setupTimers, since the timer's onFinish unregisters through
        // sensorManager.
        setupSensor()
        setupTimers()
        setupClick()
    }

    private fun setupSensor() {
        sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // Without an accelerometer, only a toast is shown. The countdown still starts, and after
        // 10 seconds it navigates up.
        if (accelerometer == null) {
            Toast.makeText(appContext, appContext.getString(R.string.no_shake_sensor_found), Toast.LENGTH_SHORT).show()
        } else {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /**
     * Progress starts full at the repetition count and falls by one for each counted shake.
     */
    private fun setupTimers() {
        remainingShakes = missionModel.repetition
        shakeBinding.shakeCountText.text = remainingShakes.toString()
        shakeBinding.shakeProgressBar.max = remainingShakes
        shakeBinding.shakeProgressBar.progress = remainingShakes

        countDownTimer?.cancel()
        // A 10-second countdown that ticks about every 10 ms. The text only changes once per whole
        // second.
        countDownTimer = object : CountDownTimer(10_000, 10) {
            @SuppressLint("DefaultLocale")
            override fun onTick(remainingTime: Long) {
                // For example, remainingTime 9450 gives 9 whole seconds, so the label reads
                // "00:09".
                val second = (remainingTime / 1000) / 60
                val mills = (remainingTime / 1000) % 60
                shakeBinding.timerText.text = String.format(Locale.US, "%02d:%02d", second, mills)
            }

            // When time runs out, shaking stops being counted, the mission screen is popped, and
            // the label is reset to "00:10" for the next run.
            override fun onFinish() {
                sensorManager.unregisterListener(this@ShakeMissionClass)
                navController.navigateUp()
                shakeBinding.timerText.text = String.format(Locale.US, "%02d:%02d", (10_000 / 1000) / 60, (10_000 / 1000) % 60)
            }
        }
        countDownTimer?.start()
    }

    private fun setupClick() {
        // Stops sensing and the countdown, restarts the app at SplashActivity, closes this task's
        // activities, and then broadcasts "stopAlarm".
        shakeBinding.doneButtonShakeGameMission.setSmartClickListenerWithEvent("done_shake") {
            sensorManager.unregisterListener(this)
            countDownTimer?.cancel()

            (appContext as AlarmOverlayActivity).startActivity(Intent(appContext, SplashActivity::class.java))
            (appContext as AlarmOverlayActivity).finishAffinity()

            // The tag applies only to the very next Timber call, which is the log line below.
            Timber.tag("Clock")
            Timber.i("alarm_mission_shake_cleared")

            AlarmHelper.sendAlarmBroadcast(appContext, "stopAlarm")
        }
    }

    /**
     * Called at SENSOR_DELAY_UI rate. Only readings whose magnitude exceeds the threshold count,
     * debounced to one every 200 ms.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // The accelerometer reading includes gravity, so a device at rest reads about 9.8
                // m/s², well under the threshold.
                val acceleration = sqrt(x * x + y * y + z * z)

                val threshold = 25f
                if (acceleration > threshold) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastShakeTime > 200) {
                        lastShakeTime = currentTime
                        // Reached only when repetition was 0, because decrementing to 0 already
                        // finishes the mission below.
                        if (remainingShakes == 0) {
                            shakeBinding.doneButtonShakeGameMission.isEnabled = true
                            sensorManager.unregisterListener(this)
                            countDownTimer?.cancel()
                            shakeBinding.timerText.text = String.format(Locale.US, "%02d:%02d", 0, 0)
                        } else {
                            // With repetition 3, counted shakes take the count 3→2 and 2→1, each
                            // restarting the 10 s window, and then 1→0, which finishes.
                            remainingShakes--
                            shakeBinding.shakeProgressBar.progress = remainingShakes
                            shakeBinding.shakeCountText.text = remainingShakes.toString()
                            Log.d("mMaxShakeCountCheck___", "onShakeDetected: $remainingShakes")
                            if (remainingShakes > 0) {
                                countDownTimer?.cancel()
                                // Same countdown as in setupTimers. Each counted shake gives the
                                // user a fresh 10 seconds.
                                countDownTimer = object : CountDownTimer(10_000, 10) {
                                    @SuppressLint("DefaultLocale")
                                    override fun onTick(remainingTime: Long) {
                                        val second = (remainingTime / 1000) / 60
                                        val mills = (remainingTime / 1000) % 60
                                        shakeBinding.timerText.text = String.format(Locale.US, "%02d:%02d", second, mills)
                                    }

                                    override fun onFinish() {
                                        sensorManager.unregisterListener(this@ShakeMissionClass)
                                        navController.navigateUp()
                                        shakeBinding.timerText.text = String.format(Locale.US, "%02d:%02d", (10_000 / 1000) / 60, (10_000 / 1000) % 60)
                                    }
                                }
                                countDownTimer?.start()
                            } else {
                                // The done button is enabled here and in the branch above. Sensing
                                // stops and the label shows "00:00".
                                shakeBinding.doneButtonShakeGameMission.isEnabled = true
                                sensorManager.unregisterListener(this)
                                countDownTimer?.cancel()
                                shakeBinding.timerText.text = String.format(Locale.US, "%02d:%02d", 0, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The shake logic reads only event values, so accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Nothing to do here
    }
}
