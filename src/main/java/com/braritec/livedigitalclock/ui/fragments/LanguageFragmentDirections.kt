package com.braritec.livedigitalclock.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R

/**
 * The start-up flow's step on from the language screen (the graph's action leads to the
 * introduction).
 */
class LanguageFragmentDirections {
    companion object {
        fun actionLanguageFragmentToSplashFragment1(): NavDirections =
            ActionOnlyNavDirections(R.id.action_languageFragment_to_splashFragment1)
    }
}
