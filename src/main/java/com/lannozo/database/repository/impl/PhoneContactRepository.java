/*
 * Keeps the phone contacts as one Realm object. Storing forces id 1 before the upsert, so each
 * save replaces the previous record. Reading returns the first PhoneContacts object found, or null
 * when none has been saved.
 */
package com.lannozo.database.repository.impl;

import android.util.Log;

import com.lannozo.database.repository.IPhoneContactRepository;
import com.lannozo.model.PhoneContacts;

import io.realm.Realm;

public class PhoneContactRepository extends BaseRepository implements IPhoneContactRepository {

    private static final String LOG_TAG = PhoneContactRepository.class.getSimpleName();

    @Override
    public void storePhoneContacts(Realm realm, PhoneContacts phoneContacts) {

        // Only 1 instance of phoneContacts in Realm
        phoneContacts.setId(1L);

        realm.beginTransaction();
        // Because the id is set on the object before copying, copyToRealmOrUpdate matches the
        // existing row with id 1 and overwrites it.
        realm.copyToRealmOrUpdate(phoneContacts);
        realm.commitTransaction();
    }

    @Override
    public PhoneContacts getPhoneContacts(Realm realm) {

        Log.d(LOG_TAG, "Retrieving phone contacts...");

        return realm.where(PhoneContacts.class)
                .findFirst();
    }
}
