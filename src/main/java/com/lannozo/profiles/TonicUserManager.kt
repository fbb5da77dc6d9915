/*
 * The fetch asks UserService for the user id kept in shared preferences. A non-null result is
 * written to Realm through UserRepository before it is returned. A null result is returned without
 * touching the database.
 */
package com.lannozo.profiles

import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.dtos.UserDto
import com.lannozo.main.TonicApplication
import com.lannozo.services.UserService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the signed-in user's latest data from the API and stores it locally. Callers that ask
 * while a sync runs share it; clearJob lets the next call start a new one.
 */
object TonicUserManager {

    private var job: Deferred<UserDto?>? = null

    suspend fun syncUserData(): UserDto? = coroutineScope {
        // This is the only place job is set, and nothing here resets it. After the first sync
        // finishes, later calls get that same finished result, with no new request, until clearJob
        // is called.
        val running = job ?: async { fetchAndStore() }.also { job = it }
        running.await()
    }

    fun clearJob() {
        job = null
    }

    private suspend fun fetchAndStore(): UserDto? {
        val user = UserService().retrieveUserLastInfo(TonicApplication.getUserIdFromSharedPreferences())
        if (user != null) {
            UserRepository().updateUser(TonicApplication.getRealm(), user)
        }
        return user
    }
}
