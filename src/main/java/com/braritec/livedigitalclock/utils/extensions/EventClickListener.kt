/*
 * Logs a click under eventName and passes the stored view, not the clicked one, to callback; mode
 * 0 goes through the shared 500 ms debounce, while any other mode runs every click.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.view.View
import timber.log.Timber

class EventClickListener(
    private val eventName: String, private val callback: (View) -> Unit, private val view: View,private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = when (mode) {
        0 -> runWithDebounce {
            Timber.tag("$eventName"+"_clicked")
            Timber.d("$eventName is clicked")
            callback(view)
        }

        else -> {
            Timber.tag("$eventName"+"_clicked")
            Timber.d("$eventName is clicked")
            callback(view)
        }
    }
}
