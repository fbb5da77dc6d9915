/*
 * Records named timestamps in insertion order and reports elapsed times between them; the shared
 * map is touched only inside synchronized methods.
 */
package com.sendbird.android.internal.utils

internal object LineTimeLogger {
    private val times: LinkedHashMap<String, Long> = linkedMapOf()

    @Synchronized
    internal fun toList(): List<Triple<String, Long, Long>> {
        val list = times.toList()
        return list.mapIndexed { index, pair ->
            val previous = list.getOrNull(index - 1)
            // The third value is the gap to the previous entry, 0 for the first: adds at 100 and
            // 130 give 0 and 30. Re-adding a key updates its time but keeps its first position.
            Triple(pair.first, pair.second, previous?.let { pair.second - it.second } ?: 0L)
        }
    }
    @Synchronized
    internal fun toOutput(): String = toList().joinToString("\n") { it.toString() }

    internal fun totalInitElapsedTime(): Long =
        toList().takeWhile { it.first != "INIT_FINISHED" }.sumOf { it.third }

    @Synchronized
    internal fun totalElapsedTime(): Long = toList().sumOf { it.third }

    @Synchronized
    internal fun mainCreationTime(): Long {
        // Span from the earliest to the latest scm-prefixed timestamp; 0 when none match.
        return toList()
            .filter { it.first.startsWith("scm") }
            .sortedBy { it.second }
            .let {
                (it.lastOrNull()?.second ?: 0) - (it.firstOrNull()?.second ?: 0)
            }
    }

    @Synchronized
    internal fun initMethodTime(): Long {
        return toList()
            .filter { it.first.startsWith("chat_init") }
            .sortedBy { it.second }
            .let {
                (it.lastOrNull()?.second ?: 0) - (it.firstOrNull()?.second ?: 0)
            }
    }

    @Synchronized
    internal fun add(key: String) {
        times[key] = System.currentTimeMillis()
    }

    @Synchronized
    internal fun clear() {
        times.clear()
    }
}
