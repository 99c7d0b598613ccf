/*
 * Debounced click listener that passes callback the constructor's view rather than the clicked
 * one.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.view.View

class SmartClickListener(
    private val callback: (View) -> Unit, private val view: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        runWithDebounce {
            callback(view)
        }
    }
}
