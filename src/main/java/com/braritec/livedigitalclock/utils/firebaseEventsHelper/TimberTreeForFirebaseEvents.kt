/*
 * Turns Timber log calls into Firebase Analytics events named after the message, using an
 * analytics instance that Koin injects lazily; priority, tag and throwable go unused.
 */
package com.braritec.livedigitalclock.utils.firebaseEventsHelper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class TimberTreeForFirebaseEvents : Timber.Tree(), KoinComponent {
    private val firebaseAnalytics: FirebaseAnalytics by inject()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        message?.let { logMessage ->
            val bundle = Bundle()

            // The message serves as both the bundle key and its value.
            bundle.putString(logMessage, logMessage)

            firebaseAnalytics.logEvent(logMessage, bundle)
        }
    }

}
