/*
 * Declares the three phone-verification calls, each returning a Single that carries the server's
 * result or an error.
 */
package com.lannozo.repository

import io.reactivex.Single

interface AuthExternalVerificationRepositoryContract {
    fun start(phoneCode: String, phoneNumber: String, verificationType: String): Single<Boolean>
    fun verifyStatus(phoneCode: String, phoneNumber: String): Single<Boolean>
    fun validateExternalCode(phoneCode: String, phoneNumber: String, code: String): Single<String>
}
