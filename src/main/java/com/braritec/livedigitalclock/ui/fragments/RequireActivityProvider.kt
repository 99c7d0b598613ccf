/*
 * Returns the fragment's activity at call time; requireActivity throws IllegalStateException when
 * the fragment is not attached.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
