/*
 * Closes the activity's shared bottom sheet when the close button is tapped, and does nothing
 * else.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyBottomSheet

internal class PermissionCloseAction(
    private val activity: FragmentActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        MyBottomSheet
            .getInstance(activity)
            .dismissDialog()
    }
}
