/*
 * Click handler that ignores the clicked view and dismisses the activity's MyDialogBox, doing
 * nothing when getInstance returns null.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyDialogBox

class AlarmSoundDismissListener(private val activity: FragmentActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        MyDialogBox.getInstance(activity)?.dismissDialog()
    }
}
