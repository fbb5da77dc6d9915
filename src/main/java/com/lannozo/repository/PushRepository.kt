/*
 * Sends a push token to the backend through UserService and records a successful send in shared
 * preferences.
 */
package com.lannozo.repository

import com.lannozo.database.TonicSharedPreferences
import com.lannozo.services.UserService

class PushRepository {

	private val push_token_backend = "PUSH_TOKEN_BACKEND"

	suspend fun sendPushTokenToServer(userId: String, pushToken: String) {
		val userService = UserService()
		val result = userService.sendPushToken(userId, pushToken)

		// The flag is written only on success; a false result leaves any stored value as it was.
		if (result) {
			TonicSharedPreferences.saveBoolean(push_token_backend, true)
		}
	}
}
