/*
 * Shows a single wake-up mission chosen by the type of the MissionModel passed in the navigation
 * arguments. onCreateView applies the saved language and then inflates the binding. onViewCreated
 * registers the back handler, reads the model, reveals the matching included layout and hands it
 * to a mission handler along with the activity, model, NavController and view lifecycle owner.
 * Those handlers keep their timers and sequences on the handler types themselves, not on an
 * instance, so onDestroyView cancels or clears them. The close button and the system back press
 * both leave through backPressCallback, whose destination depends on the fromAlarm argument.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay

import android.annotation.SuppressLint
import android.os.Bundle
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
import com.callebex.smartclockdesign.app.databinding.FragmentAlarmMissionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.EnterTextMissionClass
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.HoldButtonMissionClass
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.MathMissionManager
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.MemoryMissionClass
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.ShakeMissionClass
import com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses.TakeStepsMissionClass
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.android.ext.android.inject

/**
 * Silences the lint check that flags android.util.Log calls, which this class uses for its debug
 * output.
 */
@SuppressLint(value = ["LogNotTimber"])
class AlarmMissionFragment : Fragment() {

    /**
     * Assigned only in onViewCreated from the navigation arguments, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alarmModel: MissionModel
    private val navArgs by navArgs<AlarmMissionFragmentArgs>()
    private val tinyDb: MyTinyDB by inject()
    /**
     * Set in onCreateView and read by every later lifecycle method, so it must not be touched
     * before the view is created.
     */
    private lateinit var binding: FragmentAlarmMissionBinding
    private fun getBinding() = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs before inflation so that any locale change applies to the views inflated below.
        // "en" is the fallback when no language code has been saved, and the safe call skips the
        // helper if the lookup yields null.
        whenActivityAlive { mContext ->
            tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
                ?.let { LocaleHelper.setLocale(mContext, it) }
        }
        binding = FragmentAlarmMissionBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Covers every handler type, not just the one that ran, because their state outlives this
     * fragment. Each timer is optional and is cancelled only if that mission created one. Passing
     * null to removeCallbacksAndMessages drops every pending math callback. The memory lists are
     * emptied so the next memory mission starts with no target sequence or selections.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EnterTextMissionClass.gameTimer?.cancel()
        HoldButtonMissionClass.countDownTimer?.cancel()
        MathMissionManager.countDownTimer?.cancel()
        MathMissionManager.mHandler.removeCallbacksAndMessages(null)
        MemoryMissionClass.userSelections.clear()
        MemoryMissionClass.targetSequence.clear()
        MemoryMissionClass.resetTimer?.cancel()
        MemoryMissionClass.memoryCountdownTimer?.cancel()
        ShakeMissionClass.countDownTimer?.cancel()
        TakeStepsMissionClass.gameTimer?.cancel()
    }

    /**
     * Reapplied on every resume rather than once, so coming back to this screen restores these bar
     * colours after another screen has changed them.
     */
    override fun onResume() {
        super.onResume()
        whenActivityAlive { mContext ->
            mContext.window.statusBarColor = ContextCompat.getColor(mContext, R.color.bg_Color)
            mContext.window.navigationBarColor = ContextCompat.getColor(mContext, R.color.splashBgColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner unregisters it when the view is destroyed, so a
        // recreated view does not stack duplicate handlers.
        whenActivityAlive { mContext ->
            mContext.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressCallback
            )

            alarmModel = navArgs.alarmMissionModel
            Log.d("wakeUpAlarmModel___", "onViewCreated: $alarmModel")

            // Calls the same callback directly, so the close button and the system back press
            // always end up at the same destination.
            binding.closeButtonAlarmMission.setSmartClickListenerWithEvent("back_mission") {
                backPressCallback.handleOnBackPressed()
            }

            // Type codes map as follows: 0 is math, 1 memory, 2 shake, 3 steps, 4 hold button and
            // 5 enter text. Any other value matches no branch, so no mission layout is made
            // visible and the title stays at its layout default. Each branch passes
            // findNavController so the handler can navigate away itself.
            when (alarmModel.type) {
                0 -> {
                    //math mission
                    binding.missionTitleTextView.text = getString(R.string.math_mission)
                    binding.mathGameMissionIncludeLayout.root.visibility = View.VISIBLE
                    MathMissionManager.mathMissionLayoutSetup(
                        mContext,
                        binding.mathGameMissionIncludeLayout,
                        alarmModel,
                        findNavController(),
                        viewLifecycleOwner
                    )
                }

                1 -> {
                    //memory mission
                    binding.missionTitleTextView.text = getString(R.string.memory_mission)
                    binding.memoryGameMissionIncludeLayout.root.visibility = View.VISIBLE
                    MemoryMissionClass.memoryMissionLayoutSetup(
                        mContext,
                        binding.memoryGameMissionIncludeLayout,
                        alarmModel,
                        findNavController(),
                        viewLifecycleOwner
                    )

                }

                2 -> {
                    //shake mission
                    binding.missionTitleTextView.text = getString(R.string.shake_mission)
                    binding.shakePhoneGameMissionIncludeLayout.root.visibility = View.VISIBLE
                    ShakeMissionClass.setupLayout(
                        mContext,
                        binding.shakePhoneGameMissionIncludeLayout,
                        alarmModel,
                        findNavController(),
                        viewLifecycleOwner
                    )

                }

                3 -> {
                    //steps mission
                    binding.missionTitleTextView.text = getString(R.string.steps_mission)
                    binding.takeStepsGameMissionIncludeLayout.root.visibility = View.VISIBLE
                    TakeStepsMissionClass.takeStepsLayoutSetup(
                        mContext,
                        binding.takeStepsGameMissionIncludeLayout,
                        alarmModel,
                        findNavController(),
                        viewLifecycleOwner
                    )
                }

                4 -> {
                    //hold button mission
                    binding.missionTitleTextView.text = getString(R.string.hold_mission)
                    binding.holdButtonGameMissionIncludeLayout.root.visibility = View.VISIBLE
                    HoldButtonMissionClass.setupHoldButtonMission(
                        mContext,
                        binding.holdButtonGameMissionIncludeLayout,
                        alarmModel,
                        findNavController(),
                        viewLifecycleOwner
                    )
                }

                5 -> {
                    //enter text mission
                    binding.missionTitleTextView.text = getString(R.string.enter_text)
                    binding.enterTextGameMissionIncludeLayout.root.visibility = View.VISIBLE
                    EnterTextMissionClass.setup(
                        mContext,
                        binding.enterTextGameMissionIncludeLayout,
                        alarmModel,
                        findNavController(),
                        viewLifecycleOwner
                    )
                }
            }
        }
    }

    /**
     * Built when the fragment is constructed and enabled from the start. navArgs is only read when
     * back is actually handled, by which point the arguments are available. When fromAlarm is true
     * the current destination is popped off the back stack. When it is false, homeFragment is
     * navigated to as a new destination instead.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (navArgs.fromAlarm) findNavController().popBackStack() else findNavController().navigate(R.id.homeFragment)
        }
    }
}
