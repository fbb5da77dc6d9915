package com.lannozo.login

import java.io.Serializable

/**
 * A phone number split into its country code and national number. Sent as the body of the login
 * calls and passed between screens as a navigation argument.
 */
data class PhoneData(
    val phoneCountryCode: String?,
    val phone: String?
) : Serializable
