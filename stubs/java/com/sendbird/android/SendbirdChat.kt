// Stand-in for the Sendbird Chat SDK's entry point (com.sendbird.android.SendbirdChat). There is no
// chat server here: init builds the SDK's main object through the project's SendbirdChatMainProvider
// and opens the local cache through its dbProvider; connect, user updates and push tokens stay on
// this device.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.di.SendbirdChatMainProvider
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.android.user.User

object SendbirdChat {
    private const val DB_NAME = "sendbird_master.db"
    private const val DB_VERSION = 4006
    private val worker = NamedExecutors.newSingleThreadExecutor("sb-init")
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    internal lateinit var sendbirdChatMain: SendbirdChatMain
        private set

    @JvmStatic
    val isInitialized: Boolean get() = this::sendbirdChatMain.isInitialized

    @JvmStatic
    val currentUser: User? get() = if (isInitialized) sendbirdChatMain.currentUserManager.currentUser else null

    /** Builds the SDK and, with caching, opens the cache on a worker; handler is called on the main thread. */
    @JvmStatic
    fun init(initParams: InitParams, handler: InitResultHandler) {
        LocalCachePrefs.init(initParams.context)
        val main = SendbirdChatMainProvider().provideSendbirdChatMain(initParams, ApplicationStateHandler())
        sendbirdChatMain = main
        if (!initParams.useCaching) {
            handler.onInitSucceed()
            return
        }
        worker.execute {
            val result = runCatching { main.initLocalCache(dbInitHandler(handler)) }
            mainHandler.post {
                result.onSuccess { handler.onInitSucceed() }.onFailure {
                    Logger.e("Local cache init failed", it)
                    handler.onInitFailed(SendbirdException(it.message, 800700, it))
                }
            }
        }
    }

    private fun dbInitHandler(handler: InitResultHandler) = object : DBInitHandler {
        override val dbName = DB_NAME
        override val dbVersion = DB_VERSION
        override fun onStarted() = Logger.dt(PredefinedTag.DB, "open started")
        override fun onCreate() = Logger.dt(PredefinedTag.DB, "created")
        override fun onUpgrade(oldVersion: Int, newVersion: Int) {
            mainHandler.post { handler.onMigrationStarted() }
        }
        override fun onOpened() = Logger.dt(PredefinedTag.DB, "opened")
        override fun onCompleted() = Logger.dt(PredefinedTag.DB, "open completed")
    }

    private fun notInitialized() = SendbirdException("SendbirdChat instance hasn't been initialized.", 800100)
    private fun notConnected() = SendbirdException("Connection must be made.", 800101)

    /** Signs userId in to the chat on this device. */
    @JvmStatic
    fun connect(userId: String, handler: ConnectHandler?) {
        if (!isInitialized) return handler?.onConnected(null, notInitialized()) ?: Unit
        val user = User(userId)
        sendbirdChatMain.currentUserManager.currentUser = user
        sendbirdChatMain.commandFactory.dispatch(AuthenticatedByApiCommand(LoginInfo()))
        // Runs at once on the caller's thread; the Sendbird SDK calls it later, once the server
        // connection is made.
        handler?.onConnected(user, null)
    }

    @JvmStatic
    fun updateCurrentUserInfo(params: UserUpdateParams, handler: CompletionHandler?) {
        val user = currentUser ?: return handler?.onResult(notConnected()) ?: Unit
        params.nickname?.let { user.nickname = it }
        params.profileImageUrl?.let { user.profileUrl = it }
        handler?.onResult(null)
    }

    @JvmStatic
    fun registerPushToken(token: String, handler: CompletionHandler?) {
        if (currentUser == null) return handler?.onResult(notConnected()) ?: Unit
        sendbirdChatMain.currentUserManager.pushToken = token
        handler?.onResult(null)
    }

    /** Signs the user out: forgets the user and push token. */
    @JvmStatic
    fun disconnect(handler: (() -> Unit)?) {
        if (isInitialized) {
            sendbirdChatMain.currentUserManager.currentUser = null
            sendbirdChatMain.currentUserManager.pushToken = null
            sendbirdChatMain.commandFactory.dispatch(LogoutCommand())
        }
        handler?.invoke()
    }

    /** Deletes the cached channels and messages. */
    @JvmStatic
    fun clearCachedData(handler: CompletionHandler?) {
        if (!isInitialized) return handler?.onResult(notInitialized()) ?: Unit
        sendbirdChatMain.db?.clearAll()
        handler?.onResult(null)
    }
}
