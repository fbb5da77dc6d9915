/*
 * Holds menu-name constants for analytics, including a NONE placeholder.
 */
package com.lannozo.analytics.instrumentation

object AppMenu {
    const val MAIN_MENU = "Main menu"
    const val NONE = ""
}
