/*
 * Enumerates the bottom bar tabs, each with a display description for analytics.
 */
package com.lannozo.analytics.instrumentation

enum class BottomBarItems(val description: String) {
    UPDATES("Updates"),
    COMMUNITY("Community"),
    DR_TONIC("Dr. Tonic"),
    TONIC_AI("Tonic AI"),
    JOBS("Jobs")
}
