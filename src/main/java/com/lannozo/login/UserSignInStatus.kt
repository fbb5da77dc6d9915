/*
 * Renaming a constant changes the stored name, so values saved earlier stop matching.
 */
package com.lannozo.login

/**
 * The user's sign-in state; its name is what shared preferences store and compare.
 */
enum class UserSignInStatus {
    SIGNIN,
    NOT_SIGNIN,
    REGISTERED
}
