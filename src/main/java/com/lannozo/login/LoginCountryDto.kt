package com.lannozo.login

/**
 * The login country entity of the Room database is CountryData (table countryData).
 */
typealias LoginCountryDto = CountryData
