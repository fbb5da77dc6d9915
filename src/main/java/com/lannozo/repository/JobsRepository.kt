/*
 * Reads and updates the jobs badge through the API. Each call builds a JWT authorization header
 * from the application's current id token, so a new token is used without rebuilding the
 * repository.
 */
package com.lannozo.repository

import com.lannozo.main.TonicApplication
import com.lannozo.services.ServiceGenerator
import com.lannozo.services.TonicApiInterface

class JobsRepository {

	suspend fun syncBadges(): Boolean {
		val authHeader = "JWT ${TonicApplication.getIdToken()}"
		val tai = ServiceGenerator.createService(TonicApiInterface::class.java)
		val result = tai.getJobsBadge(authHeader)
		// Only the badge's active flag is returned.
		return result.active
	}

	suspend fun updateJobsBadge() {
		val authHeader = "JWT ${TonicApplication.getIdToken()}"
		val tai = ServiceGenerator.createService(TonicApiInterface::class.java)
		tai.updateJobsBadge(authHeader)
	}
}
