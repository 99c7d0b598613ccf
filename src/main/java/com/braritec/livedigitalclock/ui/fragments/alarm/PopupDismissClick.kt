package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import android.widget.PopupWindow

/**
 * Dismisses the popup window when clicked.
 */
class PopupDismissClick(
    private val window: PopupWindow
) : (View) -> Unit {

    /**
     * Closing the popup fires its dismiss listener, which writes the picker value back.
     */
    override fun invoke(view: View) {
        window.dismiss()
    }
}
