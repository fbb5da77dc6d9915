/*
 * Runs the login-country DAO of a LannoZoDatabase on a worker thread. Inserting a country whose
 * code is already stored must replace that row. Reads must come back ordered by name, and
 * deleteAllCountries must empty the table.
 */
package com.lannozo.login

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.lannozo.database.LannoZoDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginCountryDaoTest {

    @Test
    fun countriesAreStoredInOneTableReplacedByCodeAndReadByName() {
        val dao = LannoZoDatabase(RuntimeEnvironment.getApplication()).loginCountryDao()
        // Room refuses queries on the main thread.
        val read = Executors.newSingleThreadExecutor().submit<List<CountryData>> {
            dao.deleteAllCountries()
            // MX then AR are inserted, and MX again with a new flag; the read after that must give
            // Argentina before Mexico, with Mexico carrying "mx2.png".
            dao.insertAll(listOf(CountryData("MX", "52", "mx.png", "Mexico"), CountryData("AR", "54", "ar.png", "Argentina")))
            dao.insertAll(listOf(CountryData("MX", "52", "mx2.png", "Mexico")))
            val countries = dao.getAllCountries()
            dao.deleteAllCountries()
            // The read after the second delete is empty, so read holds only the two rows from the
            // first read.
            countries + dao.getAllCountries()
        }.get()

        assertEquals(listOf("Argentina", "Mexico"), read.map { it.name })
        assertEquals("mx2.png", read[1].flagUrl)
    }
}
