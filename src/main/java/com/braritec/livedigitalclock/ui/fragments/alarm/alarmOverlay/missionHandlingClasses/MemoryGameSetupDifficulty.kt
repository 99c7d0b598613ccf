package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

// Maps the difficulty level to a grid size and starts a new round
internal val MemoryGameSetupDifficulty: (Int?) -> Unit = { level ->
    MemoryMissionClass.gridSize = when (level) {
        // Level 0 gives a 3x3 grid, level 1 a 4x4 grid and level 2 a 6x6 grid.
        0 -> 3
        1 -> 4
        2 -> 6
        else -> 3
    }
    MemoryMissionClass.gameActive.value = true
    MemoryMissionClass.resetMemoryGame()
}
