/*
 * Enumerates the ROOTED and NORMAL outcomes, plus LOADING while no outcome is known.
 */
package com.lannozo.features.splash.models

enum class RootState {
    ROOTED,
    NORMAL,
    LOADING
}
