/*
 * Names the feature areas that analytics events belong to, each with a display description.
 */
package com.lannozo.analytics.instrumentation

enum class AppFeature(val description: String) {

    SIDEBAR("Sidebar"),
    INAPPREVIEWS("Inapp Reviews"),
    TOPBAR("Topbar"),
    ICONBADGE("Icon Badge"),
    SETTINGS("Settings"),
    GLOBALSEARCH("Global Search"),
    CHAT("Chat"),
    BOTTOM_BAR("Bottombar"),
    DEEPLINKS("Deeplinks")
}
