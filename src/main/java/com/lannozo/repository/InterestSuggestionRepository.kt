/*
 * Fulfils the suggestion contract by passing both ids unchanged to an API service created anew on
 * each call, and returns its list without caching.
 */
package com.lannozo.repository

import com.lannozo.dtos.UserInterestDto
import com.lannozo.services.ServiceGenerator
import com.lannozo.services.TonicApiInterface

class InterestSuggestionRepository : InterestSuggestionContract {
	override suspend fun getInterestSuggestion(professionId: Int, specialtyId: Int): List<UserInterestDto> {
		return ServiceGenerator.createService(TonicApiInterface::class.java).getInterestSuggestions(professionId, specialtyId)
	}

}
