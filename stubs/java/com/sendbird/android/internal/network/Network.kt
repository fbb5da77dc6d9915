// Stand-in for the Sendbird Chat SDK's network layer (com.sendbird.android.internal.network): there
// is no chat server to reach here, so every request is answered with a failure.
package com.sendbird.android.internal.network

import android.content.Context
import com.sendbird.android.internal.network.client.ApiClient
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.shadow.com.google.gson.JsonObject
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

internal interface SessionInterface {
    val sessionKey: String?
}

internal interface RequestQueue {
    fun send(request: ApiRequest): Future<Response<JsonObject>>
}

internal class RequestQueueImpl(
    val context: Context,
    private val commandRouter: ApiClient,
    private val sessionInterface: SessionInterface,
) : RequestQueue {
    override fun send(request: ApiRequest): Future<Response<JsonObject>> =
        CompletableFuture.supplyAsync { commandRouter.send(request, sessionInterface.sessionKey) }
}
