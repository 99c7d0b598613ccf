/*
 * Advances one step of a sectioned progress bar for either the memory mission or the math mission,
 * using a counter shared through a Ref.IntRef so the caller sees each increment. A memory step
 * redraws progress and clears the user's selections. It then highlights the target cells,
 * recomputes the match flag, reactivates the game and starts a new round, and once the bar is full
 * it stops the alarm instead. A math step increments, redraws and resets the game.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import com.callebex.smartclockdesign.app.R
import com.google.android.material.card.MaterialCardView
import com.braritec.livedigitalclock.ui.myViews.SectionedProgressBar
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import kotlin.jvm.internal.Ref
import timber.log.Timber
import androidx.core.content.ContextCompat

// Tag 1 advances the memory mission, tag 0 the math mission
class ProgressStepRunnable private constructor(
    private val currentProgress: Ref.IntRef,
    private val progressTotal: Int,
    private val sectionedProgressBar: SectionedProgressBar,
    private val tag: Int
) : Runnable {
    /**
     * Both overloads take the same parameter types, so only the argument order picks the mission:
     * the Int before the bar selects tag 1.
     */
    constructor(
        currentProgress: Ref.IntRef,
        progressTotal: Int,
        sectionedProgressBar: SectionedProgressBar
    ) : this(currentProgress, progressTotal, sectionedProgressBar, 1)

    /**
     * Here the bar comes before the Int, which selects tag 0.
     */
    constructor(
        currentProgress: Ref.IntRef,
        sectionedProgressBar: SectionedProgressBar,
        progressTotal: Int
    ) : this(currentProgress, progressTotal, sectionedProgressBar, 0)

    override fun run() {
        when(tag) {
            1 ->{
                // Example: with progressTotal 3 and element 2, this run raises the counter to 3,
                // and the next run finds 3 < 3 false and stops the alarm, so completion takes one
                // more run after the bar fills.
                if (currentProgress.element < progressTotal) {
                    currentProgress.element++
                    MemoryMissionClass.updateProgress(
                        sectionedProgressBar, progressTotal, currentProgress.element
                    )
                    MemoryMissionClass.userSelections.clear()
                    val gridLayout = MemoryMissionClass.memoryBinding.memoryGrid
                    for (i in 0 until gridLayout.childCount) {
                        val cardView =
                            MemoryMissionClass.memoryBinding.memoryGrid.getChildAt(i) as MaterialCardView
                        // Grid child indexes listed in targetSequence get the selected background.
                        if (i in MemoryMissionClass.targetSequence) {
                            cardView.setBackgroundDrawable(
                                ContextCompat.getDrawable(MemoryMissionClass.mContext, R.drawable.bg_selected_grid_icon)
                            )
                        }
                    }
                    MemoryMissionClass.allItemsMatched.value =
                        MemoryMissionClass.userSelections.sorted() == MemoryMissionClass.targetSequence.sorted()
                    MemoryMissionClass.gameActive.value = true // Reactivate game after progress update
                    MemoryMissionClass.startNewRound()
                } else {
                    // If progress bar is full, complete the mission
                    Timber.tag("Clock").i("alarm_mission_memory_cleared")
                    AlarmHelper.sendAlarmBroadcast(MemoryMissionClass.mContext, "stopAlarm")
                }
            }
            else ->{
                // This branch increments without comparing against progressTotal.
                currentProgress.element++
                MathMissionManager.updateProgress(
                    sectionedProgressBar, progressTotal, currentProgress.element
                )
                MathMissionManager.resetGame()
            }
        }
    }


}
