/*
 * Static entry points, callable from Java through @JvmStatic, that turn analytics calls into New
 * Relic custom events. Each track method picks one of four event types and pairs its arguments
 * with fixed attribute keys. All of them funnel into record, which drops null or empty values and
 * hands the rest to NewRelic.recordCustomEvent. setUserId passes the id straight to the agent,
 * unfiltered.
 */
package com.lannozo.newRelic

import com.newrelic.agent.android.NewRelic

/**
 * Records the app's analytics events as New Relic custom events. Empty or null values are left
 * out of the attributes.
 */
class NewRelicManager {

    /**
     * Event type names passed as the first argument of recordCustomEvent. Both trackCustomEvent
     * overloads use CUSTOM_EVENT, so their different attribute sets end up under one event type.
     */
    companion object {
        const val APP_SCREEN_EVENT = "AppScreenEvent"
        const val APP_SCREEN_ERROR_EVENT = "AppScreenErrorEvent"
        const val CUSTOM_EVENT = "CustomEvent"
        const val USER_DATA_EVENT = "UserDataEvent"

        @JvmStatic
        fun setUserId(userId: String?) {
            NewRelic.setUserId(userId)
        }

        @JvmStatic
        fun trackAppScreenCustomEvent(action: String?, origin: String?) {
            record(APP_SCREEN_EVENT, "action" to action, "origin" to origin)
        }

        @JvmStatic
        fun trackAppScreenErrorCustomEvent(
            errName: String?,
            errOrigin: String?,
            errDescription: String?,
            errRequest: String?,
            errFBTokenFunction: String?
        ) {
            record(
                APP_SCREEN_ERROR_EVENT,
                "errName" to errName,
                "errOrigin" to errOrigin,
                "errDescription" to errDescription,
                "errRequest" to errRequest,
                "errFBTokenFunction" to errFBTokenFunction
            )
        }

        @JvmStatic
        fun trackCustomEvent(action: String?, status: String?) {
            record(CUSTOM_EVENT, "action" to action, "status" to status)
        }

        @JvmStatic
        fun trackCustomEvent(
            provider: String?,
            action: String?,
            error: String?,
            category: String?,
            label: String?
        ) {
            record(
                CUSTOM_EVENT,
                "provider" to provider,
                "action" to action,
                "error" to error,
                "category" to category,
                "label" to label
            )
        }

        /**
         * userId is a primitive Long, so record never drops it: even 0 becomes the non-empty text
         * "0" and is sent.
         */
        @JvmStatic
        fun trackAppUserDataEvent(
            name: String?,
            origin: String?,
            userId: Long,
            uuid: String?,
            phone: String?,
            phoneCountryCode: String?,
            countryCode: String?
        ) {
            record(
                USER_DATA_EVENT,
                "name" to name,
                "origin" to origin,
                "userId" to userId,
                "uuid" to uuid,
                "phone" to phone,
                "phoneCountryCode" to phoneCountryCode,
                "countryCode" to countryCode
            )
        }

        /**
         * Builds a fresh map on every call, so no attributes leak between events. If one key were
         * passed twice, the later non-empty value would overwrite the earlier one.
         */
        private fun record(eventType: String, vararg attributes: Pair<String, Any?>) {
            val map = HashMap<String, Any>()
            for ((key, value) in attributes) {
                // Emptiness is judged on toString(). For example, action "open" with origin ""
                // sends only {action=open}. A value of " " still passes because it is not empty.
                if (value != null && value.toString().isNotEmpty()) {
                    map[key] = value
                }
            }
            // The event is recorded even when every attribute was dropped; it is then sent with an
            // empty map.
            NewRelic.recordCustomEvent(eventType, map)
        }
    }
}
