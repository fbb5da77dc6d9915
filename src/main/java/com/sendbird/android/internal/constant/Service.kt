/*
 * Lists services, each pairing a string value with an integer weight.
 */
package com.sendbird.android.internal.constant

internal enum class Service(val value: String, val weight: Int) {
    Chat("chat", 1000),
    Feed("feed", 900),
    ChatApi("chat_api", 900);

    companion object {
        internal val all = Service.values().toList()

        /**
         * Matches the value while ignoring case, so "CHAT" yields Chat. A string that matches no
         * service yields null.
         */
        fun from(value: String): Service? {
            return values().find {
                it.value.equals(value, ignoreCase = true)
            }
        }
    }
}
