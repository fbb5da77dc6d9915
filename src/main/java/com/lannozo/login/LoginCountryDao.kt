package com.lannozo.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LoginCountryDao {

    @Query("DELETE FROM login_countries")
    fun deleteAllCountries()

    /**
     * REPLACE overwrites rows whose primary key matches instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<CountryData>)

    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM login_countries")
    fun getAllCountries(): List<CountryData>
}
