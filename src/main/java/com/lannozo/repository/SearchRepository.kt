/*
 * Runs global searches through the API and keeps recent search hits in shared preferences under
 * one fixed key. search builds a filter map and leaves out each optional filter that is blank or
 * zero; the save and get pair read and write the same key.
 */
package com.lannozo.repository

import com.lannozo.database.TonicSharedPreferences
import com.lannozo.dtos.SearchHitsDto
import com.lannozo.dtos.SearchResultDto
import com.lannozo.main.TonicApplication
import com.lannozo.services.ServiceGenerator
import com.lannozo.services.TonicApiInterface

class SearchRepository {
	private val RECENT_SEARCH_RESULTS = "RECENT_SEARCH_RESULTS"

	suspend fun search(queryValue: String, section: String, license: String, professionId: Int, specialtyId: Int): SearchResultDto {
		val tai = ServiceGenerator.createService(TonicApiInterface::class.java)
		val map = mutableMapOf<String, Any>()
		map["query"] = queryValue
		// Blank strings and zero ids mean no filter: professionId 0 with specialtyId 12 sends only
		// available_specialties=[12].
		if (!section.isBlank()) map["section"] = section
		// Each filter is sent as a one-element array, not as a bare value.
		if (!license.isBlank()) map["available_medical_licenses"] = arrayOf(license)
		if (specialtyId != 0) map["available_specialties"] = arrayOf(specialtyId)
		if (professionId != 0) map["available_profession"] = arrayOf(professionId)
		map["hitsPerPage"] = 500

		// The non-null assertion throws a NullPointerException if the service returns null.
		return tai.globalSearch(map)!!
	}

	fun saveRecentSearches(recentSearches: MutableList<SearchHitsDto>) {
		TonicSharedPreferences.setRecentSearch(TonicApplication.getTonicApplication()!!, recentSearches, RECENT_SEARCH_RESULTS)
	}

	fun getRecentSearches(): MutableList<SearchHitsDto> {
		// If the stored value comes back null, an empty mutable list is returned, so callers can
		// append to it directly.
		return (TonicSharedPreferences.getRecentSearch(TonicApplication.getTonicApplication()!!, RECENT_SEARCH_RESULTS) as MutableList<SearchHitsDto>?)
			?: mutableListOf()
	}
}
