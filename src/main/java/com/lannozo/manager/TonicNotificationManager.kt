/*
 * Shows and cancels the ongoing video-call notification, whose tap opens TelemedicineActivity. The
 * system NotificationManager is fetched from the application context when the object initializes,
 * and each entry point fetches it again if the lateinit field is still unset. Showing creates the
 * high-importance channel on Android O and later, then posts the notification under id 1.
 * Cancelling scans the active notifications for that id and cancels it. Any failure while showing
 * is recorded in New Relic instead of being thrown.
 */
package com.lannozo.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.newrelic.agent.android.NewRelic
import com.lannozo.R
import com.lannozo.main.TonicApplication
import com.lannozo.telemedicine.TelemedicineActivity

object TonicNotificationManager {
    private lateinit var notificationManager: NotificationManager
    /**
     * Holds the last channel created; it is assigned only on Android O and later.
     */
    private lateinit var notificationChannel: NotificationChannel

    /**
     * The channel and the notification builder use this id, and on Android O and later a
     * notification must name an existing channel to be shown.
     */
    private const val VIDEOCALL_CHANNEL_ID = "video_call_ongoing_notification"
    private const val VIDEOCALL_CHANNEL_NAME = "video_call_ongoing"

    init {
        initNotificationManager()
    }

    private fun initNotificationManager() {
        notificationManager = TonicApplication.getTonicApplication().applicationContext.
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Calling createNotificationChannel with an id that already exists does not create a second
     * channel, so repeated calls are harmless, but a later importance value does not change an
     * existing channel.
     */
    private fun initNotificationChannel(
        channelId: String,
        channelName: String,
        importance: Int,
        enableVibration: Boolean
    ) {

        if (!this@TonicNotificationManager::notificationManager.isInitialized) {
            initNotificationManager()
        }

        // Channels exist only from API 26; older versions use the priority set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
                enableVibration(enableVibration)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


    private fun clearVideoCallNotification() {
        if (!this@TonicNotificationManager::notificationManager.isInitialized) {
            initNotificationManager()
        }

        // Id 1 matches the id used when the notification is posted.
        notificationManager.cancel(1)
    }

    fun showVideocallNotification() {
        val context = TonicApplication.getTonicApplication().applicationContext

        context?.let { iContext ->
            try {
                val intent = Intent(iContext, TelemedicineActivity::class.java)

                // From Android S a PendingIntent needs an explicit mutability flag, so
                // FLAG_IMMUTABLE is set there; older versions pass no flags.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(iContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(iContext, 0, intent, 0)
                }

                // Because the notification is ongoing and auto-cancel is off, a tap does not
                // dismiss it; it stays until cancelled in code.
                val builder = NotificationCompat.Builder(iContext, VIDEOCALL_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_tonic_notification)
                    .setContentTitle(iContext.getString(R.string.app_name))
                    .setContentText(iContext.getString(R.string.video_call_error_stay_on_call_button))
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setOngoing(true)
                    .setAutoCancel(false)

                if (!this@TonicNotificationManager::notificationManager.isInitialized) {
                    initNotificationManager()
                }

                // The channel is created on every show, before notify, so it exists when the
                // notification is posted.
                initNotificationChannel(VIDEOCALL_CHANNEL_ID, VIDEOCALL_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH, false)

                // Posting again with id 1 replaces the earlier video-call notification instead of
                // adding a second one.
                notificationManager.notify(1, builder.build())
            } catch(e: Exception) {
                NewRelic.recordHandledException(e, mutableMapOf<String, Any>("errorMessage" to
                        "Error when try to create videocall notification."))
            }
        }
    }

    /**
     * Cancels the video-call notification if one with id 1 is active.
     */
    fun cancelVideoCallNotificationIfShown() {
        if (!this@TonicNotificationManager::notificationManager.isInitialized) {
            initNotificationManager()
        }

        val notifications: MutableList<StatusBarNotification> = ArrayList()
        // activeNotifications lists only this app's notifications that are still showing.
        val allNotifications = notificationManager.activeNotifications
        for (notification in allNotifications) {
            if (notification.id == 1)
                notifications.add(notification)
        }

        // The cancel runs only when id 1 was found; for example, active ids [3, 1] give one match
        // and a cancel, and [3] gives none.
        if (notifications.isNotEmpty())
            clearVideoCallNotification()
    }
}
