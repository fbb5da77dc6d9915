package com.sendbird.android.internal.stats

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.internal.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.stats.collector.DailyStatRepository
import com.sendbird.android.internal.stats.collector.DefaultStatRepository
import com.sendbird.android.internal.stats.collector.RealtimeStatRepository
import com.sendbird.android.internal.stats.collector.StatCollectorContract
import com.sendbird.android.internal.stats.collector.StatCollectorContractImpl
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.internal.utils.TaskQueue
import com.sendbird.android.internal.utils.isSDKStatsAllowed
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.shadow.com.google.gson.JsonObject
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gathers SDK stats into three collectors keyed by StatConfigType and uploads them only while
 * state is ENABLED; allowedStatTypes starts as every stat type listed in SDK_STATS_ATTRIBUTE_TABLE
 * until login info narrows it.
 */
internal class StatCollectorManager(
    context: Context,
    internal val allowedStatTypes: MutableSet<StatType> = SDK_STATS_ATTRIBUTE_TABLE.values.flatten().toMutableSet()
) : EventListener {
    /**
     * Single worker thread, so repository setup, appends, allowed-type rebuilds and state
     * notifications run one at a time in submission order.
     */
    private val worker = NamedExecutors.newSingleThreadExecutor("st-bw")

    private val statPrefs: StatPrefs by lazy { StatPrefs(context) }

    /**
     * The setter is synchronized, and collectors are notified only on a real change, so setting
     * ENABLED twice sends one notification.
     */
    @set:Synchronized
    internal var state: State = State.PENDING
        set(value) {
            val changed = field != value
            field = value

            if (changed) {
                notifyStateChanged(value)
            }
        }

    /**
     * Every collector calls back into onStatFlushed to do its upload, so the retry and state rules
     * below apply to all three alike.
     */
    private val collectors: Map<StatConfigType, StatCollectorContract> = mapOf(
        StatConfigType.DAILY to StatCollectorContractImpl(
            StatConfigType.DAILY, DailyStatRepository(context), this::onStatFlushed, true
        ),
        StatConfigType.DEFAULT to StatCollectorContractImpl(
            StatConfigType.DEFAULT, DefaultStatRepository(context), this::onStatFlushed
        ),
        StatConfigType.REALTIME to StatCollectorContractImpl(
            StatConfigType.REALTIME, RealtimeStatRepository(context), this::onStatFlushed
        )
    )

    /**
     * DAILY waits at least 24 hours (86400 seconds) between sends; DEFAULT and REALTIME start from
     * StatConfig defaults until login info merges in server values.
     */
    private val statConfigs: Map<StatConfigType, StatConfig> = mapOf(
        StatConfigType.DEFAULT to StatConfig(),
        StatConfigType.DAILY to StatConfig(minInterval = TimeUnit.HOURS.toSeconds(24)),
        StatConfigType.REALTIME to StatConfig()
    )

    /**
     * Counts consecutive failed uploads; it is reset on a successful upload and on each
     * initializeCollectorState.
     */
    internal var retryCount = AtomicInteger(0)

    init {
        worker.submitIfEnabled {
            collectors.forEach { (_, collector) -> collector.repository.initInBackground() }
        }
    }

    /**
     * Returns a future telling whether the stat was stored; it falls back to
     * TaskQueue.dummyFuture(false) when submitIfEnabled gives null.
     */
    internal fun append(stat: BaseStat): Future<Boolean> {
        Logger.dev("append(stat: $stat) state: $state")

        return worker.submitIfEnabled {
            Logger.dev("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
            // The type check runs on the worker, so it sees the set after any rebuild queued
            // earlier by initializeCollectorState.
            if (!allowedStatTypes.contains(stat.type)) return@submitIfEnabled false

            collectors[stat.type.statConfigType]?.let {
                val appended = it.appendStats(state, stat)
                Logger.dev("append to repo: ${it.repository.javaClass.simpleName}, appended: $appended")
                if (appended) {
                    // A successful append triggers a send attempt with fromAuth false and no
                    // delay; sendStatsIfPossible still returns early unless state is ENABLED.
                    sendStatsIfPossible(getStatConfigOrDefault(stat.type.statConfigType), it, false, 0L)
                }
                appended
            } ?: false
        } ?: TaskQueue.dummyFuture(false)
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        when (command) {
            is AuthenticatingCommand -> {
                state = State.PENDING
            }
            is AuthenticatedCommand -> {
                // Only an API-authenticated login carries login info here; it is applied first so
                // onAuthenticated checks the newly derived state.
                if (command is AuthenticatedByApiCommand) {
                    initializeCollectorState(command.loginInfo)
                }

                onAuthenticated()
            }
            is LogiEventCommand.Succeeded -> {
                initializeCollectorState(command.loginInfo)
            }
            is LogoutCommand -> {
                state = State.DISABLED
            }
        }

        // Called for every command, including ones this listener ignores.
        completionHandler()
    }

    internal fun onAuthenticated() {
        Logger.dev("onAuthenticated. state: $state")
        worker.submitIfEnabled {
            // The state is read on the worker, so a login that has not yet switched to ENABLED
            // sends nothing.
            if (state != State.ENABLED) return@submitIfEnabled

            collectors.keys.forEach {
                val statConfig = getStatConfigOrDefault(it)
                collectors[it]?.let { collector -> sendStatsIfPossible(statConfig, collector) }
            }
        }
    }

    private fun sendStatsIfPossible(
        statConfig: StatConfig,
        statCollector: StatCollectorContract,
        fromAuth: Boolean = true,
        delayMs: Long? = null
    ) {
        Logger.d(
            ">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs"
        )
        // PENDING, DISABLED and COLLECT_ONLY all skip sending; stats added by append stay in the
        // repositories.
        if (state != State.ENABLED) return

        // A copy of allowedStatTypes is passed so later changes on the worker do not alter the set
        // the collector uses.
        statCollector.tryToSendStats(statConfig, allowedStatTypes.toSet(), fromAuth, delayMs)
    }

    internal fun clearAll() {
        collectors.values.forEach { it.clearAll() }
    }

    internal fun destroy() {
        Logger.dev("destroy")
        // The worker is stopped before the collectors, so no queued task runs against a destroyed
        // collector.
        worker.shutdownNow()
        collectors.values.forEach { it.destroy() }
    }

    internal fun initializeCollectorState(loginInfo: LoginInfo) {
        with(loginInfo.appInfo) {
            // Order matters: when stats are not allowed for the attributes in use the result is
            // DISABLED even if upload is allowed; upload not allowed alone gives COLLECT_ONLY.
            state = when {
                !isSDKStatsAllowed(attributesInUse) -> State.DISABLED
                !allowSdkStatsUpload -> State.COLLECT_ONLY
                else -> State.ENABLED
            }

            retryCount.set(0)

            // The rebuild is queued on the worker, unlike the state change above, so appends
            // already queued are checked against the old set.
            worker.submitIfEnabled {
                allowedStatTypes.clear()

                // For example, if only one key of the table is in attributesInUse, only the stat
                // types listed under that key stay allowed.
                val types = attributesInUse.intersect(SDK_STATS_ATTRIBUTE_TABLE.keys)
                    .mapNotNull { SDK_STATS_ATTRIBUTE_TABLE[it] }
                    .flatten()

                allowedStatTypes.addAll(types)
                // Stored stats whose types are no longer allowed are dropped from every
                // repository.
                collectors.entries.forEach { entry -> entry.value.clearDisallowedStats(allowedStatTypes) }
            }
        }

        // A server config is merged only when the entry under the type's value is a StatConfig;
        // other entries leave the current config unchanged.
        statConfigs.keys.forEach { type ->
            if (loginInfo.statConfigs[type.value] is StatConfig) {
                statConfigs[type]?.mergeFromApi(loginInfo.statConfigs[type.value] as StatConfig)
            }
        }
    }

    private fun getStatConfigOrDefault(type: StatConfigType): StatConfig = statConfigs[type] ?: StatConfig()

    /**
     * Passing null for either hook clears a hook set by an earlier call.
     */
    @Synchronized
    internal fun setConfiguration(
        statConfigType: StatConfigType,
        statConfig: StatConfig,
        onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null,
        onAfterStatFlushed: ((SendbirdException) -> Unit)? = null
    ) {
        collectors[statConfigType]?.let {
            it.onBeforeStatsFlushed = onBeforeStatsFlushed
            it.onAfterStatFlushed = onAfterStatFlushed
        }
        statConfigs[statConfigType]?.mergeForTest(statConfig)
    }

    /**
     * Synchronized so two collectors cannot upload at the same time or race on retryCount.
     */
    @Synchronized
    private fun onStatFlushed(stats: List<BaseStat>): Response<JsonObject> {
        Logger.d(">> onStatFlushed() stats: ${stats.size}, retryCount: $retryCount")
        if (state != State.ENABLED) {
            return Response.Failure(
                SendbirdException(
                    "The upload request failed due to the state is not enabled",
                    800220
                )
            )
        }

        // After 21 consecutive failures retryCount is 21, so the next attempt switches to
        // COLLECT_ONLY and sends nothing.
        if (retryCount.get() > 20) {
            state = State.COLLECT_ONLY
            return Response.Failure(
                SendbirdException(
                    "The upload request failed due to the retry count being exceeded.",
                    800270
                )
            )
        }

        val request = UploadStatsRequest(
            statPrefs.getDeviceId(),
            stats.map { it.toJson() }
        )

        // When flushInterceptor is set its result replaces the network call; otherwise the call
        // blocks until the request queue answers.
        val response = flushInterceptor?.invoke(stats)
            ?: SendbirdChat.sendbirdChatMain.requestQueue.send(request).get()

        if (response is Response.Failure) {
            if (response.e.code == 403200) {
                // the server rejected the upload, so only keep collecting
                state = State.COLLECT_ONLY
            }
            // Every failure counts toward the limit, including a 403200 rejection.
            retryCount.incrementAndGet()
        } else {
            retryCount.set(0)
        }
        return response
    }

    /**
     * Runs on the worker so each collector sees the change after work already queued.
     */
    private fun notifyStateChanged(value: State) {
        worker.submitIfEnabled {
            collectors.forEach { (type, collector) ->
                collector.onStatStatusChanged(value, getStatConfigOrDefault(type))
            }
        }
    }

    @VisibleForTesting
    internal var flushInterceptor: ((List<BaseStat>) -> Response<JsonObject>)? = null

    @VisibleForTesting
    internal fun getStatCollector(statConfigType: StatConfigType): StatCollectorContract? = collectors[statConfigType]

    @VisibleForTesting
    internal fun getStatConfig(statConfigType: StatConfigType): StatConfig? = statConfigs[statConfigType]

    /**
     * PENDING lasts from authenticating until login info is applied; COLLECT_ONLY stores stats
     * without uploading; DISABLED is set on logout or when the attributes in use do not allow
     * stats.
     */
    enum class State {
        PENDING,
        ENABLED,
        DISABLED,
        COLLECT_ONLY,
    }
}
