/*
 * Defines the default factories that SendbirdChatMainProvider falls back on. The socket, request
 * queue and API client factories each construct their Impl class from the given arguments
 * unchanged. The database factory picks an encrypted or plain store based on the init params. The
 * JvmName keeps these top-level values in a class named SendbirdChatMainProviderKt.
 */
@file:JvmName("SendbirdChatMainProviderKt")

package com.sendbird.android.internal.di

import com.sendbird.android.internal.caching.PlainDB
import com.sendbird.android.internal.caching.SqlcipherDB
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.network.client.ApiClientImpl
import com.sendbird.android.internal.network.ws.WebSocketClientImpl
import com.sendbird.android.internal.utils.LineTimeLogger

internal val defaultWebSocketClientProvider = WebSocketClientProvider { context ->
    return@WebSocketClientProvider WebSocketClientImpl(context)
}

internal val defaultRequestQueueProvider = RequestQueueProvider { context, commandRouter, sessionInterface ->
    return@RequestQueueProvider RequestQueueImpl(context, commandRouter, sessionInterface)
}

internal val defaultApiClientProvider = ApiClientProvider { context, baseUrl, statsCollector ->
    return@ApiClientProvider ApiClientImpl(context, baseUrl, statsCollector)
}

internal val defaultDbProvider = DBProvider { initParams ->
    val sqlcipherConfig = initParams.localCacheConfig.sqlCipherConfig

    // A non-null sqlCipherConfig selects the encrypted database. Otherwise a PlainDB is returned.
    return@DBProvider if (sqlcipherConfig != null) {
        Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher")
        // The native library is loaded before SqlcipherDB is built. If the library is missing,
        // loadLibrary throws UnsatisfiedLinkError and no database is returned.
        System.loadLibrary("sqlcipher")
        LineTimeLogger.add("scm2")
        SqlcipherDB(sqlcipherConfig.password, sqlcipherConfig.licenseCode)
    } else {
        Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db")
        PlainDB()
    }
}
