// Stand-in for the Sendbird Chat SDK's main object (com.sendbird.android.internal.main): holds what
// the project's SendbirdChatMainProvider builds, and opens the cache through its dbProvider.
package com.sendbird.android.internal.main

import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.internal.ApplicationStateHandler
import com.sendbird.android.internal.Broadcaster
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.caching.DB
import com.sendbird.android.internal.di.ApiClientProvider
import com.sendbird.android.internal.di.DBProvider
import com.sendbird.android.internal.di.RequestQueueProvider
import com.sendbird.android.internal.di.WebSocketClientProvider
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.network.commands.CommandFactoryImpl
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.params.InitParams

internal class SendbirdContext(
    val initParams: InitParams,
    val networkReceiver: NetworkReceiver,
    val broadcaster: Broadcaster<ConnectionHandler>,
    var isApplicationActive: Boolean,
)

internal class SendbirdChatMain(
    val appId: String,
    val applicationStateHandler: ApplicationStateHandler,
    val networkReceiver: NetworkReceiver,
    val broadcaster: Broadcaster<ConnectionHandler>,
    val sendbirdContext: SendbirdContext,
    val eventDispatcher: EventDispatcher,
    val currentUserManager: CurrentUserManager,
    val commandFactory: CommandFactoryImpl,
    requestQueueProvider: RequestQueueProvider,
    apiClientProvider: ApiClientProvider,
    webSocketClientProvider: WebSocketClientProvider,
    private val dbProvider: DBProvider,
) {
    private val context = sendbirdContext.initParams.context
    val statCollector = StatCollectorManager(context).also { eventDispatcher.subscribe(it) }
    val apiClient = apiClientProvider.provide(context, "https://api-$appId.sendbird.com", statCollector)
    val requestQueue = requestQueueProvider.provide(context, apiClient, currentUserManager)
    val webSocketClient = webSocketClientProvider.provide(context)

    @Volatile
    var db: DB? = null
        private set

    /** Opens the local cache through the provider's DB. */
    fun initLocalCache(handler: DBInitHandler): DB =
        dbProvider.provide(sendbirdContext.initParams).open(context, handler).also { db = it }
}
