/*
 * Runs one of three mission setup steps, picked by the integer given at construction, against
 * state held in the shared objects MemoryMissionClass and MathMissionManager. Branch 0 starts a
 * memory game: it sets the difficulty, active and matched values, attaches their observers and
 * adds a grid layout listener. Branch 1 restyles the math mission's indicator and status text. Any
 * other value ends the memory sequence display: it repaints the target tiles, hides the overlay
 * and re-enables grid clicks. Those shared objects, with their bindings, context and lifecycle
 * owner, must be set before run is called.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.callebex.smartclockdesign.app.R
import com.google.android.material.card.MaterialCardView
import com.braritec.livedigitalclock.utils.extensions.setCardBackgroundRes

/**
 * The type selects the branch: 0 is memory game setup, 1 is math status styling, and every other
 * value is the memory sequence reset.
 */
class MissionSetupRunnable(private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Level index: 0 = easy, 1 = medium, 2 = hard; unknown levels leave the value unchanged
                when (MemoryMissionClass.alarmModel.levelName.lowercase()) {
                    "easy" -> MemoryMissionClass.pendingFlipState.value = 0
                    "medium" -> MemoryMissionClass.pendingFlipState.value = 1
                    "hard" -> MemoryMissionClass.pendingFlipState.value = 2
                }
                // These values are set before the observers below are attached, so each observer
                // starts from this fresh game state rather than a previous round's.
                MemoryMissionClass.gameActive.value = true
                MemoryMissionClass.allItemsMatched.value = false

                // Observe game state changes
                MemoryMissionClass.allItemsMatched.observe(
                    MemoryMissionClass.lifecycleOwner,
                    MemoryObserverWrapper(MemoryGameSetupEnableButton)
                )
                // Each of the three values gets its own handler wrapped in MemoryObserverWrapper;
                // they are registered again each time branch 0 runs.
                MemoryMissionClass.pendingFlipState.observe(
                    MemoryMissionClass.lifecycleOwner,
                    MemoryObserverWrapper(MemoryGameSetupDifficulty)
                )
                MemoryMissionClass.gameActive.observe(
                    MemoryMissionClass.lifecycleOwner,
                    MemoryObserverWrapper(MemoryGameSetupRetry)
                )

                // The listener is added on every run of this branch and fires on the grid's layout
                // passes, when its child views have been measured.
                MemoryMissionClass.memoryBinding.memoryGrid.viewTreeObserver.addOnGlobalLayoutListener(
                    MemoryGridLayoutListener()
                )
            }

            1 -> {
                // The indicator takes the success color, while the status text gets a neutral
                // background and muted text color.
                MathMissionManager.mathBinding.indicatorView.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            MathMissionManager.mContext,
                            R.color.success
                        )
                    )


                MathMissionManager.mathBinding.statusText.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            MathMissionManager.mContext,
                            R.color.surface_container_high
                        )
                    )

                MathMissionManager.mathBinding.statusText.setTextColor(
                    ContextCompat.getColor(
                        MathMissionManager.mContext,
                        R.color.text_muted
                    )
                )
            }

            else -> {
                // Each index must be a valid grid position holding a MaterialCardView, otherwise
                // the cast throws.
                MemoryMissionClass.targetSequence.forEach { index ->
                    val cardContainer = MemoryMissionClass.memoryBinding.memoryGrid.getChildAt(index) as MaterialCardView
                    // For example, with targetSequence [2, 5] and userSelections {5}, tile 5 gets
                    // the selected background and tile 2 the plain tile background. Both branches
                    // restore full opacity.
                    if (MemoryMissionClass.userSelections.contains(index)) {
                        cardContainer.setCardBackgroundRes(
                            MemoryMissionClass.mContext,
                            R.drawable.bg_memory_selected
                        )
                        cardContainer.alpha = 1f
                    } else {
                        cardContainer.setCardBackgroundRes(
                            MemoryMissionClass.mContext,
                            R.drawable.bg_memory_tile
                        )
                        cardContainer.alpha = 1f
                    }
                }
                // The overlay is hidden before the grid becomes clickable, so input opens only
                // after every target tile is repainted.
                MemoryMissionClass.memoryBinding.sequenceOverlay.visibility = View.INVISIBLE
                MemoryMissionClass.setGridClickable(true)
            }
        }
    }

}
