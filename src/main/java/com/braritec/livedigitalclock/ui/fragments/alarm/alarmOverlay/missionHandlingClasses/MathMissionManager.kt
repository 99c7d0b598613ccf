/*
 * Runs the math-problem mission on the alarm overlay: a keypad builds the typed answer in
 * inputText, the result button compares it with the generated answer, and the alarm screen is left
 * once the required number of problems is solved. mathMissionLayoutSetup must run first, because
 * it fills the singleton fields that resetMathGame and updateProgress read; before that, touching
 * the lateinit fields throws. Each new problem starts a fresh 21-second CountDownTimer, and when
 * it runs out a new problem replaces the old one without advancing progress.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutGameMathMissionBinding
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.SplashActivity
import com.braritec.livedigitalclock.ui.myViews.SectionedProgressBar
import com.braritec.livedigitalclock.utils.MissionUtils
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import java.util.Locale
import timber.log.Timber

@SuppressLint("ClickableViewAccessibility","StaticFieldLeak")
object MathMissionManager {
    /**
     * Keeps the running timer so resetMathGame can cancel it first; without that, two timers would
     * both write timerText and both would reset the problem when they finish.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var mContext: Context
    lateinit var viewLifecycleOwner: LifecycleOwner
    lateinit var mathBinding: LayoutGameMathMissionBinding
    lateinit var alarmModel: MissionModel
    /**
     * first is the problem text shown before " = ", second is the integer that must be typed; it
     * stays ("", 0) until resetMathGame generates a problem.
     */
    var answer = Pair("", 0)
    /**
     * Holds the digits typed so far; the observer set up in mathMissionLayoutSetup copies every
     * change into answerField.
     */
    val inputText = MutableLiveData<String>()
    val timeLimitMillis: Long = 21 * 1000L // 21 seconds
    /**
     * Main-thread handler used to delay the step change by 800 ms, so the green or red feedback
     * stays visible first.
     */
    val mHandler by lazy { Handler(Looper.getMainLooper()) }

    fun mathMissionLayoutSetup(context: Context, binding: LayoutGameMathMissionBinding, model: MissionModel, controller: NavController, owner: LifecycleOwner) {
        mContext = context
        mathBinding = binding
        alarmModel = model
        viewLifecycleOwner = owner

        // Initialize progress
        var currentStep = 1
        val totalSteps = model.repetition
        val progressBar = binding.repetitionProgressMathMission
        progressBar.setTotalSections(totalSteps)
        binding.progressText.text = "$currentStep/$totalSteps"

        // Set problem and input text size based on difficulty level
        when (model.levelEnum) {
            0 -> {
                binding.problemText.textSize = context.resources.getDimensionPixelSize(R.dimen._20ssp).toFloat()
                binding.answerField.textSize = context.resources.getDimensionPixelSize(R.dimen._20ssp).toFloat()
            }

            1 -> {
                binding.problemText.textSize = context.resources.getDimensionPixelSize(R.dimen._16ssp).toFloat()
                binding.answerField.textSize = context.resources.getDimensionPixelSize(R.dimen._16ssp).toFloat()
            }

            2 -> {
                binding.problemText.textSize = context.resources.getDimensionPixelSize(R.dimen._14ssp).toFloat()
                binding.answerField.textSize = context.resources.getDimensionPixelSize(R.dimen._14ssp).toFloat()
            }
        }

        // Initialize game logic
        inputText.value = ""
        // Must come after the field assignments above, since resetMathGame reads mContext,
        // mathBinding and alarmModel.
        resetMathGame()
        binding.answerField.requestFocus()
        binding.answerField.setOnTouchListener(ClickPerformingTouchListener())
        // Set up input text observation
        inputText.observe(owner) {
            binding.answerField.setText(it)
            // Moves the cursor after the last digit so the text rendered from inputText ends with
            // the caret.
            binding.answerField.setSelection(binding.answerField.text.length)
        }

        // Set up progress bar
        updateProgress(progressBar, totalSteps, currentStep)

        // Result button click listener
        setSmartClickListenerWithEvent(binding.buttonResultMathGameMission, "result_math" ) {
            // An empty input counts as 0
            val enteredAnswer =
                if (inputText.value.isNullOrEmpty()) 0 else inputText.value!!.toInt()
            // Example: typed "042" parses to 42 and matches an answer of 42; at most 6 digits can
            // be typed, so toInt stays within Int range.
            if (enteredAnswer == answer.second) {

                // With repetition 3, correct answers on steps 1 and 2 turn the field green and,
                // 800 ms later, advance the bar and load a new problem; a correct answer on step 3
                // takes the else branch.
                if (currentStep < totalSteps) {
                    binding.answerField.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.correctColor))
                    binding.answerField.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mHandler.postDelayed({
                        currentStep++
                        updateProgress(progressBar, totalSteps, currentStep)
                        resetMathGame()
                    }, 800)

                }else{
                    (context as AlarmOverlayActivity).startActivity(Intent(context, SplashActivity::class.java))
                    (context as AlarmOverlayActivity).finishAffinity()
                    Timber.tag("Clock").i("alarm_mission_math_cleared")
                    AlarmHelper.sendAlarmBroadcast(context, "missionAlarm")
                }
            } else {
                // A wrong answer tints the button and field red and leaves currentStep unchanged;
                // the running countdown is not cancelled here.
                val red = ContextCompat.getColor(context, R.color.ic_red_alarm)
                binding.buttonResultMathGameMission.backgroundTintList =
                    ColorStateList.valueOf(red)
                binding.answerField.backgroundTintList = ColorStateList.valueOf(red)
                binding.answerField.setTextColor(ContextCompat.getColor(context, R.color.white))
                val p1 = MissionSetupRunnable(1)
                mHandler.postDelayed(p1, 800)

            }
        }

        // Delete button click listener
        setSmartClickListener(binding.buttonDeleteMathGameMission) {
            // Removes only the last digit; an empty or null input is left as is.
            val currentText = inputText.value
            if (currentText != null && currentText.isNotEmpty()) {
                inputText.value = currentText.dropLast(1)
            }
        }
        binding.buttonDeleteMathGameMission.setOnLongClickListener(MissionLongClickListener(1))

        // Number button click listeners
        setSmartClickListener(binding.button0MathGameMission) {
            // Appends only while the input is shorter than 6 characters, so at most 6 digits are
            // entered; the other digit buttons follow the same rule.
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "0"
            }
        }

        setSmartClickListener(binding.button1MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "1"
            }
        }

        setSmartClickListener(binding.button2MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "2"
            }
        }

        setSmartClickListener(binding.button3MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "3"
            }
        }

        setSmartClickListener(binding.button4MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "4"
            }
        }

        setSmartClickListener(binding.button5MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "5"
            }
        }

        setSmartClickListener(binding.button6MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "6"
            }
        }

        setSmartClickListener(binding.button7MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "7"
            }
        }

        setSmartClickListener(binding.button8MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "8"
            }
        }

        setSmartClickListener(binding.button9MathGameMission) {
            if (inputText.value.isNullOrEmpty() || inputText.value!!.length < 6) {
                inputText.value = inputText.value + "9"
            }
        }
    }


    /**
     * Fills current sections of the bar and shows "current/total", for example "2/5" on the second
     * of five problems.
     */
    fun updateProgress(bar: SectionedProgressBar, total: Int, current: Int) {
        bar.setCurrentProgress(current)
        mathBinding.progressText.text = "$current/$total"

    }

    /**
     * Called on setup, after each correct non-final answer and by the timer's own onFinish, so
     * each problem gets a full time limit.
     */
    fun resetMathGame() {
        countDownTimer?.cancel() // Cancel the current timer


        mathBinding.answerField.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.lightGrayAndDarkGrayStateChange))
        mathBinding.answerField.setTextColor(ContextCompat.getColor(mContext, R.color.whiteAndGrey2))

        // Creates a new MissionUtils each time and asks it for a problem at the alarm's level.
        answer = MissionUtils().generateProblem(alarmModel.levelEnum)
        mathBinding.problemText.text = "${answer.first} = "
        mathBinding.answerField.setText("")
        // Clearing inputText as well is needed, otherwise the next key press would append to the
        // previous answer.
        inputText.value = ""


        // Ticks every 10 ms but shows whole seconds: at 20 999 ms left, 20999 / 1000 = 20, so
        // minutes 20 / 60 = 0 and seconds 20 % 60 = 20, giving "00:20".
        countDownTimer = object : CountDownTimer(timeLimitMillis, 10) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                mathBinding.timerText.text =
                    String.format(Locale.US, "%02d:%02d", minutes, seconds)
            }

            // On expiry the display shows the full limit again (21 000 ms gives "00:21") and
            // resetMathGame starts a new problem and timer, with progress unchanged.
            override fun onFinish() {
                val minutes = (timeLimitMillis / 1000) / 60
                val seconds = (timeLimitMillis / 1000) % 60
                mathBinding.timerText.text =
                    String.format(Locale.US, "%02d:%02d", minutes, seconds)
                resetMathGame()
            }
        }.start()

    }
}
