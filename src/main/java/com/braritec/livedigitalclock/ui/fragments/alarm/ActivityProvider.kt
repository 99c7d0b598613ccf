package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the host activity as the view model store owner.
 */
class ActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
