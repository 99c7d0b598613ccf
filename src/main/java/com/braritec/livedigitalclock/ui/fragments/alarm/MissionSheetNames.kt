/*
 * These are alias names only. Each name is the same type as the class it points to, so calls
 * through an alias reach that class directly, with no wrapper or added behaviour. internal keeps
 * the aliases inside this module.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

// The back handler and the panel setups of the missions sheet under the names its back press
// (MissionBottomSheetBackPress) and preview click (MissionPreviewClick) call them by.
internal typealias BottomSheetBackPressHandler = MissionBottomSheetBackPressHandler
internal typealias MathMissionLayout = MathMissionLayoutInit
internal typealias MemoryMissionLayout = MemoryMissionLayoutInit
internal typealias ShakeMissionLayout = ShakeMissionLayoutCallback
internal typealias TakeStepsMissionLayout = TakeStepsLayoutSetup
internal typealias HoldButtonMissionLayout = HoldButtonMissionSetup
internal typealias EnterTextMissionLayout = EnterTextMissionSetup
