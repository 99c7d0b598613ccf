package com.braritec.livedigitalclock.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R

/**
 * The companion gives callers the actions of this screen.
 */
class AllClocksFragmentDirections private constructor() {
    companion object {
        /**
         * Opens the live clock preview; the action carries no arguments.
         */
        fun actionLiveClockPreview(): NavDirections = ActionOnlyNavDirections(R.id.action_liveClockPreview)
    }
}
