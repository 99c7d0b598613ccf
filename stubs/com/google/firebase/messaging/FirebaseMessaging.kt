// Local stand-in for the Firebase SDK (firebase-messaging), used because the real one cannot be
// had here. Only what the app calls: getInstance(), subscribeToTopic and unsubscribeFromTopic.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArraySet

class FirebaseMessaging private constructor() {
    /** Test hook: the topics subscribed to now, in the order of subscription. Tests may clear it. */
    val subscribedTopics = CopyOnWriteArraySet<String>()

    /** Completes at once: there is no server to tell. */
    fun subscribeToTopic(topic: String): Task<Void> {
        subscribedTopics += topic
        return Tasks.forResult<Void>(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        subscribedTopics -= topic
        return Tasks.forResult<Void>(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
