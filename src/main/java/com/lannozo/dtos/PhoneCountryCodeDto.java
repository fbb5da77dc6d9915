/*
 * Formats a country as "+code name", e.g. code 34 and "Spain" give "+34 Spain".
 */
package com.lannozo.dtos;

public class PhoneCountryCodeDto extends CountryDto {

    @Override
    public String toString() {
        return "+" + getPhoneCode() + " " + getName();
    }
}
