/*
 * Consumes the release of the Back key on the sheet's dialog and runs the sheet's onDismiss
 * callback instead of letting the dialog close. Every other key event passes through unhandled.
 */
package com.braritec.livedigitalclock.utils

import android.content.DialogInterface
import android.view.KeyEvent

class BottomSheetKeyListener(private val sheet: MyBottomSheet) :
    DialogInterface.OnKeyListener {
    override fun onKey(
        dialogInterface: DialogInterface,
        keyCode: Int,
        keyEvent: KeyEvent
    ): Boolean {
        // Only ACTION_UP triggers the callback, so one press runs it once. The matching
        // ACTION_DOWN returns false.
        return if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            // Hand the back press to the sheet's dismiss callback
            sheet.onDismiss?.invoke()
            true
        } else {
            false
        }
    }
}
