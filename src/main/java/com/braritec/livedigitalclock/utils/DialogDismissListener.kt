/*
 * Runs the supplied callback each time the dialog is dismissed. mode only affects logging: modes 0
 * and 1 just run the callback, and any other value, such as the 2 that MyDialogBox passes, also
 * writes a debug line.
 */
package com.braritec.livedigitalclock.utils

import android.content.DialogInterface
import android.util.Log

class DialogDismissListener(
    private val onDismiss: () -> Unit,
    private val mode: Int = 0 // 0 = bottom sheet, 2 = dialog box
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        when (mode) {
            0 -> {
                onDismiss()
            }
            1-> {
                onDismiss()
            }
            else -> {
                onDismiss()
                Log.d("MyDialogBox___", "setContentView: dialog dismissed!")
            }
        }
    }

}
