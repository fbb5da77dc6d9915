/*
 * Converts Gson JsonArray values to and from Kotlin collections. The to*List functions walk the
 * array in order and keep only elements that their matching *OrNull conversion turns into a value,
 * so unconvertible elements are dropped instead of failing. Collection.toJsonArray likewise skips
 * unsupported entry types.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser

/**
 * Appends into destination and returns that same list, so a caller-supplied list keeps its earlier
 * contents; the default makes a fresh list per call.
 */
internal fun JsonArray.toIntList(destination: MutableList<Int> = mutableListOf()): List<Int> {
    return destination.also {
        this.forEach {
            it.toIntOrNull()?.let { destination.add(it) }
        }
    }
}

internal fun JsonArray.toLongList(destination: MutableList<Long> = mutableListOf()): List<Long> {
    return destination.also {
        this.forEach {
            it.toLongOrNull()?.let { destination.add(it) }
        }
    }
}

internal fun JsonArray.toStringList(destination: MutableList<String> = mutableListOf()): List<String> {
    return destination.also {
        this.forEach {
            it.toStringOrNull()?.let { destination.add(it) }
        }
    }
}

internal fun JsonArray.toBooleanList(destination: MutableList<Boolean> = mutableListOf()): List<Boolean> {
    return destination.also {
        this.forEach {
            it.toBooleanOrNull()?.let { destination.add(it) }
        }
    }
}

internal fun JsonArray.toCharList(destination: MutableList<Char> = mutableListOf()): List<Char> {
    return destination.also {
        this.forEach {
            it.toCharOrNull()?.let { destination.add(it) }
        }
    }
}

internal fun JsonArray.toJsonObjectList(destination: MutableList<JsonObject> = mutableListOf()): List<JsonObject> {
    return destination.also {
        this.forEach {
            it.toJsonObjectOrNull()?.let { destination.add(it) }
        }
    }
}

/**
 * Only Char, String, Number, Boolean and JsonElement entries are added; null and other types, such
 * as nested lists or maps, are skipped, so the array can be shorter than the collection.
 */
internal fun Collection<*>.toJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    for (entry in this) {
        when (entry) {
            is Char -> jsonArray.add(entry)
            is String -> jsonArray.add(entry)
            is Number -> jsonArray.add(entry)
            is Boolean -> jsonArray.add(entry)
            is JsonElement -> jsonArray.add(entry)
            else -> {}
        }
    }
    return jsonArray
}

public fun JsonArray.isNotEmpty(): Boolean {
    return !this.isEmpty
}

public fun String.parseAsJsonArray(): JsonArray? =
    try {
        // asJsonArray throws when the parsed root is not an array, so an object or primitive
        // yields null, as malformed text does.
        JsonParser.parseString(this).asJsonArray
    } catch (e: Exception) {
        null
    }

public fun JsonArray.toJsonObjectMapList(): List<Map<String, String>> =
    this.filterIsInstance<JsonObject>().map {
        // Primitives become their plain string, while objects, arrays and JSON null use toString,
        // e.g. {"a":1,"b":[2]} gives a=1 and b=[2].
        it.toJsonElementMap().mapValues { (_, value) -> if (value.isJsonPrimitive) value.asString else value.toString() }
    }
