/*
 * Adapts a plain (T) -> Unit lambda to LiveData's Observer interface and forwards each value
 * unchanged.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay.missionHandlingClasses

import androidx.lifecycle.Observer

/**
 * Observes a memory game LiveData with one of the memory setup lambdas. Each wrapper is its own
 * observer, so the next mission screen can observe the same lambda with its own lifecycle.
 */
class MemoryObserverWrapper<T>(private val onChange: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = onChange(value)
}
