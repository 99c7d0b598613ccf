/*
 * Runs the type-the-word alarm mission: setup binds this singleton to one layout, shows a random
 * word, starts a ten-second countdown and watches the edit field. Each keystroke re-colours the
 * typed text against the shown word, and the done button is enabled only on an exact match.
 * Pressing done hides the keyboard, relaunches the splash screen, closes the overlay task and
 * broadcasts "stopAlarm"; if the countdown ends first, the controller navigates up. Setup must run
 * before any listener fires, because it fills the lateinit fields they read.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutGameEnterTextMissionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.SplashActivity
import com.braritec.livedigitalclock.utils.MissionUtils
import com.braritec.livedigitalclock.utils.extensions.hideKeyboard
import com.braritec.livedigitalclock.utils.extensions.resetLayout
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import timber.log.Timber
import java.util.Locale

/**
 * The object holds a context and views in static fields, and this suppression silences the lint
 * warning about that.
 */
@SuppressLint("StaticFieldLeak")
object EnterTextMissionClass {

    /**
     * Shared across setup calls, so a new call can cancel the previous countdown before starting
     * its own.
     */
    var gameTimer: CountDownTimer? = null
    /**
     * Chosen once, when the object is first used, and kept across setup calls; only the reset
     * button picks a new word.
     */
    private var currentWord = MissionUtils().words.random()

    private lateinit var textBinding: LayoutGameEnterTextMissionBinding
    private lateinit var mContext: Context
    private lateinit var navController: NavController
    private lateinit var lifecycleOwner: LifecycleOwner

    fun setup(
        context: Context,
        binding: LayoutGameEnterTextMissionBinding,
        aModel: MissionModel,
        controller: NavController,
        lifecycleOwner: LifecycleOwner
    ) {
        mContext = context
        textBinding = binding
        navController = controller
        this.lifecycleOwner = lifecycleOwner

        binding.wordText.text = currentWord

        // Clearing the input re-runs the watcher, which with empty input shows the word and
        // disables done.
        binding.resetWordButtonEnterTextGameMission.setSmartClickListener {
            currentWord = MissionUtils().words.random()
            textBinding.userEditTextEnterTextGameMission.setText("")
            textBinding.wordText.text = currentWord
        }

        // mContext must be an AlarmOverlayActivity, or the casts below throw; the splash screen is
        // started before finishAffinity closes this task.
        binding.doneButtonEnterTextGameMission.setSmartClickListenerWithEvent("done_enter_text") {
            textBinding.userEditTextEnterTextGameMission.hideKeyboard()
            textBinding.root.resetLayout()
            (mContext as AlarmOverlayActivity).startActivity(Intent(mContext, SplashActivity::class.java))
            (mContext as AlarmOverlayActivity).finishAffinity()
            Timber.tag("Clock").i("alarm_mission_text_cleared")
            AlarmHelper.sendAlarmBroadcast(mContext, "stopAlarm")
        }

        // Set while the watcher rewrites the field itself, so it does not react to its own change
        var isUpdating = false

        with(binding.userEditTextEnterTextGameMission) {
            setText("")
            gameTimer?.cancel()
            // Counts ten seconds, ticking every 10 ms. With 9,500 ms left, 9,500/1000 gives 9
            // seconds and 0 minutes, shown as 00:09.
            gameTimer = object : CountDownTimer(10000, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = (millisUntilFinished / 1000) % 60
                    val minutes = (millisUntilFinished / 1000) / 60
                    textBinding.timerText.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
                }

                // Leaves the mission screen and sets the label back to the full 00:10 for the next
                // try.
                override fun onFinish() {
                    navController.navigateUp()
                    textBinding.timerText.text = String.format(Locale.US, "%02d:%02d", 0L, 10L)
                }
            }.start()

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Stops the re-entry caused by writing the spannable back below.
                    if (isUpdating) return

                    // Compared against the label's text, so a word picked by the reset button is
                    // used without other bookkeeping.
                    val targetText = textBinding.wordText.text.toString()
                    val userInput = s.toString()

                    val spannable = SpannableStringBuilder(userInput)

                    // Matching characters are coloured blue; from the first mismatch or extra character on, red
                    var isValid = true
                    // For target "cat" and input "cbt": index 0 lays a blue span over [0,3), then
                    // index 1 mismatches and lays a red span over [1,3), so "c" shows blue and
                    // "bt" red. A character past the target's end gets a red span but leaves
                    // isValid true.
                    for (i in userInput.indices) {
                        if (i < targetText.length) {
                            if (userInput[i] != targetText[i]) {
                                val color = ContextCompat.getColor(mContext, R.color.colorRed)
                                spannable.setSpan(
                                    ForegroundColorSpan(color),
                                    i,
                                    userInput.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                isValid = false
                                break
                            }
                            val color = ContextCompat.getColor(mContext, R.color.colorBlue)
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                i,
                                userInput.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            val color = ContextCompat.getColor(mContext, R.color.colorRed)
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                i,
                                userInput.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            break
                        }
                    }

                    // Writing the text fires onTextChanged again, and this flag makes that inner
                    // call return at once.
                    isUpdating = true
                    textBinding.userEditTextEnterTextGameMission.text = spannable
                    // Replacing the text moves the caret, so it is put back after the last typed
                    // character.
                    textBinding.userEditTextEnterTextGameMission.setSelection(userInput.length)
                    isUpdating = false

                    // On an exact match, the word is hidden and done is enabled. A correct prefix
                    // with extra characters hides the word but keeps done off. Any mismatch, or
                    // input shorter than the target, shows the word and keeps done off.
                    if (isValid && userInput == targetText) {
                        textBinding.wordText.visibility = View.INVISIBLE
                        textBinding.doneButtonEnterTextGameMission.isEnabled = true
                    } else if (isValid && userInput.length > targetText.length){
                        textBinding.wordText.visibility = View.INVISIBLE
                        textBinding.doneButtonEnterTextGameMission.isEnabled = false
                    }else {
                        textBinding.wordText.visibility = View.VISIBLE
                        textBinding.doneButtonEnterTextGameMission.isEnabled = false
                    }
                }
            })
        }
    }
}
