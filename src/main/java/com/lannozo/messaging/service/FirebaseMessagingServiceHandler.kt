/*
 * Turns a chat push into a notification that opens the app on that channel. It reads the channel
 * URL from the push's JSON, builds a launch intent carrying it, and posts one notification per
 * channel. Nothing is posted when the payload or URL is missing or the notification permission is
 * not granted. New FCM tokens go straight to Sendbird.
 */
package com.lannozo.messaging.service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.lannozo.main.IntentRouter
import com.sendbird.android.SendbirdChat
import com.sendbird.android.push.SendbirdPushHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the Sendbird pushes: a new FCM token is registered with Sendbird, and a chat message is
 * shown as a notification that opens the app on its channel.
 */
class FirebaseMessagingServiceHandler : SendbirdPushHandler() {

    override fun onNewToken(newToken: String?) {
        // Null or empty tokens are skipped, and the registration result is not handled.
        newToken?.takeIf { it.isNotEmpty() }?.let { SendbirdChat.registerPushToken(it, null) }
    }

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        // Data without the sendbird key is ignored.
        val payload = remoteMessage.data[SENDBIRD] ?: return
        val channelUrl = try {
            // Malformed JSON or a missing channel object or channel_url throws JSONException and
            // ends the handler without a notification.
            JSONObject(payload).getJSONObject(CHANNEL).getString("channel_url")
        } catch (e: JSONException) {
            return
        }
        val text = remoteMessage.data[MESSAGE].orEmpty()

        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .putExtra("destination", IntentRouter.DESTINATION_MESSAGE)
            .putExtra("channel_url", channelUrl)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code and the notification id are both channelUrl.hashCode(), so a later
        // message on the same channel replaces the earlier notification. FLAG_UPDATE_CURRENT
        // refreshes the intent's extras.
        val pendingIntent = PendingIntent.getActivity(
            context, channelUrl.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Without the permission the message is dropped and nothing is shown.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val manager = NotificationManagerCompat.from(context)
        // Runs on every message; recreating an existing channel leaves its importance as it was.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(CHANNEL_ID).build()
        )
        manager.notify(
            channelUrl.hashCode(), NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        private const val SENDBIRD = "sendbird"
        private const val MESSAGE = "message"
        private const val CHANNEL = "channel"
        private const val CHANNEL_ID = "chat"
    }
}
