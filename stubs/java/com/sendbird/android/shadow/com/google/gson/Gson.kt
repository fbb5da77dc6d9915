// Stand-in for the gson copy shaded into the Sendbird Chat SDK: hands on to the served gson 2.10.1.
package com.sendbird.android.shadow.com.google.gson

/**
 * Plain aliases, so shaded and unshaded gson types mix here; the SDK's relocated gson classes are
 * separate types.
 */
typealias JsonArray = com.google.gson.JsonArray
typealias JsonElement = com.google.gson.JsonElement
typealias JsonObject = com.google.gson.JsonObject
typealias JsonPrimitive = com.google.gson.JsonPrimitive

object JsonParser {
    @JvmStatic
    fun parseString(json: String): JsonElement = com.google.gson.JsonParser.parseString(json)
}
