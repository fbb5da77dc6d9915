/*
 * Stores a phone contact as a Realm object keyed by its phone number. The setters are private, so
 * the phone and name are fixed through the constructors rather than changed afterwards by callers.
 */
package com.lannozo.dtos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class PhoneContactDto extends RealmObject {

    /**
     * The Realm primary key, so each stored contact must have a distinct phone.
     */
    @PrimaryKey
    private String phone;
    private String name;

    /**
     * Realm needs a public no-argument constructor to create instances itself; phone and name
     * start as null here.
     */
    public PhoneContactDto() {
    }

    public PhoneContactDto(String phone) {
        this.setPhone(phone);
        // Uses an empty string rather than null, so getName on a contact built from a phone alone
        // returns "".
        this.setName("");
    }

    public PhoneContactDto(String phone, String name) {
        this.setPhone(phone);
        this.setName(name);
    }

    public String getPhone() {
        return phone;
    }

    private void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }
}
