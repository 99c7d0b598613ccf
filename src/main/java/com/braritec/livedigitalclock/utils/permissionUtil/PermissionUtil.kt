/*
 * Checks runtime permissions and opens this app's system settings screens. Three entry points for
 * the same check all end in ContextCompat.checkSelfPermission. The notification check picks its
 * method by API level, and below 33 it does not read the permission argument.
 */
package com.braritec.livedigitalclock.utils.permissionUtil

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Needs its own JVM name, because Context.hasPermission compiles to the same
 * hasPermission(Context, String).
 */
@JvmName("hasPermissionFor")
fun hasPermission(context: Context, permission: String): Boolean = isPermissionGranted(context, permission)

fun Context.hasPermission(permission: String): Boolean = isPermissionGranted(this, permission)

/**
 * POST_NOTIFICATIONS is a runtime permission from API 33 on; before that notifications are allowed
 * unless the user turned them off.
 */
fun Context.hasNotificationPermission(permission: String): Boolean =
    if (Build.VERSION.SDK_INT >= 33) isPermissionGranted(this, permission)
    else androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled()

fun Context.openNotificationSettings() {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the application.
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@JvmName("openNotificationSettingsFor")
fun openNotificationSettings(context: Context) = context.openNotificationSettings()

fun openAppSettings(context: Context) {
    // The package URI names this app, so the details screen opens on it.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
