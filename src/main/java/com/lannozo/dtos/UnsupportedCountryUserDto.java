/*
 * Holds a Long id, a country code and an email for a user. The code is a plain string, not a
 * CountryDto, so no other country details travel with it.
 */
package com.lannozo.dtos;

public class UnsupportedCountryUserDto extends GenericDto {

    private Long id;
    private String countryCode;
    private String email;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
