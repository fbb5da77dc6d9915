/*
 * Declares token renewal in two forms: a Single of the token string, and a suspend call returning
 * the nullable token DTO.
 */
package com.lannozo.repository

import com.lannozo.dtos.FirebaseIdTokenDto
import io.reactivex.Single

interface AuthRepositoryContract {
    fun renewToken(): Single<String>

    suspend fun renewTokenWithCoroutine(): FirebaseIdTokenDto?
}
