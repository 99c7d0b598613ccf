package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

// Enables the done button only once every target card is matched
internal val MemoryGameSetupEnableButton: (Boolean?) -> Unit = { enabled ->
    MemoryMissionClass.memoryBinding.nextButtonMemoryGameMission.isEnabled = enabled == true
}
