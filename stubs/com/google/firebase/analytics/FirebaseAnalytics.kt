// Local stand-in for the Firebase SDK (firebase-analytics), used because the real one cannot be
// had here. Only what the app calls: getInstance(context) and logEvent(name, params).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {
    /**
     * Test hook: every event logged, oldest first, as (name, params). Nothing is sent anywhere and
     * names are not checked; the real SDK drops names that are not 1-40 letters, digits or "_"
     * starting with a letter. Tests may clear it.
     */
    val loggedEvents = CopyOnWriteArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
