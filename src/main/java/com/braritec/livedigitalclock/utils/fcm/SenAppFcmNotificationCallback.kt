/*
 * Receives the result of a Picasso image load for a notification. On success it only logs; on
 * failure it changes the remote layout, builds the notification and posts it under notificationId.
 */
package com.braritec.livedigitalclock.utils.fcm

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.braritec.livedigitalclock.R
import com.squareup.picasso.Callback

/**
 * Picasso posts the notification itself once the image is in; when the image fails, the
 * notification is posted without it.
 */
class SenAppFcmNotificationCallback(
    private val remoteViews: RemoteViews,
    private val context: Context,
    private val notificationId: Int,
    private val notificationBuilder: NotificationCompat.Builder,
    private val notificationManager: NotificationManager
) : Callback {

    override fun onSuccess() {
        Log.d("check___", "sendAppInstallNotification: image loaded")
    }

    override fun onError(e: Exception) {
        Log.d("check___", "sendAppInstallNotification: image failed ${e.message}")
        // This runs before build() below, so the notification built next already has the change.
        remoteViews.setViewVisibility(R.id.tvViewDetails, View.GONE)
        // notify with an id that is already shown replaces that notification instead of adding
        // another one.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
