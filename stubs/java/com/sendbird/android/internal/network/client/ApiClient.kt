// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.network.client): no chat server
// can be had, so a request fails with the SDK's "network error" code.
package com.sendbird.android.internal.network.client

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal interface ApiClient {
    fun send(request: ApiRequest, sessionKey: String?): Response<JsonObject>
}

internal class ApiClientImpl(val context: Context, val baseUrl: String, val statsCollector: StatCollectorManager) : ApiClient {
    override fun send(request: ApiRequest, sessionKey: String?): Response<JsonObject> =
        Response.Failure(SendbirdException("No chat server for ${baseUrl + request.url}", 800190))
}
