/*
 * Shows the alarms tab screen. Before inflating its view it applies the stored language, it resets
 * the status bar colour on every resume, and it wires a bottom navigation bar to the controller of
 * the child nav host. The header back button runs the back callback, which shows an interstitial.
 * Navigation up is launched from the interstitial's completion lambda and waits until the fragment
 * is resumed.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentAlarmsTabsBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AlarmsTabsFragment : Fragment() {

    /**
     * Reads the lateinit field, so any access before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private val binding get() = _binding
    private lateinit var _binding: FragmentAlarmsTabsBinding

    /**
     * Assigned in onViewCreated, either to the child nav host's controller or, when there is none,
     * to this fragment's own controller.
     */
    lateinit var navController: NavController

    private val tinyDb by inject<MyTinyDB>()


    private val adsControllerViewModel: AdsControllerVM by activityViewModel()
    private val backPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            whenActivityAlive { activity ->
                NewInterstitialClockClass.showInterstitial(
                    activity,
                    RemoteConfigManager.adItemInterstitial,
                    "all_alarms_back_interstitial_key"
                ) {
                    // launchWhenResumed holds the navigation until the fragment is RESUMED again,
                    // so the navigate-up never runs while the fragment is paused.
                    lifecycleScope.launchWhenResumed {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The locale is set before the binding is inflated, so the inflated views resolve their
        // strings in the chosen language.
        whenActivityAlive {
            // Get the latest language code from SharedPreferences
            val sharedPreferences = tinyDb.preferences
            // Falls back to "en" when the key is absent, so the null check below only skips a
            // value stored as null.
            val languageCode: String? = sharedPreferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            // Update the locale
            if (languageCode != null) {
                LocaleHelper.setLocale(it, languageCode)
            }
        }

        _binding = FragmentAlarmsTabsBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so the alarm colour comes back after another screen
        // changes the status bar.
        whenActivityAlive {
            val windowColor =
                ResourcesCompat.getColor(it.resources, R.color.alarm_status_bar_color, null)
            it.window.statusBarColor = windowColor
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the NavController
        whenActivityAlive {
            val navHostFragment =
                childFragmentManager.findFragmentById(R.id.fragment_container_view)
            // When no fragment sits in fragment_container_view, the tabs use the controller that
            // hosts this fragment.
            navController = navHostFragment?.findNavController() ?: findNavController()

            binding.backButtonAlarmView.setSmartClickListenerWithEvent("back_alarm"){
                backPressCallback.handleOnBackPressed()
            }

            binding.alarmBottomNav.setupWithNavController(navController)
            // Because it is set after setupWithNavController, this listener replaces the one that
            // call installed, so AlarmsFragmentEventListener, given this fragment, handles item
            // selection.
            binding.alarmBottomNav.setOnItemSelectedListener(
                AlarmsFragmentEventListener(
                    this
                )
            )
        }

    }
}
