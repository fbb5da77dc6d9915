/*
 * Realm-stored contact row keyed by a Long id, holding a first name, the phone text, a photo
 * string, and the number's type code and label. Only the non-key fields have accessors. Instances
 * compare by phone alone, so two rows with equal phones but different names count as equal in
 * ordering.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A contact read from the phone's address book.
 */
public class UserLesserDto extends RealmObject implements Comparable<UserLesserDto> {

    @PrimaryKey
    private Long id;
    private String firstName;
    private String phone;
    private String photo;
    /**
     * Primitive int, so a row that never had it set reads 0 rather than null.
     */
    private int phoneNumberType;
    private String phoneNumberLabel;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPhoneNumberType() {
        return phoneNumberType;
    }

    public void setPhoneNumberType(int phoneNumberType) {
        this.phoneNumberType = phoneNumberType;
    }

    public String getPhoneNumberLabel() {
        return phoneNumberLabel;
    }

    public void setPhoneNumberLabel(String phoneNumberLabel) {
        this.phoneNumberLabel = phoneNumberLabel;
    }

    /**
     * Orders by phone number, so that ContactTools finds repeated numbers side by side.
     */
    @Override
    public int compareTo(UserLesserDto other) {
        // Ordering is String.compareTo on the raw phone text, character by character, so "123"
        // sorts before "13", and differently formatted copies of one number need not end up next
        // to each other.
        return phone.compareTo(other.phone);
    }
}
