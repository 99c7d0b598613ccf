/*
 * Supplies the fragment's host activity on demand, for callers that take an owner-producing
 * lambda.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
