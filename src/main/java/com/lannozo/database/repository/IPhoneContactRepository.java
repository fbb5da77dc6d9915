/*
 * Contract to save and read back the phone contacts record in a Realm the caller supplies; it
 * extends the marker interface.
 */
package com.lannozo.database.repository;

import com.lannozo.model.PhoneContacts;

import io.realm.Realm;

public interface IPhoneContactRepository extends IBaseRepository {

    void storePhoneContacts(Realm realm, PhoneContacts phoneContacts);

    PhoneContacts getPhoneContacts(Realm realm);
}
