/*
 * Runs the memory mission of the alarm overlay as one shared object that holds the view binding,
 * context and round state. memoryMissionLayoutSetup stores the context and binding, tracks
 * repetitions, and wires the done button. resetMemoryGame picks hidden target cells and builds the
 * grid with them shown. It then runs a 4-second preview timer, hides the cards, and starts the
 * solving countdown. Card clicks toggle target selections, count misses, and publish
 * allItemsMatched after each click. A third miss, or an expired countdown, starts a fresh round.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutGameMemoryMissionBinding
import com.google.android.material.card.MaterialCardView
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.activities.AlarmOverlayActivity
import com.braritec.livedigitalclock.ui.activities.SplashActivity
import com.braritec.livedigitalclock.utils.extensions.setCardBackgroundRes
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import timber.log.Timber
import java.util.Locale

@SuppressLint("StaticFieldLeak", "LogNotTimber")
object MemoryMissionClass {

    /**
     * Set by memoryMissionLayoutSetup; every other method reads it, so that setup must run first.
     */
    lateinit var memoryBinding: LayoutGameMemoryMissionBinding
    /**
     * Holds only target indices, each at most once, because the click handler adds a cell only
     * when it is a target and not already present.
     */
    val userSelections = arrayListOf<Int>()
    /**
     * Counts misses across rounds; only a third miss or an expired countdown resets it.
     */
    var wrongAttempts = 0
    /**
     * Grid indices of the cells to memorize; grid child i is card index i, so these double as
     * child positions.
     */
    var targetSequence = arrayListOf<Int>()
    /**
     * True during the preview; clicks are ignored and createMemoryGridItems paints the targets
     * blue.
     */
    val gameActive = MutableLiveData<Boolean>()
    var gridSize = 3
    var resetTimer: CountDownTimer? = null
    var memoryCountdownTimer: CountDownTimer? = null
    /**
     * Carries across rounds. The countdown's onTick overwrites it, and only the countdown's
     * onFinish restores it to 10000.
     */
    var remainingMillis = 10000L
    /**
     * The value that MemoryGameSetupEnableButton turns into the done button's enabled state.
     */
    val allItemsMatched = MutableLiveData<Boolean>()
    val pendingFlipState = MutableLiveData<Int>()
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var mContext: Context
    lateinit var alarmModel: MissionModel
    /**
     * Delayed callbacks run on the main looper, so they can touch the grid views.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // Start new round
    fun resetMemoryGame() {
        // Must be true before createMemoryGridItems so the new targets are drawn face up.
        gameActive.value = true
        // Cancels any older timers, so their onFinish cannot restart or hide a round on top of
        // this one.
        resetTimer?.cancel()
        memoryCountdownTimer?.cancel()
        userSelections.clear()
        targetSequence.clear()

        // Picks gridSize distinct cells out of gridSize squared; gridSize 3 picks, for example, 3
        // of indices 0..8.
        targetSequence = ArrayList(
            (0 until gridSize * gridSize).shuffled().take(gridSize)
        )

        Log.d("check_____","generateTargetList: " + targetSequence)

        createMemoryGridItems()
        allItemsMatched.value = false

        memoryBinding.statusText.visibility = View.VISIBLE
        // Always shows 00:10 here, even when remainingMillis is lower.
        memoryBinding.timerText.text = String.format(Locale.US, "%02d:%02d", 0, 10)

        // Preview phase: ticks once a second for 4 seconds, then flips the cards and starts
        // solving.
        resetTimer = object : CountDownTimer(4000, 1000) {
            override fun onFinish() {
                // Ends the preview, so the click handler starts accepting clicks.
                gameActive.value = false
                memoryBinding.statusText.visibility = View.INVISIBLE

                for (i in 0 until memoryBinding.memoryGrid.childCount) {
                    val child = memoryBinding.memoryGrid.getChildAt(i) as MaterialCardView
                    child.setCardBackgroundRes(mContext, R.drawable.alarmMemoryCardBack)
                }

                memoryCountdownTimer?.cancel()
                // Counts down from whatever remainingMillis holds, so a cancelled round leaves the
                // next one with less time.
                memoryCountdownTimer =
                    object : CountDownTimer(remainingMillis, 1000) {
                        override fun onTick(millis: Long) {
                            remainingMillis = millis
                            val secs = millis / 1000
                            // Integer seconds split into minutes and seconds: 9500 ms gives 9,
                            // shown as 00:09.
                            memoryBinding.timerText.text = String.format(
                                Locale.US, "%02d:%02d",
                                secs / 60, secs % 60
                            )
                        }

                        // Time ran out: restores the 10-second budget, clears misses, and starts a
                        // new round with new targets.
                        override fun onFinish() {
                            memoryBinding.timerText.text =
                                String.format(Locale.US, "%02d:%02d", 0, 10)
                            remainingMillis = 10000L
                            wrongAttempts = 0
                            resetMemoryGame()
                        }
                    }.start()

                // Clicks become possible only now; createMemoryGridItems left every card
                // non-clickable.
                setGridClickable(true)
            }

            override fun onTick(millis: Long) {
                memoryBinding.statusText.apply {
                    // Integer division shows whole seconds left, so 2500 ms shows 2.
                    text = mContext.getString(R.string.text_memory_timer) + (millis / 1000)
                    setTextColor(ContextCompat.getColor(mContext, R.color.textLightGold))
                }
            }
        }.start()
    }

    // Create grid items
    fun createMemoryGridItems() {
        // Clears old cards first, so repeated calls never stack a second set of cards.
        memoryBinding.memoryGrid.removeAllViews()

        val margin = mContext.resources.getDimensionPixelSize(R.dimen.memory_card_margin)
        val horizontalPadding = margin * 4
        val availableWidth = memoryBinding.memoryGrid.width - horizontalPadding
        val availableHeight = memoryBinding.memoryGrid.height
        // An unmeasured grid has width 0, which makes availableWidth negative, so the fixed
        // card-size dimension is used instead.
        val minSize = minOf(availableWidth, availableHeight).takeIf { it > 0 }
            ?: mContext.resources.getDimensionPixelSize(R.dimen.memory_card_size)

        // Takes 12 px per column, then divides; 660 px at gridSize 3 gives (660 - 36) / 3 = 208 px
        // tiles.
        val tileSize = (minSize - (12 * gridSize)) / gridSize

        memoryBinding.memoryGrid.apply {
            rowCount = gridSize
            columnCount = gridSize
        }

        repeat(gridSize * gridSize) { index ->
            val card = MaterialCardView(mContext).apply {
                layoutParams = GridLayout.LayoutParams().apply {
                    width = tileSize
                    height = tileSize
                    setMargins(margin, margin, margin, margin)
                }
                setCardBackgroundRes(mContext, R.drawable.alarmMemoryCardFront)
                strokeWidth = 0
                radius = resources.getDimensionPixelSize(R.dimen.memory_card_radius).toFloat()
                tag = index
            }

            card.setSmartClickListener {
                // Clicks during the preview do nothing.
                if (gameActive.value == true) return@setSmartClickListener

                // A target click toggles it: first click marks it blue, second click unmarks it.
                if (targetSequence.contains(index)) {
                    if (!userSelections.contains(index)) {
                        userSelections.add(index)
                        card.setCardBackgroundRes(mContext, R.drawable.alarmMemoryCardBlue)
                    } else {
                        userSelections.remove(index)
                        card.setCardBackgroundRes(mContext, R.drawable.alarmMemoryCardBack)
                    }
                } else {
                    // Reached on the third miss, because the first two misses raise the count to 1
                    // and then 2.
                    if (wrongAttempts >= 2) {
                        setGridClickable(false)
                        // Reveals unselected targets at half opacity so the player sees the answer
                        // before the restart.
                        targetSequence.forEach {
                            val correctCard = memoryBinding.memoryGrid.getChildAt(it) as MaterialCardView
                            if (!userSelections.contains(it)) {
                                correctCard.setCardBackgroundRes(mContext, R.drawable.alarmMemoryCardBlue)
                                correctCard.alpha = 0.5f
                            }
                        }

                        memoryBinding.statusText.apply {
                            text = mContext.getString(R.string.text_game_unavailable)
                            setTextColor(ContextCompat.getColor(mContext, R.color.addHourRed))
                            visibility = View.VISIBLE
                        }

                        // Restarts with new targets after 1 second; the count is cleared right
                        // away so the next round starts at zero.
                        mHandler.postDelayed(
                            { resetMemoryGame() },
                            1000
                        )
                        wrongAttempts = 0
                    } else {
                        wrongAttempts++
                        memoryBinding.statusText.apply {
                            // Stops the solving countdown at this miss; remainingMillis keeps its
                            // last ticked value.
                            memoryCountdownTimer?.cancel()
                            text = mContext.getString(R.string.text_game_failed)
                            setTextColor(ContextCompat.getColor(mContext, R.color.detailRed))
                            visibility = View.VISIBLE
                        }

                        card.setCardBackgroundRes(mContext, R.drawable.alarmMemoryMissFound)

                        // Locks every card and marks all but the clicked one as wrong, so no
                        // clicks land during the 1-second flash.
                        for (i in 0 until memoryBinding.memoryGrid.childCount) {
                            val disabledCard = memoryBinding.memoryGrid.getChildAt(i) as MaterialCardView
                            memoryBinding.memoryGrid.getChildAt(i).isClickable = false
                            if (i != index) {
                                disabledCard.setCardBackgroundRes(mContext, R.drawable.alarmMemoryWrong)
                            }
                        }

                        // After 1 second, redraws kept selections blue and the rest face down, and
                        // makes the cards clickable again.
                        mHandler.postDelayed({
                            for (i in 0 until memoryBinding.memoryGrid.childCount) {
                                val restoredCard = memoryBinding.memoryGrid.getChildAt(i) as MaterialCardView
                                restoredCard.isClickable = true
                                restoredCard.setCardBackgroundRes(
                                    mContext,
                                    if (userSelections.contains(i)) R.drawable.alarmMemoryCardBlue
                                    else R.drawable.alarmMemoryCardBack
                                )
                            }
                            setGridClickable(true)
                        }, 1000)
                    }
                }

                Log.d("check_____", "Target list: $targetSequence")
                Log.d("check_____", "User selected list: $userSelections")

                // Runs after every click, misses included. Targets [7,2,5] with selections [5,2,7]
                // both sort to [2,5,7] and sizes match, so the value is true.
                val isSortedMatch = userSelections.sorted() == targetSequence.sorted()
                val isSizeMatch = userSelections.size == targetSequence.size
                allItemsMatched.value = isSortedMatch && isSizeMatch

                Log.d(
                    "check_____",
                    "Sorted match: $isSortedMatch, Size match: $isSizeMatch, isAllItemsMatched = ${allItemsMatched.value}"
                )
            }

            // Cards are added in index order, which keeps getChildAt(i) aligned with index i
            // elsewhere.
            memoryBinding.memoryGrid.addView(card)
        }

        if (gameActive.value == true) {
            targetSequence.forEach {
                val childView = memoryBinding.memoryGrid.getChildAt(it) as MaterialCardView
                childView.setCardBackgroundRes(mContext, R.drawable.alarmMemoryCardBlue)
            }
        }
        // Leaves the grid non-clickable until the preview timer's onFinish, the 1-second restore
        // after a miss, or another caller enables it.
        setGridClickable(false)
    }

    // Set grid clickable
    fun setGridClickable(clickable: Boolean) {
        for (i in 0 until memoryBinding.memoryGrid.childCount) {
            memoryBinding.memoryGrid.getChildAt(i).isClickable = clickable
        }
    }

    // Setup memory mission
    fun memoryMissionLayoutSetup(
        context: Context,
        binding: LayoutGameMemoryMissionBinding,
        model: MissionModel,
        controller: NavController,
        owner: LifecycleOwner
    ) {
        // Must run before any other method here, since they all read these fields.
        mContext = context
        memoryBinding = binding
        alarmModel = model
        lifecycleOwner = owner

        // Local counter shared by updateProgress and the done button's listener; it runs from 1 up
        // to the repetition count.
        var currentCount = 1
        val totalRepetition = alarmModel.repetition

        memoryBinding.progressText.text = "${currentCount}/${totalRepetition}"

        memoryBinding.repetitionProgressMemoryMission.setTotalSections(totalRepetition)

        // Waits briefly, then starts the game: level, observers, and the cards once the grid is
        // measured.
        mHandler.postDelayed(MissionSetupRunnable(0), 250)

        fun updateProgress() {
            memoryBinding.repetitionProgressMemoryMission.setCurrentProgress(currentCount)
            memoryBinding.progressText.text = "${currentCount}/${totalRepetition}"

            // With repetition 3, the labels go 1/3 and 2/3 with the next text, then 3/3 with the
            // finish text.
            if (currentCount == totalRepetition) {
                memoryBinding.nextButtonMemoryGameMission.text = context.getString(R.string.text_finish_mission_btn)
            } else {
                memoryBinding.nextButtonMemoryGameMission.text = context.getString(R.string.text_next_btn)
            }
        }
        // Initialize progress
        updateProgress()

        // The button's enabled state follows allItemsMatched, so a click means the current round
        // is solved.
        memoryBinding.nextButtonMemoryGameMission.setSmartClickListenerWithEvent("done_memory") {

            memoryCountdownTimer?.cancel()

            // More rounds remain: shows the next-step message, then after 600 ms advances the
            // counter and starts a new round.
            if (currentCount < totalRepetition) {
                memoryBinding.statusText.apply {
                    text = context.getString(R.string.text_next_step)
                    setTextColor(ContextCompat.getColor(context, R.color.checkedTint))
                    visibility = View.VISIBLE
                }
                mHandler.postDelayed(
                    {
                        currentCount++
                        updateProgress()
                        resetMemoryGame()
                    }, 600
                )
            } else {
                (mContext as AlarmOverlayActivity).run {
                    // The last round is done. The context must be an AlarmOverlayActivity, or the
                    // cast throws; the activity then opens the splash screen and closes its task.
                    startActivity(Intent(mContext, SplashActivity::class.java))
                    finishAffinity()
                }
                Timber.tag("Clock").i("alarm_mission_memory_cleared")
                // Sends the stop broadcast after the activities are finished, using the stored
                // context.
                AlarmHelper.sendAlarmBroadcast(mContext, "stopAlarm")
            }
        }
    }
}
