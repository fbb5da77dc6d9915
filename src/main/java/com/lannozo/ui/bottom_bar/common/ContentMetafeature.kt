/*
 * Marker strings matched against content metaFeature to find the Dr. Tonic item.
 */
package com.lannozo.ui.bottom_bar.common

enum class ContentMetafeature(val value: String) {
    DR_TONIC("drtonic"),
    JOBS("jobs"),
    TONICAI("tonicai"),
    TONIC_AI("tonic_ai")
}
