package com.lannozo.login

import com.lannozo.dtos.UserKeysDto

/**
 * What the second login step sends: the phone, the device identifier and the device keys.
 */
data class ValidationData(
    val phoneCountryCode: String,
    val phone: String,
    val identifier: String,
    val userAndKeyDto: UserKeysDto
)
