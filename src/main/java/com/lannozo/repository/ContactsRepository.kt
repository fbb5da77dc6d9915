/*
 * Asks the backend which of the given phone contacts are known to it, and returns their contact
 * ids as strings.
 */
package com.lannozo.repository

import com.lannozo.main.TonicApplication
import com.lannozo.model.remote.PhoneContactRequest
import com.lannozo.services.ServiceGenerator
import com.lannozo.services.TonicApiInterface

class ContactsRepository {
    suspend fun getTonicContactsIds(phoneList: List<PhoneContactRequest>): List<String?>? {
        // The header value is the literal "JWT  " prefix, with two spaces, followed by the stored
        // ID token.
        val auth = "JWT  ".plus(TonicApplication.getIdToken())
        val apiService = ServiceGenerator.createService(TonicApiInterface::class.java)
        val contacts = apiService.getContacts(auth, phoneList)
        // A null response from getContacts gives null here rather than an empty list.
        return contacts?.map { it.contact.id.toString() }
    }
}
