/*
 * Asks NotificationManagerCompat whether notifications from this app are currently enabled for the
 * user.
 */
package com.lannozo.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object PushNotificationHelper {

    /** Whether the user lets the app post notifications. */
    @JvmStatic
    fun checkPushNotificationsPermission(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
