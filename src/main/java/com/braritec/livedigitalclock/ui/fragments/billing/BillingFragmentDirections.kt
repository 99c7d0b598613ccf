package com.braritec.livedigitalclock.ui.fragments.billing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R

/**
 * Only the graph's global action home, which the paywall's back takes when not opened from home.
 */
class BillingFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_homeFragment)
    }
}
