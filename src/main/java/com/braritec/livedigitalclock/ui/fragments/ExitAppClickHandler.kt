/*
 * Dismisses the exit sheet, then ends the fragment's activity and those beneath it in the task; a
 * detached fragment skips the finish.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyBottomSheet

class ExitAppClickHandler(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        MyBottomSheet.getInstance(activity).dismissDialog()
        fragment.activity?.finishAffinity()
    }
}
