/*
 * Collects the device's phone numbers as request objects. It walks every contact and, for each
 * contact flagged as having a number, runs a second query for that contact's phone rows. Numbers
 * lose all whitespace, blank ones are dropped, and a number equal to the one added just before it
 * is skipped. The query needs the contacts read permission, and each call builds a new list.
 */
package com.lannozo.utils

import android.content.ContentResolver
import android.provider.ContactsContract
import com.lannozo.model.remote.PhoneContactRequest

object ContactsHelper {

    fun getContacts(contentResolver: ContentResolver): MutableList<PhoneContactRequest> {

        val listResponse: MutableList<PhoneContactRequest> = mutableListOf()

        val cursor = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            null, null, null, null
        )

        // A null or empty cursor yields an empty list.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                var phoneNo: String
                val id =
                    cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.Contacts._ID
                        )
                    )
                // HAS_PHONE_NUMBER is read as a string and parsed, and contacts with 0 get no
                // phone query.
                if (Integer.parseInt(
                        cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                            )
                        )
                    ) > 0
                ) {
                    // Selects only the phone rows whose CONTACT_ID matches this contact, with the
                    // id passed as a bound argument.
                    val pCur = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        arrayOf(id), null
                    )

                    if (pCur != null) {
                        if (pCur.count > 0) {
                            while (pCur.moveToNext()) {
                                phoneNo =
                                    pCur.getString(
                                        pCur.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER
                                        )
                                    )
                                // Removes every whitespace run, so "12 34 56" becomes "123456".
                                phoneNo = phoneNo.replace("\\s+".toRegex(), "")

                                val phoneContact = PhoneContactRequest(phoneNo)

                                // Seeds the list with the first non-blank number. The next check
                                // then sees it as the last item and does not add it a second time.
                                if (listResponse.isEmpty() && phoneNo.isNotBlank()) {
                                    listResponse.add(phoneContact)
                                }
                                // Compares only against the last entry. Numbers A, A, B, A give A,
                                // B, A, so repeats that are not adjacent are kept.
                                if (listResponse.lastIndex >= 0 && phoneNo.isNotBlank() &&
                                    listResponse[listResponse.lastIndex].phone != phoneNo) {
                                    listResponse.add(phoneContact)
                                }
                            }
                        }
                        pCur.close()
                    }
                }
            }
            cursor.close()
        }

        return listResponse
    }
}
