// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.di): the provider types that the
// project's SendbirdChatMainProvider is built from.
package com.sendbird.android.internal.di

import android.content.Context
import com.sendbird.android.internal.caching.DB
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.network.SessionInterface
import com.sendbird.android.internal.network.client.ApiClient
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.params.InitParams

internal fun interface WebSocketClientProvider {
    fun provide(context: Context): WebSocketClientImpl
}

internal fun interface RequestQueueProvider {
    fun provide(context: Context, commandRouter: ApiClient, sessionInterface: SessionInterface): RequestQueue
}

internal fun interface ApiClientProvider {
    fun provide(context: Context, baseUrl: String, statsCollector: StatCollectorManager): ApiClient
}

internal fun interface DBProvider {
    fun provide(initParams: InitParams): DB
}
