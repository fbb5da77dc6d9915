// Stand-in for the Sendbird Chat SDK's usage statistics (com.sendbird.android.internal.stats).
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.shadow.com.google.gson.JsonObject
import java.util.UUID

internal enum class StatConfigType(val value: String) { DAILY("daily"), DEFAULT("default"), REALTIME("realtime") }

internal enum class StatType(val value: String, val statConfigType: StatConfigType) {
    API_RESULT("api:result", StatConfigType.DEFAULT),
    WEBSOCKET_CONNECT("ws:connect", StatConfigType.DEFAULT),
    FEATURE_LOCAL_CACHE("feature:local_cache", StatConfigType.DAILY),
    NOTIFICATION_STATS("noti:stats", StatConfigType.REALTIME),
}

internal open class BaseStat(val type: StatType, val timestamp: Long = System.currentTimeMillis()) {
    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
    }
}

/** When stats are sent: at least minStatCount of them, at most every minInterval seconds. */
internal class StatConfig(var minStatCount: Int = 100, var minInterval: Long = 3 * 60 * 60L) {
    fun mergeFromApi(other: StatConfig) {
        minStatCount = other.minStatCount
        minInterval = other.minInterval
    }

    fun mergeForTest(other: StatConfig) = mergeFromApi(other)

    override fun toString() = "StatConfig(minStatCount=$minStatCount, minInterval=$minInterval)"
}

internal class StatPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("com.sendbird.sdk.stat", Context.MODE_PRIVATE)

    /** A random id made once per install. */
    fun getDeviceId(): String = prefs.getString("device_id", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
}
