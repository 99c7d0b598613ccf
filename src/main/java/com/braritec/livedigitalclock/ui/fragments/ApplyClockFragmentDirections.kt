/*
 * Builds the navigation action from the apply screen to the success screen, with one boolean
 * argument that defaults to true.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braritec.livedigitalclock.R

class ApplyClockFragmentDirections private constructor() {
    data class ActionApplyClockFragmentToWallpaperSuccessfullFragment(
        val navFromClock: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_applyClockFragment_to_wallpaperSuccessfullFragment

        override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle holding navFromClock under the key
                // "navFromClock".
                val result = Bundle()
                result.putBoolean("navFromClock", this.navFromClock)
                return result
            }
    }

    companion object {
        fun actionApplyClockFragmentToWallpaperSuccessfullFragment(navFromClock: Boolean = true): NavDirections =
            ActionApplyClockFragmentToWallpaperSuccessfullFragment(navFromClock)
    }
}
