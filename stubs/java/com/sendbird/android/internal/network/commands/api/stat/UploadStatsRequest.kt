// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.network.commands.api.stat).
package com.sendbird.android.internal.network.commands.api.stat

import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal class UploadStatsRequest(deviceId: String, stats: List<JsonObject>) : ApiRequest {
    override val url = "/v3/sdk/statistics"
    override val body = JsonObject().apply {
        addProperty("device_id", deviceId)
        add("log_entries", JsonArray().apply { stats.forEach { add(it) } })
    }
}
