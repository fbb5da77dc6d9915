/*
 * Carries a user's Integer uid, email, a nested PhoneDto and a device string. UserMigrateDto has
 * the same uid, email and phone fields but no device.
 */
package com.lannozo.dtos;

public class UserDataDto extends GenericDto {

    private Integer uid;
    private String email;
    /**
     * Held by reference: the PhoneDto passed in is the one returned, so edits made to it show
     * here.
     */
    private PhoneDto phone;
    private String device;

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

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
