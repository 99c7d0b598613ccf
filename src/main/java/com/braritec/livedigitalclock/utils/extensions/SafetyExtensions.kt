/*
 * Guards fragment callbacks and view clicks. Fragment callbacks run only while the fragment is
 * added and its activity is neither finishing nor destroyed. Click helpers log an event name,
 * debounce, or both. Every debounced helper goes through runWithDebounce and so shares one
 * lastClickTime: an accepted click on any view blocks debounced clicks on every view for the next
 * 500 ms.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

/**
 * Holds the elapsedRealtime milliseconds of the last accepted debounced call; it starts at 0 and
 * only runWithDebounce writes it.
 */
private var lastClickTime: Long = 0

fun Fragment.whenActivityAlive(callback: (FragmentActivity) -> Unit) {
    if (activity != null && isAdded && !isDetached) {
        val activity = activity
        if (activity != null) {
            // The try also catches exceptions thrown by callback; they are printed and not
            // rethrown.
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    callback(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * JvmName is needed because this function and the extension above would otherwise compile to the
 * same static signature (Fragment, Function1).
 */
@JvmName("whenActivityAliveFor")
fun whenActivityAlive(requireActivity: Fragment, callback: (FragmentActivity) -> Unit) =
    requireActivity.whenActivityAlive(callback)

// Runs the action only if more than 500 ms have passed since the last accepted call
fun runWithDebounce(action: () -> Unit) {
    // Example: an accepted call at 10,000 stores 10,000. A call at 10,400 gives 400 and is dropped
    // without updating the time, while one at 10,501 runs.
    if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
        lastClickTime = SystemClock.elapsedRealtime()
        action()
    }
}


fun View.setSmartClickListener(callback: (view: View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            runWithDebounce { callback(this@setSmartClickListener) }
        }
    })
}

@JvmName("setSmartClickListenerFor")
fun setSmartClickListener(view: View, callback: (view: View) -> Unit) =
    view.setSmartClickListener(callback)

fun View.setOnClickListenerWithEvent(
    eventName: String, callback: (View) -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            Timber.tag("${eventName}_clicked")
            Timber.d("$eventName is clicked")

            callback(this@setOnClickListenerWithEvent)
        }
    })
}

fun View.setSmartClickListenerWithEvent(
    eventName: String, callback: (View) -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            runWithDebounce {
                Timber.tag("${eventName}_clicked")
                Timber.d("$eventName is clicked")

                callback(this@setSmartClickListenerWithEvent)
            }
        }
    })
}

@JvmName("setSmartClickListenerWithEventFor")
fun setSmartClickListenerWithEvent(view: View, eventName: String, callback: (View) -> Unit) =
    view.setSmartClickListenerWithEvent(eventName, callback)

/** setSmartClickListenerWithEvent under the name the settings screen uses. */
fun View.setThrottledClickListenerWithAnalytics(eventName: String, callback: (View) -> Unit) =
    setSmartClickListenerWithEvent(eventName, callback)
