/*
 * Carries a user's Integer uid, email and nested PhoneDto, the same fields as UserDataDto minus
 * device. The PhoneDto is kept by reference.
 */
package com.lannozo.dtos;

public class UserMigrateDto extends GenericDto {

    private Integer uid;
    private String email;
    private PhoneDto phone;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PhoneDto getPhone() {
        return phone;
    }

    public void setPhone(PhoneDto phone) {
        this.phone = phone;
    }
}
