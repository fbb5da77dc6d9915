/*
 * Realm model with setters only; setPhoneContacts replaces the list of PhoneContactDto rows as a
 * whole.
 */
package com.lannozo.model;

import com.lannozo.dtos.PhoneContactDto;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The single stored list of the phone's contacts (id 1).
 */
public class PhoneContacts extends RealmObject {

    @PrimaryKey
    private Long id;
    /**
     * RealmList elements must be Realm models, so PhoneContactDto has to be one.
     */
    private RealmList<PhoneContactDto> phoneContacts;

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhoneContacts(RealmList<PhoneContactDto> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }
}
