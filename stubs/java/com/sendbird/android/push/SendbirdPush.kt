// Stand-in for the Sendbird Chat SDK's push helper (com.sendbird.android.push): the app registers one
// handler, and the SDK's messaging service hands it the FCM tokens and the Sendbird pushes.
package com.sendbird.android.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

abstract class SendbirdPushHandler {
    abstract fun onNewToken(newToken: String?)
    abstract fun onMessageReceived(context: Context, remoteMessage: RemoteMessage)
    open fun isUniquePushToken(): Boolean = false
}

object SendbirdPushHelper {
    @JvmStatic
    var pushHandler: SendbirdPushHandler? = null
        private set

    @JvmStatic
    fun registerPushHandler(handler: SendbirdPushHandler) {
        pushHandler = handler
    }

    /** A push is Sendbird's when its data holds the "sendbird" payload. */
    @JvmStatic
    fun isSendbirdMessage(remoteMessage: RemoteMessage): Boolean = remoteMessage.data.containsKey("sendbird")
}

/** The SDK's FCM service: hands Sendbird pushes and new tokens on to the registered handler. */
class SendbirdFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        SendbirdPushHelper.pushHandler?.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (SendbirdPushHelper.isSendbirdMessage(remoteMessage)) {
            SendbirdPushHelper.pushHandler?.onMessageReceived(this, remoteMessage)
        }
    }
}
