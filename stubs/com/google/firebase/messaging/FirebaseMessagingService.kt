// Local stand-in for the Firebase SDK (firebase-messaging), used because the real one cannot be
// had here. Nothing delivers messages by itself: a test delivers one by calling onMessageReceived
// (or onNewToken) on the service, e.g. one made with Robolectric.buildService(...).create().get().
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Lacks onDeletedMessages and the real service's other callbacks.
 */
open class FirebaseMessagingService : Service() {
    final override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
