/*
 * Enumerates two app review features, each carrying a lowercase text description.
 */
package com.lannozo.appreview

enum class AppReviewFeature(val description: String) {
    PROMPT("prompt"),
    SIDE_BAR("side_bar")
}
