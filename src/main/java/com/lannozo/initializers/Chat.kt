/*
 * Starts the messaging client for the signed-in user, using the own user read from the default
 * Realm instance. The user's id, full name and an optional photo URL go to Messaging.initialize,
 * and its callback reports SUCCEED, FAILED or MIGRATING. Only SUCCEED sets the shared
 * isInitialized flag, registers the push token and the Firebase push handler, and calls
 * onInitializeSuccess. FAILED calls onInitializeFailed, while MIGRATING calls neither callback
 * method. Each of the three branches logs a custom event through NewRelicManager.
 */
package com.lannozo.initializers

import android.content.Context
import com.sendbird.android.push.SendbirdPushHelper
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.external_keys.ExternalAppKeys
import com.lannozo.login.UserSignInStatus
import com.lannozo.main.TonicApplication
import com.lannozo.messaging.Messaging
import com.lannozo.messaging.MessagingContract
import com.lannozo.messaging.model.MessagingInitState
import com.lannozo.messaging.service.FirebaseMessagingServiceHandler
import com.lannozo.messaging.ui.empty_view.MessagingInitCallback
import com.lannozo.newRelic.NewRelicManager
import io.realm.Realm

object Chat {
    /**
     * Only the SUCCEED branch sets this to true, and nothing in this object sets it back to false.
     */
    var isInitialized = false
    fun init(context: Context, callback: MessagingInitCallback) {
        // If the stored status does not equal SIGNIN, init returns at once and neither callback
        // method runs.
        if (TonicApplication.getUserSignInStatus() == UserSignInStatus.SIGNIN.toString()) {
            var userRepository: UserRepository? = UserRepository()
            userRepository?.apply {
                val messagingAppId = ExternalAppKeys.messagingAppId
                val user = this.getOwnUser(Realm.getDefaultInstance())
                val fullName = user.firstName + " " + user.lastName

                var externalPhotoUrl = ""
                user?.externalPhotoUrl?.let {
                    // Only a URL that contains photo_400.jpeg is passed on. For any other URL, or
                    // a null one, externalPhotoUrl stays the empty string.
                    if (it.contains("photo_400.jpeg")) {
                        externalPhotoUrl = user.externalPhotoUrl
                    }
                }

                val messaging: MessagingContract = Messaging()
                messaging.initialize(
                    context,
                    messagingAppId,
                    user.id.toString(),
                    fullName,
                    externalPhotoUrl
                ) {
                    when (it) {
                        MessagingInitState.SUCCEED -> {
                            isInitialized = true
                            messaging.registerPushToken()
                            SendbirdPushHelper.registerPushHandler(FirebaseMessagingServiceHandler())
                            userRepository = null
                            callback.onInitializeSuccess()
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "Messaging",
                                "Application",
                                "",
                                "",
                                "Method(init): SUCCEED fallback"
                            )
                        }
                        MessagingInitState.FAILED -> {
                            callback.onInitializeFailed()
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "Messaging",
                                "Application",
                                "",
                                "",
                                "Method(init): FAILED fallback"
                            )
                        }
                        // MIGRATING tells the caller neither success nor failure, and it leaves
                        // isInitialized unchanged.
                        MessagingInitState.MIGRATING -> {
                            userRepository = null
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "Messaging",
                                "Application",
                                "",
                                "",
                                "Method(init): MIGRATING fallback"
                            )
                        }
                    }
                }
            }
        }
    }
}
