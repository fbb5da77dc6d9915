/*
 * Mutable bean carrying country code, phone number, code and device strings, each null until set.
 * It has the same two phone fields as AuthExternalVerificationParams plus code and device, and no
 * logic beyond its accessors.
 */
package com.lannozo.dtos;

public class AuthExternalVerificationCodeParams extends GenericDto {

    private String countryCode;
    private String phoneNumber;
    private String code;
    private String device;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
