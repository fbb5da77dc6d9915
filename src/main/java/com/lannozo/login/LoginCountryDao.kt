/*
 * Room queries for the countryData table: deleting every row, inserting rows in bulk and reading
 * all rows sorted by name.
 */
package com.lannozo.login

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LoginCountryDao {

    @Query("DELETE FROM countryData")
    fun deleteAllCountries()

    /**
     * A row whose code already exists is replaced, so inserting the same list twice does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<CountryData>)

    @Query("SELECT * FROM countryData ORDER BY name ASC")
    fun getAllCountries(): List<CountryData>
}
