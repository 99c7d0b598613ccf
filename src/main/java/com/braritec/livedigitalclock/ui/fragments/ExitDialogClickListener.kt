/*
 * For any dialog button, finishes this activity and the same-affinity activities beneath it in its
 * task.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.app.Activity
import android.content.DialogInterface

internal class ExitDialogClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finishAffinity()
    }
}
