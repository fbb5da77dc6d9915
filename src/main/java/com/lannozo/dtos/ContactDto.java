/*
 * Pairs a contact's UserDto with a public key string; both are plain settable fields, null until
 * assigned.
 */
package com.lannozo.dtos;

public class ContactDto extends GenericDto {

    private UserDto contact;
    private String publicKey;

    public UserDto getContact() {
        return contact;
    }

    public void setContact(UserDto contact) {
        this.contact = contact;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
