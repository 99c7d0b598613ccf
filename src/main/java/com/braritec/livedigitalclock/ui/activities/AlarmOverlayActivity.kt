/*
 * Shows the alarm wake-up screen when the activity is launched for a fired alarm, and otherwise
 * sends the user to SplashActivity and closes the task. The alarm path copies the intent's
 * alarm_triggered_* extras into a Bundle keyed by the AlarmWakeupFragmentArgs field names, then
 * navigates to alarmMainFragment. Two stored flags gate this. PREF_TY_MOVED_TO_SPLASH must be
 * false for the overlay to open, and onDestroy sets it back to true. PREF_TY_IS_ALARM_TRIGGERED is
 * set to true whenever the overlay opens. The saved language is applied in attachBaseContext,
 * before onCreate runs.
 */
package com.braritec.livedigitalclock.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ActivityAlarmOverlayBinding
import com.google.android.gms.ads.MobileAds
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.AlarmWakeupFragmentArgs
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

@SuppressLint("LogNotTimber")
class AlarmOverlayActivity : AppCompatActivity() , KoinComponent {

    private val binding by lazy { ActivityAlarmOverlayBinding.inflate(layoutInflater) }
    private lateinit var navController: NavController
    /**
     * Koin resolves this on first access, which here is attachBaseContext, so it is already usable
     * before onCreate.
     */
    private val tinyDb by inject<MyTinyDB>()
    /**
     * Scope backed by the IO dispatcher. SupervisorJob keeps one failed child from cancelling the
     * others, and onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun attachBaseContext(newBase: Context) {
        // Falls back to "en" both when the key is missing and when the stored value is null.
        val savedCode = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en") ?: "en"
        val wrappedContext = LocaleHelper.setLocale(newBase, savedCode)
        super.attachBaseContext(wrappedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createOverrideConfiguration()

        setContentView(binding.root)

        // Keeps the display on while this activity is visible so the wake-up screen does not time
        // out.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_alarm_graph) as NavHostFragment
        navController = navHostFragment.navController

        // Ad SDK initialization runs off the main thread, and nothing else in onCreate waits for
        // it.
        scope.launch {
            MobileAds.initialize(this@AlarmOverlayActivity, AdInitializationListener())
        }

        val alarmReceiverIntent = intent.getBooleanExtra("alarm_triggered_screen", false)

        Log.d("graphCheck___", "onCreate: $alarmReceiverIntent - ${tinyDb.preferences.getBoolean("PREF_TY_MOVED_TO_SPLASH", true)} - ${tinyDb.getBoolean("PREF_TY_IS_ALARM_TRIGGERED")}")

        // Drops any back stack saved for alarmMainFragment so the navigation below starts it
        // fresh.
        navController.clearBackStack(R.id.alarmMainFragment)

        // Because the flag defaults to true, an unset flag sends the user to splash. Only an
        // intent marked alarm_triggered_screen, with the flag explicitly false, opens the overlay.
        // Example: extra true and flag false gives the overlay; extra true and flag unset gives
        // SplashActivity.
        if (alarmReceiverIntent && !tinyDb.preferences.getBoolean("PREF_TY_MOVED_TO_SPLASH", true)) {
            Log.d("triggerCheck___", "onCreate: ----------11111111111111")
            // Missing extras fall back to defaults: -1 for the alarm and ringtone ids, 0:00 for
            // the time, empty strings for days, description and missions, no vibration, and
            // ring-once on.
            val alarmId = intent.getIntExtra("alarm_triggered_Id", -1)
            val hour = intent.getIntExtra("alarm_triggered_time_hour", 0)
            val minute = intent.getIntExtra("alarm_triggered_time_minute", 0)
            val days = intent.getStringExtra("alarm_triggered_days_of_week") ?: ""
            val description = intent.getStringExtra("alarm_triggered_description") ?: ""
            val vibration = intent.getBooleanExtra("alarm_triggered_vibration", false)
            val ringOnce = intent.getBooleanExtra("alarm_triggered_ring_once", true)
            val ringtoneId = intent.getIntExtra("alarm_triggered_ringtone_id", -1)
            val missionsStr = intent.getStringExtra("alarm_triggered_mission") ?: ""

            val args = AlarmWakeupFragmentArgs(
                alarmId = alarmId,
                daysOfWeek = days,
                description = description,
                doVibrate = vibration,
                isRingOnce = ringOnce,
                ringtoneId = ringtoneId,
                alarmMissionString = missionsStr,
                timeHour = hour,
                timeMinute = minute
            )

            // The keys must match the AlarmWakeupFragmentArgs argument names, because the
            // destination reads its arguments back from this Bundle.
            val argsBundle = Bundle().apply {
                putInt("alarmId", args.alarmId)
                putString("daysOfWeek", args.daysOfWeek)
                putString("description", args.description)
                putBoolean("doVibrate", args.doVibrate)
                putBoolean("isRingOnce", args.isRingOnce)
                putInt("ringtoneId", args.ringtoneId)
                putString("alarmMissionString", args.alarmMissionString)
                putInt("timeHour", args.timeHour)
                putInt("timeMinute", args.timeMinute)
            }


            Log.d("mCheck_____________", "MainActivity argsBundle: $argsBundle")

            // Clears the extras so any later read of this intent no longer sees
            // alarm_triggered_screen.
            intent.replaceExtras(null as Bundle?)

            tinyDb.putBoolean2("PREF_TY_IS_ALARM_TRIGGERED", true)

            navController.navigate(R.id.alarmMainFragment, argsBundle)
        } else{
            Log.d("triggerCheck___", "onCreate: ----------222222222222222222")
            // This local shadows the activity's intent. finishAffinity then closes this activity
            // together with the ones below it in the task.
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }

    // Pins the font scale to 1.0 so the layout ignores the system text size.
    private fun createOverrideConfiguration() {
        val resources = resources
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        val metrics = resources.displayMetrics
        // With the scale fixed at 1.0, sp equals dp: at a density of 3.0, 14sp becomes 42px
        // whatever the system text size is.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    override fun onDestroy() {
        // Cancels pending background work, including the ad initialization launched in onCreate if
        // it is still running.
        scope.cancel()
        super.onDestroy()
        // Marks the overlay as left, so later launches take the splash branch until the flag is
        // set to false again.
        tinyDb.putBoolean2("PREF_TY_MOVED_TO_SPLASH", true)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
