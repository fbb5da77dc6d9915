/*
 * Carries only a country code and an email, both strings stored as given.
 * UnsupportedCountryUserDto holds the same two fields plus an id.
 */
package com.lannozo.dtos;

public class PersonalProfileUserDto extends GenericDto {

    private String countryCode;
    private String email;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
