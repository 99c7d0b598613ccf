/*
 * Handles incoming FCM messages and topic subscription. onMessageReceived turns a notification
 * payload into a local notification only when its data marks it custom. onNewToken and any direct
 * caller trigger subscribeToTopic. That function runs on a companion-level IO scope shared by all
 * instances, whose jobs onDestroy cancels.
 */
package com.braritec.livedigitalclock.utils.fcm

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@SuppressLint("LogNotTimber")
class NewClockFCM : FirebaseMessagingService() {

    override fun onDestroy() {
        super.onDestroy()
        // Cancels running jobs of the companion-wide scope; the scope itself stays usable for
        // later subscribeToTopic launches.
        ioScope.coroutineContext.cancelChildren()
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("notificationReceived", "Notification is Received")

        try {
            val messagedata = remoteMessage.data
            Log.e("notification_", remoteMessage.from.toString())
            Log.e("notification_", remoteMessage.notification.toString())
            // A missing title or body becomes an empty string and a missing image becomes
            // Uri.EMPTY, so none of the values passed on is null.
            val title = remoteMessage.notification?.title ?: ""
            val description = remoteMessage.notification?.body ?: ""
            val imageUrl = remoteMessage.notification?.imageUrl ?: Uri.EMPTY
            val customNotification: String? = messagedata["custom_notification"]
            Log.e("custom_notification", "Notification is $messagedata")
            Log.e("custom_notification", "Notification is $customNotification")
            // Only messages whose data has custom_notification equal to the string "1" and that
            // carry a notification payload are posted; the rest are only logged.
            if (customNotification == "1") {
                Log.e("From:", remoteMessage.from.toString())
                remoteMessage.notification?.let { notification ->
                    Log.e("Message Body:", notification.body.toString())
                    NotificationsUtil.sendNotification(this, imageUrl, title, description)
                }
            }
        } catch (e: Exception) {
            Log.e("onMessageReceived", "Error processing FCM message: ${e.message}")
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlives a single service instance; onDestroy cancels only
         * its running jobs.
         */
        private val ioScope = CoroutineScope(Dispatchers.IO)

        /**
         * Shared by every service instance through the companion; AtomicInteger lets threads
         * update it without extra locking.
         */
        val notificationCounter = AtomicInteger()


        fun subscribeToTopic(context: Context) {
            ioScope.launch {
                try {
                    // A failed initialisation is only logged, and the topic calls below still run.
                    FirebaseApp.initializeApp(context)
                } catch (e: Exception) {
                    Log.e("notification_", "Firebase initialization failed: ${e.message}")
                }

                try {
                    // The calls are awaited in order, so the unsubscribe runs only after the
                    // subscribe task completes; if the subscribe throws, the unsubscribe is
                    // skipped.
                    FirebaseMessaging.getInstance().subscribeToTopic("clock_app").await()
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("test_app").await()
                } catch (e: Exception) {
                    Log.e("subscribeToTopic", "Error subscribing to topic: ${e.message}")
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // Runs on each token refresh, so the topic calls are repeated whenever the token changes.
        subscribeToTopic(applicationContext)
        Log.d("notification_", "New FCM Token received")
    }

}
