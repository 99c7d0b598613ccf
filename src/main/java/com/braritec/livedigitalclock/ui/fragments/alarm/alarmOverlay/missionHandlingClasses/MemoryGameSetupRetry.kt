package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

// Rebuilds the grid when the observed flag turns false
internal val MemoryGameSetupRetry: (Boolean) -> Unit = { shouldRetry ->
    if (!shouldRetry) {
        // Rebuilds the grid only when the flag turns false, once the preview has ended.
        MemoryMissionClass.createMemoryGridItems()
    }
}
