/*
 * Realm model with plain accessors; the contact field links to a User row rather than holding that
 * user's fields.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A contact who uses the app (stored from the contacts call), with the user it is.
 */
public class Contact extends RealmObject {

    /**
     * Unique per Contact row. As a boxed Long it also lets Realm accept a null key.
     */
    @PrimaryKey
    private Long id;
    private User contact;
    private String publicKey;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public User getContact() {
        return contact;
    }

    public void setContact(User contact) {
        this.contact = contact;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
