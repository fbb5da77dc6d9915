/*
 * Adds, updates, filters and clears users through the realm and user repository that
 * TonicApplication provides. After the updateUser call, user 7 must carry the new last name. User
 * 9 has no country code and must not be stored. Filtering by "ANA" must return users 7 and 8.
 */
package com.lannozo.database.repository.impl

import com.lannozo.dtos.CountryDto
import com.lannozo.dtos.UserDto
import com.lannozo.main.TonicApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user kept in Realm by the app's own set-up (TonicApplication) and repository. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    /**
     * countryCode defaults to "ES"; passing null builds a country with no code.
     */
    private fun user(id: Long, first: String, last: String, countryCode: String? = "ES") = UserDto().apply {
        setId(id)
        firstName = first
        lastName = last
        country = CountryDto().apply { code = countryCode }
    }

    @Test
    fun savedUserIsFoundUpdatedByIdFilteredAndRemoved() {
        val realm = TonicApplication.getRealm()
        val repository = TonicApplication.getUserRepository()

        repository.addUser(realm, user(7L, "Ana", "Ruiz"))
        repository.updateUser(realm, user(7L, "Ana", "Gil"))
        repository.addUser(realm, user(8L, "Bob", "Anaya"))
        // a user whose country has no code is not saved
        repository.addUser(realm, user(9L, "Eva", "Sanz", countryCode = null))

        assertEquals("Gil", repository.getUserById(realm, 7L).lastName)
        assertNull(repository.getUserById(realm, 9L))
        // "ANA" matches first name "Ana" (7) and last name "Anaya" (8), so the filter ignores case
        // and looks at both names; ids are sorted because the result's order isn't checked.
        assertEquals(listOf(7L, 8L), repository.getFilteredUsers(realm, "ANA").map { it.id }.sorted())

        repository.removeAll(realm)
        assertNull(repository.getUserById(realm, 7L))
    }
}
