/*
 * Declares a suspend lookup of interest suggestions for a profession and specialty.
 */
package com.lannozo.repository

import com.lannozo.dtos.UserInterestDto

interface InterestSuggestionContract {
	suspend fun getInterestSuggestion(professionId: Int, specialtyId: Int) : List<UserInterestDto>
}
