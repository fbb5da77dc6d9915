// Stand-in for the Sendbird Chat SDK's stat collectors (com.sendbird.android.internal.stats.collector):
// each keeps its stats in preferences and flushes them when its config allows.
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.google.gson.JsonParser
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatConfigType
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal open class StatRepository(context: Context, name: String) {
    private val prefs = context.getSharedPreferences("com.sendbird.sdk.stat.$name", Context.MODE_PRIVATE)
    val stats = mutableListOf<BaseStat>()
    var lastSentAt = 0L

    /** Loads the stats saved before this process started. */
    fun initInBackground() = synchronized(stats) {
        lastSentAt = prefs.getLong("last_sent_at", 0L)
        prefs.getStringSet("stats", emptySet())!!.mapNotNull { text ->
            val json = JsonParser.parseString(text).asJsonObject
            StatType.values().find { it.value == json["stat_type"].asString }?.let { BaseStat(it, json["ts"].asLong) }
        }.let { stats.addAll(it) }
    }

    fun save() = synchronized(stats) {
        prefs.edit().putStringSet("stats", stats.map { it.toJson().toString() }.toSet()).putLong("last_sent_at", lastSentAt).apply()
    }
}

internal class DailyStatRepository(context: Context) : StatRepository(context, "daily")
internal class DefaultStatRepository(context: Context) : StatRepository(context, "default")
internal class RealtimeStatRepository(context: Context) : StatRepository(context, "realtime")

internal interface StatCollectorContract {
    val repository: StatRepository
    var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)?
    var onAfterStatFlushed: ((SendbirdException) -> Unit)?
    fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean
    fun tryToSendStats(statConfig: StatConfig, allowedStatTypes: Set<StatType>, fromAuth: Boolean, delayMs: Long?)
    fun clearDisallowedStats(allowedStatTypes: Set<StatType>)
    fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig)
    fun clearAll()
    fun destroy()
}

internal class StatCollectorContractImpl(
    private val type: StatConfigType,
    override val repository: StatRepository,
    private val flush: (List<BaseStat>) -> Response<JsonObject>,
    private val sendOnlyOnAuth: Boolean = false,
) : StatCollectorContract {
    override var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null
    override var onAfterStatFlushed: ((SendbirdException) -> Unit)? = null

    override fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        if (state == StatCollectorManager.State.DISABLED || stat.type.statConfigType != type) return false
        synchronized(repository.stats) { repository.stats += stat }
        repository.save()
        return true
    }

    override fun tryToSendStats(statConfig: StatConfig, allowedStatTypes: Set<StatType>, fromAuth: Boolean, delayMs: Long?) {
        if (sendOnlyOnAuth && !fromAuth) return
        val now = System.currentTimeMillis()
        val stats = synchronized(repository.stats) { repository.stats.filter { it.type in allowedStatTypes } }
        if (stats.isEmpty() || (stats.size < statConfig.minStatCount && now - repository.lastSentAt < statConfig.minInterval * 1000)) return
        delayMs?.takeIf { it > 0 }?.let { Thread.sleep(it) }
        onBeforeStatsFlushed?.invoke(stats)
        when (val response = flush(stats)) {
            is Response.Failure -> onAfterStatFlushed?.invoke(response.e)
            is Response.Success -> {
                synchronized(repository.stats) { repository.stats.removeAll(stats) }
                repository.lastSentAt = now
                repository.save()
            }
        }
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(repository.stats) { repository.stats.removeAll { it.type !in allowedStatTypes } }
        repository.save()
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        if (state == StatCollectorManager.State.DISABLED) clearAll()
    }

    override fun clearAll() {
        synchronized(repository.stats) { repository.stats.clear() }
        repository.save()
    }

    override fun destroy() {
        onBeforeStatsFlushed = null
        onAfterStatFlushed = null
    }
}
