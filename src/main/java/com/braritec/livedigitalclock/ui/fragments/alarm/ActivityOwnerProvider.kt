/*
 * Lazily yields the fragment's host activity, so the lookup happens only when a caller invokes it.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOwnerProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        // requireActivity throws if the fragment is not attached at the moment of the call.
        return fragment.requireActivity()
    }
}
