/*
 * Sets up Realm, empties the default realm and then stores two different PhoneContacts through
 * PhoneContactRepository. A fresh default instance must still find a record, and exactly one
 * PhoneContacts object may exist. That count of one after two stores shows that a store replaces
 * the earlier record rather than adding a second one.
 */
package com.lannozo.database.repository.impl;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lannozo.database.Database;
import com.lannozo.dtos.PhoneContactDto;
import com.lannozo.model.PhoneContacts;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: the Realm set-up that TonicApplication.onCreate does is done here.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneContactRepositoryTest {

    @Test
    public void phoneContactsAreKeptAsOneRecordInTheAppsRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Must come after Realm.init and before getDefaultInstance, which opens whichever
        // configuration is the default at that moment.
        Database.setRealmConfiguration();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clears anything left in the same realm file by earlier tests, so the first read must
        // give null.
        realm.deleteAll();
        realm.commitTransaction();
        PhoneContactRepository repository = new PhoneContactRepository();
        assertNull(repository.getPhoneContacts(realm));

        repository.storePhoneContacts(realm, phoneContacts("+34600111222"));
        repository.storePhoneContacts(realm, phoneContacts("+34600333444"));

        // A second default instance checks that the record is visible beyond the realm it was
        // written through.
        assertNotNull(repository.getPhoneContacts(Realm.getDefaultInstance()));
        assertEquals(1, realm.where(PhoneContacts.class).findAll().size());
    }

    /**
     * Each call builds a new unmanaged object holding a one-entry list named "Ana" with the given
     * phone.
     */
    private static PhoneContacts phoneContacts(String phone) {
        RealmList<PhoneContactDto> list = new RealmList<>();
        list.add(new PhoneContactDto(phone, "Ana"));
        PhoneContacts phoneContacts = new PhoneContacts();
        phoneContacts.setPhoneContacts(list);
        return phoneContacts;
    }
}
