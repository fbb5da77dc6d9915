/*
 * Maps a mode string to a build variant, ignoring case.
 */
package com.lannozo.utils

enum class BuildMode {
    DEVELOPMENT,
    LOCAL,
    PRODUCTION,
    PRE_PRODUCTION;

    companion object {

        /**
         * Anything unmatched falls back to DEVELOPMENT, so "PreProduction" gives PRE_PRODUCTION
         * but "pre-production" gives DEVELOPMENT.
         */
        fun buildFor(mode: String): BuildMode {
            return when (mode.lowercase()) {
                "preproduction"  -> PRE_PRODUCTION
                "development"    -> DEVELOPMENT
                "local"          -> LOCAL
                "production"     -> PRODUCTION
                else -> DEVELOPMENT
            }
        }

    }
}
