/*
 * Assembles a SendbirdChatMain from init parameters and an application state handler. It creates
 * one Broadcaster, a NetworkReceiver over the system ConnectivityManager, and a SendbirdContext
 * that holds both. It then creates an EventDispatcher, which CommandFactoryImpl and
 * CurrentUserManager both receive. These same instances, together with the four injected
 * providers, are passed into SendbirdChatMain, so every component works on the same shared
 * objects. LineTimeLogger checkpoints record progress between steps.
 */
package com.sendbird.android.internal.di

import android.content.Context
import android.net.ConnectivityManager
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.params.InitParams

/**
 * Each provider defaults to the matching top-level default value. Supplying another one replaces
 * only that collaborator's factory.
 */
internal class SendbirdChatMainProvider(
    internal val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
    internal val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
    internal val apiClientProvider: ApiClientProvider = defaultApiClientProvider,
    internal val dbProvider: DBProvider = defaultDbProvider,
) {
    internal fun provideSendbirdChatMain(
        initParams: InitParams,
        applicationStateHandler: ApplicationStateHandler,
    ): SendbirdChatMain {
        LineTimeLogger.add("a")
        val broadcaster = Broadcaster<ConnectionHandler>(true)
        LineTimeLogger.add("b")
        // The cast assumes the context returns a ConnectivityManager. A null result would make it
        // throw.
        val connectivityManager: ConnectivityManager = initParams.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        LineTimeLogger.add("c")
        val networkReceiver = NetworkReceiver(connectivityManager)
        LineTimeLogger.add("d")
        // isApplicationActive is sampled once here, so the context starts with the handler's state
        // at creation time.
        val sendbirdContext = SendbirdContext(
            initParams = initParams,
            networkReceiver = networkReceiver,
            broadcaster = broadcaster,
            isApplicationActive = applicationStateHandler.isActive()
        )
        LineTimeLogger.add("e")
        val eventDispatcher = EventDispatcher()
        LineTimeLogger.add("f")
        val commandFactory = CommandFactoryImpl(sendbirdContext, eventDispatcher)
        LineTimeLogger.add("g")
        // Receives the Android context directly as well as the SendbirdContext built above.
        val currentUserManager = CurrentUserManager(initParams.context, sendbirdContext, eventDispatcher)
        LineTimeLogger.add("h")
        // The scm_main_create pair of checkpoints brackets only the SendbirdChatMain constructor,
        // separate from the lettered step marks.
        LineTimeLogger.add("scm_main_create")
        val sendbirdChatMain = SendbirdChatMain(
            appId = initParams.appId,
            applicationStateHandler = applicationStateHandler,
            networkReceiver = networkReceiver,
            broadcaster = broadcaster,
            sendbirdContext = sendbirdContext,
            eventDispatcher = eventDispatcher,
            currentUserManager = currentUserManager,
            commandFactory = commandFactory,
            requestQueueProvider = requestQueueProvider,
            apiClientProvider = apiClientProvider,
            webSocketClientProvider = webSocketClientProvider,
            dbProvider = dbProvider,
        )
        LineTimeLogger.add("scm_main_create_done")
        LineTimeLogger.add("i")
        return sendbirdChatMain
    }

    /**
     * Two providers are equal when all four factories compare equal. The objects they create play
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdChatMainProvider) return false

        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false
        if (dbProvider != other.dbProvider) return false

        return true
    }

    /**
     * dbProvider is not mixed into the hash. This still agrees with equals, but providers that
     * differ only in dbProvider share a hash.
     */
    override fun hashCode(): Int {
        var result = webSocketClientProvider.hashCode()
        result = 31 * result + requestQueueProvider.hashCode()
        result = 31 * result + apiClientProvider.hashCode()
        return result
    }
}
