/*
 * Dialog click handler that passes the activity to the home fragment's forcePlayUpdate, whichever
 * button was pressed.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.app.Activity
import android.content.DialogInterface

class HomeDialogClickListener(private val homeFragment: HomeFragment, private val activity: Activity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        homeFragment .forcePlayUpdate(activity)
    }
}
