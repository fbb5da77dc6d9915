/*
 * Puts the ROOTED, SIGNIN and SIGNED outcomes and a LOADING value in one enum.
 */
package com.lannozo.features.splash.models

enum class SplashConstraintState {
    ROOTED,
    SIGNIN,
    SIGNED,
    LOADING
}
