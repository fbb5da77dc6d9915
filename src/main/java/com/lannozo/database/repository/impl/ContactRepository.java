/*
 * Stores and reads contacts in Realm and leaves out the device owner's own entry by comparing
 * against the phone number kept in shared preferences. storeContacts maps each DTO to an entity
 * and upserts it. getContacts maps the stored entities back to DTOs, and clearPhoneContacts
 * deletes every PhoneContacts object. Each write method begins and commits its own transaction, so
 * the caller must not already be inside one on that Realm.
 */
package com.lannozo.database.repository.impl;

import android.util.Log;

import com.lannozo.database.repository.IContactRepository;
import com.lannozo.dtos.ContactDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.model.Contact;
import com.lannozo.model.PhoneContacts;
import com.lannozo.utils.Mapper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ContactRepository extends BaseRepository implements IContactRepository {

    private static final String LOG_TAG = ContactRepository.class.getSimpleName();

    @Override
    public void storeContacts(Realm realm, List<ContactDto> contacts){

        // One transaction covers the whole list. copyToRealmOrUpdate upserts by the Contact
        // primary key, so a contact sent twice overwrites its earlier row instead of adding a
        // duplicate.
        realm.beginTransaction();
        for (ContactDto contact : contacts) {
            // Don't add own contact to Realm
            if (!contact.getContact().getPhone().trim().equals(TonicApplication.getPhoneNumberFromSharedPreferences()))
            {
                realm.copyToRealmOrUpdate(Mapper.map(contact, Contact.class));
            }
        }
        realm.commitTransaction();
    }

    public List<ContactDto> getContacts(Realm realm) {
        Log.d(LOG_TAG, "Retrieving lannozo contacts...");

        // Filters on the phone field of the linked User, so the owner's entry stays out of the
        // result even if it was stored earlier.
        RealmResults<Contact> realmResults = realm.where(Contact.class).notEqualTo("contact.phone", TonicApplication.getPhoneNumberFromSharedPreferences()).findAll();
        List<ContactDto> contacts = new ArrayList<>();

        for(Contact contact : realmResults) {
            contacts.add(Mapper.map(contact, ContactDto.class));
        }

        return contacts;
    }

    public void clearPhoneContacts(Realm realm) {
        Log.d(LOG_TAG, "Clearing phone Contacts");

        realm.beginTransaction();
        // Deletes every stored PhoneContacts object, not only the one with id 1.
        RealmResults<PhoneContacts> resultsPhoneContacts = realm.where(PhoneContacts.class).findAll();
        resultsPhoneContacts.deleteAllFromRealm();
        realm.commitTransaction();
    }
}
