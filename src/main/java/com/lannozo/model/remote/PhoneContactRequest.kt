package com.lannozo.model.remote

/**
 * One phone number in the body of POST v1/users/contacts.
 */
data class PhoneContactRequest(val phone: String)
