/*
 * Says whether an icon badge count went up or was reset.
 */
package com.lannozo.analytics.instrumentation

enum class IconBadgeUpdateType(val description: String) {
    INCREASE("Increase"),
    RESET("Reset")
}
