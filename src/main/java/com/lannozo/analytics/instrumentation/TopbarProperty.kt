/*
 * Names top-bar destinations, each paired with a readable label.
 */
package com.lannozo.analytics.instrumentation

enum class TopbarProperty(val description: String) {
    UPDATES("Updates"),
    MESSAGING("Messaging"),
    COMMUNITY("Community")
}
