/*
 * Hosts the main navigation graph and, on a fresh start, picks the first screen and starts loading
 * an interstitial ad. The choice follows a fixed order. The language screen comes first, until
 * PREF_TY_LANGUAGE_FRAGMENT_SHOWN is set. Next is the introduction, until
 * PREF_TY_INTRO_FRAGMENT_SHOWN is set. Then comes the new-year screen or the billing screen when
 * its remote config flag is on, and otherwise home. Each branch logs its choice through Timber
 * under the Clock tag. A restored instance skips the choice and keeps the navigation state the
 * system rebuilt.
 */
package com.braritec.livedigitalclock.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ActivityMainBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.navigateTo
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import timber.log.Timber

@SuppressLint("LogNotTimber")
class MainActivity : AppCompatActivity() , KoinComponent {

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val tinyDb by inject<MyTinyDB>()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        createOverrideConfiguration()

        setContentView(binding.root)


        // Keeps the screen on for as long as this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController

        // On recreation the NavHostFragment restores its own back stack, so without this return a
        // second start screen would be pushed and the ad loaded again.
        if (savedInstanceState != null) return
        val isLanguageFragmentShown = tinyDb.getBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN")
        if (!isLanguageFragmentShown)
        {
            Timber.tag("Clock").i("splash_to_language_on_create")
            // Starts loading the language-apply interstitial, whose unit comes from remote config,
            // before navigating to the language screen.
            NewInterstitialClockClass.loadAdmobInterstitial(
                this,
                RemoteConfigManager.languageApplyInterstitial,
                "language_apply_interstitial_key"
            )

            // navFromSplash marks this as the startup route into the language screen.
            val bundle = Bundle().apply { putBoolean("navFromSplash", true) }
            navigateTo(navController, R.id.languageFragment, bundle)
        }

        else if(!tinyDb.preferences.getBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", false)){

            Timber.tag("Clock").i("splash_to_introduction_on_create")

            NewInterstitialClockClass.loadAdmobInterstitial(
                this,
                RemoteConfigManager.introNextInterstitial,
                "intro_next_interstitial_key"
            )

            navigateTo(navController, R.id.introductionFragment, null)
        }

        else if(RemoteConfigManager.showNewYearScreen){

            // The new-year check comes before billing, so when both remote flags are on only the
            // new-year screen is shown.
            NewInterstitialClockClass.loadAdmobInterstitial(
                this,
                RemoteConfigManager.premiumBackInterstitial,
                "premium_back_interstitial_key"
            )

            Timber.tag("Clock").i("splash_to_new_year_on_create")
            // navFragName tells the destination it was reached from the startup path; the billing
            // branch passes the same value.
            val bundle = Bundle().apply { putString("navFragName", "splashFragment") }
            navigateTo(navController, R.id.newYearNotWakeUpFragment, bundle)

        }

        else if(RemoteConfigManager.showBillingScreen){

            NewInterstitialClockClass.loadAdmobInterstitial(
                this,
                RemoteConfigManager.premiumBackInterstitial,
                "premium_back_interstitial_key"
            )

            Timber.tag("Clock").i("splash_to_billing_on_create")
            val bundle = Bundle().apply { putString("navFragName", "splashFragment") }
            navigateTo(navController, R.id.billingFragment, bundle)

        }

        else{
            // The home branch loads the same premium_back interstitial as the new-year and billing
            // branches.
            NewInterstitialClockClass.loadAdmobInterstitial(
                this,
                RemoteConfigManager.premiumBackInterstitial,
                "premium_back_interstitial_key"
            )

            Timber.tag("Clock").i("splash_to_home_on_create")
            navigateTo(navController, R.id.homeFragment, null)
        }
    }

    // Pins the font scale to 1.0 so the layout ignores the system text size.
    private fun createOverrideConfiguration() {
        val resources = resources
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        val metrics = resources.displayMetrics
        // scaledDensity becomes density times the fixed scale of 1.0, so text size follows screen
        // density alone.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("MainActivity").i("main_activity_on_pause")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("MainActivity").i("main_activity_on_resume")
    }

    override fun onSupportNavigateUp(): Boolean {
        // The nav graph handles Up first, and the default behaviour runs only when the graph has
        // nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
