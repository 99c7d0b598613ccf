/*
 * Runs once after the memory grid's first layout pass, removing itself so that the cards are built
 * from measured dimensions.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import android.view.ViewTreeObserver

class MemoryGridLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        MemoryMissionClass.memoryBinding.memoryGrid.apply { viewTreeObserver.removeOnGlobalLayoutListener(this@MemoryGridLayoutListener) }
        MemoryMissionClass.createMemoryGridItems()
    }
}
