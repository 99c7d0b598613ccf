/*
 * Builds the navigation action from clock settings to the language screen, with one boolean
 * argument that defaults to false.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braritec.livedigitalclock.R

class ClockSettingsFragmentDirections private constructor() {
    data class ActionClockSettingsFragmentToLanguageFragment(
        val navFromSplash: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_clockSettingsFragment_to_languageFragment

        override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle holding navFromSplash under the key
                // "navFromSplash".
                val result = Bundle()
                result.putBoolean("navFromSplash", this.navFromSplash)
                return result
            }
    }

    companion object {
        fun actionClockSettingsFragmentToLanguageFragment(navFromSplash: Boolean = false): NavDirections =
            ActionClockSettingsFragmentToLanguageFragment(navFromSplash)
    }
}
