// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.utils): results, executors and
// the shaded-gson helpers the project's files call.
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}

sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    data class Failure(val e: SendbirdException) : Response<Nothing>()
}

internal object TaskQueue {
    fun <T> dummyFuture(value: T): Future<T> = CompletableFuture.completedFuture(value)
}

/** Submits the task unless the executor was shut down; null when it was. */
internal fun <T> ExecutorService.submitIfEnabled(task: () -> T): Future<T>? =
    if (isShutdown) null else try {
        submit(Callable { task() })
    } catch (e: RejectedExecutionException) {
        null
    }

internal class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger(0)
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "$prefix-${count.incrementAndGet()}")
}

internal class CancelableExecutorService(executor: ExecutorService) : ExecutorService by executor {
    companion object {
        fun newSingleThreadExecutor(threadNamePrefix: String) =
            CancelableExecutorService(Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix)))
    }
}

/** Which stats each app attribute lets the SDK collect. */
internal val SDK_STATS_ATTRIBUTE_TABLE: Map<String, List<StatType>> = mapOf(
    "allow_sdk_request_log_publish" to listOf(StatType.API_RESULT, StatType.WEBSOCKET_CONNECT),
    "allow_sdk_feature_local_cache_log_publish" to listOf(StatType.FEATURE_LOCAL_CACHE),
    "allow_sdk_noti_stats_log_publish" to listOf(StatType.NOTIFICATION_STATS),
)

internal fun isSDKStatsAllowed(attributesInUse: Set<String>): Boolean =
    attributesInUse.any { it in SDK_STATS_ATTRIBUTE_TABLE }

private inline fun <T> JsonElement.primitiveOrNull(read: JsonElement.() -> T): T? =
    if (isJsonPrimitive) try { read() } catch (e: RuntimeException) { null } else null

internal fun JsonElement.toIntOrNull(): Int? = primitiveOrNull { if (asJsonPrimitive.isNumber) asInt else asString.toInt() }
internal fun JsonElement.toLongOrNull(): Long? = primitiveOrNull { if (asJsonPrimitive.isNumber) asLong else asString.toLong() }
internal fun JsonElement.toStringOrNull(): String? = primitiveOrNull { asString }
internal fun JsonElement.toBooleanOrNull(): Boolean? = primitiveOrNull { asString.toBooleanStrictOrNull() }
internal fun JsonElement.toCharOrNull(): Char? = primitiveOrNull { asString.singleOrNull() }
internal fun JsonElement.toJsonObjectOrNull(): JsonObject? = if (isJsonObject) asJsonObject else null
internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> = entrySet().associate { it.key to it.value }
