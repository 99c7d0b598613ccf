/*
 * Builds and posts one custom-layout notification that opens MainActivity. run prepares a
 * PendingIntent and a RemoteViews whose text colour follows night mode. It then builds a
 * NotificationCompat on a channel whose id is the title and posts only if POST_NOTIFICATIONS is
 * granted. Without an image the notification is posted directly. With one, Picasso loads the image
 * into the layout, posts under notificationId and reports to SenAppFcmNotificationCallback.
 */
package com.braritec.livedigitalclock.utils.fcm

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.utils.permissionUtil.isPermissionGranted
import com.squareup.picasso.Picasso

class NotificationRunnable(
    private val context: Context,
    private val title: String,
    private val shortDesc: String,
    private val feature: Uri,
    private val notificationId: Int
) : Runnable {

    override fun run() {
            try {
                val intent = Intent(context, MainActivity::class.java)
                // From Android 12 (API 31, S) a PendingIntent must state its mutability, so
                // FLAG_MUTABLE is added there; FLAG_UPDATE_CURRENT makes a repeat with the same
                // request code and intent update the existing one's extras.
                val pendingIntentFlags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                // Request code 5 is fixed and the intent is always the same, so every notification
                // from this class shares one PendingIntent.
                val pendingIntent = PendingIntent.getActivity(context, 5, intent,
                    pendingIntentFlags)

                val remoteViews = RemoteViews(context.packageName, R.layout.notification_layout)
                // Masks uiMode down to its night bits. For example, a night-mode configuration
                // yields UI_MODE_NIGHT_YES and gives white text; anything else gives black.
                val night = (context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                if (night) {
                    remoteViews.setTextColor(R.id.tv_app_title,ContextCompat.getColor(context, R.color.white))
                    remoteViews.setTextColor(R.id.tv_app_des,ContextCompat.getColor(context, R.color.white))
                } else {
                    remoteViews.setTextColor(R.id.tv_app_title,ContextCompat.getColor(context, R.color.black))
                    remoteViews.setTextColor(R.id.tv_app_des,ContextCompat.getColor(context, R.color.black))
                }
                remoteViews.setTextViewText(R.id.tv_app_title,title)
                remoteViews.setTextViewText(R.id.tv_app_des,shortDesc)


                // The title doubles as the channel id, so each distinct title gets its own
                // channel, matching the channel created below.
                val notificationBuilder =
                    NotificationCompat.Builder(context, title)

                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                        .setSmallIcon(R.drawable.ic_notification_small_round)
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCustomContentView(remoteViews)
                        .setCustomBigContentView(remoteViews)

                val notificationManager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

                    // Creating a channel whose id already exists does not add a second channel.
                    val channel = NotificationChannel(
                        title,
                        "Clock FCM Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    channel.description = "Channel for clock fcm notifications"
                    notificationManager.createNotificationChannel(channel)


                // The channel is created before this check, so a denied permission still leaves
                // the channel registered but posts nothing.
                if (!isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
                    return
                }
                if (feature == Uri.EMPTY) {
                    // Hidden before build() runs below, so the posted layout leaves out the image
                    // slot when no image is given.
                    remoteViews.setViewVisibility(R.id.tvViewDetails,View.GONE)
                    NotificationManagerCompat.from(context)
                        .notify(notificationId, notificationBuilder.build())
                    Log.d("check___", "sendAppInstallNotification:feature is empty ")
                } else {
                    // Picasso loads the image off the main thread into tvViewDetails and then
                    // posts the built notification under notificationId itself; the null is the
                    // notification tag.
                    Picasso.get()
                        .load(feature)
                        .into(
                            remoteViews,
                            R.id.tvViewDetails,
                            notificationId,
                            notificationBuilder.build(),
                            null,
                            SenAppFcmNotificationCallback(
                                remoteViews,
                                context,
                                notificationId,
                                notificationBuilder,
                                notificationManager
                            )
                        )
                }
            } catch (ex: Exception) {
                // Failures while building or posting the notification are ignored
            }
    }
}
