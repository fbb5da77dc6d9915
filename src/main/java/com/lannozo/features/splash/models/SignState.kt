/*
 * Enumerates the UNSIGNED and SIGNED outcomes, plus LOADING while no outcome is known.
 */
package com.lannozo.features.splash.models

enum class SignState {
    UNSIGNED,
    SIGNED,
    LOADING
}
