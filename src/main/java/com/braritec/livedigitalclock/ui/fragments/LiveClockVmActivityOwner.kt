/*
 * Supplies the fragment's host activity as the ViewModel owner for LiveClockVMProvider and throws
 * when the fragment is detached.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class LiveClockVmActivityOwner(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
