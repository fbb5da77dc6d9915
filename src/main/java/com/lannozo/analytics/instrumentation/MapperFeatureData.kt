/*
 * Parses a JSON payload into FeatureData, building a fresh Gson instance on each call.
 */
package com.lannozo.analytics.instrumentation

import com.google.gson.Gson

object MapperFeatureData {

    fun convertTo(payload: String): FeatureData {
        val gson = Gson()
        return gson.fromJson(payload, FeatureData::class.java)
    }
}
