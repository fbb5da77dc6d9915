/*
 * Chooses which path checks a typed code and which resend timer runs.
 */
package com.lannozo.login

/**
 * How the validation code reaches the user: not asked yet, by SMS, or by a voice call.
 */
enum class PhoneValidationType {
    NONE,
    SMS,
    TEXT_TO_SPEECH
}
