// Local stand-in for the Firebase SDK (firebase-common), used because the real one cannot be had
// here. Only what the app calls: FirebaseApp.initializeApp(context).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        private val default = FirebaseApp()

        /** Returns the default app; calling it again returns the same one, as the real SDK does. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = default
    }
}
