/*
 * Mutable bean of two strings, country code and phone number, both null until set; the
 * code-bearing variant adds code and device.
 */
package com.lannozo.dtos;

public class AuthExternalVerificationParams extends GenericDto {

    private String countryCode;
    private String phoneNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
