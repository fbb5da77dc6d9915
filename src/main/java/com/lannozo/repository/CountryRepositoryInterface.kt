/*
 * Abstracts where the list of CountryData records comes from.
 */
package com.lannozo.repository

import com.lannozo.login.CountryData

interface CountryRepositoryInterface {

    fun getCountryData():List<CountryData>
}
