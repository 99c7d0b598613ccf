// Local stand-in for the Firebase SDK (firebase-messaging), used because the real one cannot be
// had here. Only what the app reads: data, from and notification (title, body, imageUrl). Unlike
// the real class, a test builds one directly, e.g. RemoteMessage(mapOf("k" to "v"), "Title", "Body").
package com.google.firebase.messaging

import android.net.Uri

/**
 * Lacks messageId, sentTime and the real class's other fields.
 */
class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    title: String? = null,
    body: String? = null,
    imageUrl: Uri? = null,
    val from: String? = null,
) {
    /** Null for a data-only message, as with the real SDK. */
    val notification: Notification? =
        if (title == null && body == null && imageUrl == null) null else Notification(title, body, imageUrl)

    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)
}
