/*
 * Reads the stored country list through LannoZoDatabase's country DAO, which is opened once per
 * repository instance.
 */
package com.lannozo.repository

import android.content.Context
import com.lannozo.database.LannoZoDatabase
import com.lannozo.login.CountryData

class CountryRepository(context: Context) : CountryRepositoryInterface {

    private var db: LannoZoDatabase = LannoZoDatabase(context)
    override fun getCountryData(): List<CountryData> {
        return db.loginCountryDao().getAllCountries()
    }

}
