/*
 * Posts the work of building a pushed notification to the main thread's queue, with a fresh id for
 * each.
 */
package com.braritec.livedigitalclock.utils.fcm

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

object NotificationsUtil {

    /**
     * Builds and posts the pushed notification on the main thread (Picasso loads its image from
     * there), each under a new id so earlier ones stay.
     */
    fun sendNotification(context: Context, imageUri: Uri, title: String, body: String) {
        // The id is taken on the calling thread when post is called, not later when the runnable
        // runs on the main thread.
        Handler(Looper.getMainLooper()).post(
            NotificationRunnable(context, title, body, imageUri, NewClockFCM.notificationCounter.incrementAndGet())
        )
    }
}
