package com.lannozo.messaging

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import com.lannozo.database.TonicSharedPreferences
import com.lannozo.messaging.model.MessagingInitState
import com.lannozo.services.FirebaseMessagingService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.LocalCacheConfig
import com.sendbird.android.params.SqlCipherConfig
import com.sendbird.android.params.UserUpdateParams
import java.security.SecureRandom

/**
 * Chat on Sendbird with its encrypted local cache. initialize reports MIGRATING while the cache is
 * upgraded, then SUCCEED once the user is connected and named, or FAILED.
 */
class Messaging : MessagingContract {

    override fun initialize(
        context: Context,
        appId: String,
        userId: String,
        name: String,
        photoUrl: String?,
        callback: (MessagingInitState) -> Unit
    ) {
        val initParams = InitParams(
            appId,
            context.applicationContext,
            useCaching = true,
            localCacheConfig = LocalCacheConfig(SqlCipherConfig(cachePassword(context)))
        )
        SendbirdChat.init(initParams, object : InitResultHandler {
            override fun onMigrationStarted() = callback(MessagingInitState.MIGRATING)

            override fun onInitFailed(e: SendbirdException) {
                Log.e(LOG_TAG, "Sendbird init failed: ${e.code}", e)
                callback(MessagingInitState.FAILED)
            }

            override fun onInitSucceed() {
                SendbirdChat.connect(userId) { user, e ->
                    if (user == null || e != null) {
                        callback(MessagingInitState.FAILED)
                        return@connect
                    }
                    SendbirdChat.updateCurrentUserInfo(UserUpdateParams(name, photoUrl)) {
                        callback(if (it == null) MessagingInitState.SUCCEED else MessagingInitState.FAILED)
                    }
                }
            }
        })
    }

    override fun registerPushToken() {
        // the app's FCM token (kept from onNewToken, else asked of Firebase)
        FirebaseMessagingService.getPushToken { token ->
            SendbirdChat.registerPushToken(token) { e ->
                if (e != null) Log.w(LOG_TAG, "Push token not registered: ${e.code}")
            }
        }
    }

    /** Signs the user out of chat and deletes the chats cached for them. */
    override fun logout() {
        SendbirdChat.disconnect {
            SendbirdChat.clearCachedData(null)
        }
    }

    /**
     * The cache's password: random, made once on this device and kept in encrypted preferences of
     * its own, which signing out leaves as they are, like the cache file.
     */
    private fun cachePassword(context: Context): String {
        val preferences = EncryptedSharedPreferences.create(
            CACHE_PREFERENCES,
            TonicSharedPreferences.masterKeyAlias,
            context.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        preferences.getString(CACHE_PASSWORD, null)?.let { return it }
        val password = Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
        preferences.edit().putString(CACHE_PASSWORD, password).apply()
        return password
    }

    companion object {
        private const val LOG_TAG = "Messaging"
        private const val CACHE_PREFERENCES = "CHAT_CACHE_PREFS"
        private const val CACHE_PASSWORD = "chat_cache_password"
    }
}
