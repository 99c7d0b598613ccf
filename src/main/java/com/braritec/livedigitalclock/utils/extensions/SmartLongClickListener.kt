/*
 * Debounced long-click listener that logs under the fixed name alarm_long and passes the given
 * layout to block.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import timber.log.Timber

class SmartLongClickListener(
    private val block: (View) -> Boolean, view: ConstraintLayout
) : View.OnLongClickListener {
    private val eventName = "alarm_long"
    private val view = view
    override fun onLongClick(v: View?): Boolean {
        runWithDebounce {
            Timber.tag("$eventName"+"_clicked")
            Timber.d("$eventName is clicked")

            block(view)
        }
        // Always consumes the long press, even when the debounce drops it; block's Boolean result
        // is discarded.
        return true
    }
}
