package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOwnerProvider(private val fragment: Fragment) : () -> FragmentActivity {
    /**
     * Throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
