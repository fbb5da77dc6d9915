/*
 * Reads typed values out of the user configuration saved by RemoteConfigsManager. Each getter
 * loads the saved configurations, finds the first entry whose param matches a fixed key, and
 * parses its value text as JSON into the requested type through the New Relic instrumented Gson
 * call. A missing configuration, missing key or null value yields null, and the saved configs are
 * reloaded on every call.
 */
package com.lannozo.configs

import android.content.Context
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

class Configs(val manager: RemoteConfigsManager) {

    /**
     * Config param keys, matched exactly against each entry's param.
     */
    private companion object {
        val sendbirdKey = "sendbird_key"
        val community = "community"
        val messaging = "messaging"
        val userType = "user_type"
    }

    fun retrieveSendBirdApi(context: Context): String? {
        return manager.retrieveSavedUserConfigs(context)?.configurations
            ?.find { it.param == sendbirdKey }?.value?.let {
                GsonInstrumentation.fromJson(Gson(), it, String::class.java)
            }
    }

    fun retrieveMessaging(context: Context): RemoteconfigsSection? {
        return manager.retrieveSavedUserConfigs(context)?.configurations
            ?.find { it.param == messaging }?.value?.let {
                GsonInstrumentation.fromJson(Gson(), it, RemoteconfigsSection::class.java)
            }
    }

    fun retrieveCommunity(context: Context): RemoteconfigsSection? {
        return manager.retrieveSavedUserConfigs(context)?.configurations
            ?.find { it.param == community }?.value?.let {
                GsonInstrumentation.fromJson(Gson(), it, RemoteconfigsSection::class.java)
            }
    }

    fun retrieveUserType(context: Context): RemoteconfigsUserType? {
        return this.manager.retrieveSavedUserConfigs(context)?.configurations
            ?.find { it.param == userType }?.value?.let {
                GsonInstrumentation.fromJson(Gson(), it, RemoteconfigsUserType::class.java)
            }
    }

    /**
     * Generic form of the four getters; reified T lets T::class.java be passed to the parser.
     */
    private inline fun <reified T> retrieve(key: String, context: Context): T? {
        return manager.retrieveSavedUserConfigs(context)?.configurations
            ?.find { it.param == key }?.value?.let {
                GsonInstrumentation.fromJson(Gson(), it, T::class.java)
            }
    }


}
