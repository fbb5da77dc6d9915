/*
 * A wide mutable record of a user's account and professional profile. It covers identity (a Long
 * id and a separate uuid string), name, contact details, country, and the profession, specialty,
 * sub-specialty and competency lookups, each beside a free-text other description. It also holds
 * education, interests, status, photo, phone labelling and a public key. It only stores values: no
 * field is derived from another, and no setter checks its argument.
 */
package com.lannozo.dtos;

import java.util.Date;

/**
 * A user as the API sends it and as the Realm User is mapped from; interests are tab-separated.
 */
public class UserDto extends GenericDto {

    /** The account status; only its id is read (2 is a valid account). */
    public static class Status extends GenericDto {
        /**
         * Null until set; unboxing it to int without a null check throws NullPointerException.
         */
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }

    private Long id;
    /**
     * Independent of id: setting one never changes the other.
     */
    private String uuid;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    /**
     * Kept apart from phone and from country, so the three can disagree; nothing here reconciles
     * them.
     */
    private String phoneCountryCode;
    /**
     * Held by reference, so the user carries the full CountryDto rather than just a code.
     */
    private CountryDto country;
    private UserProfessionDto profession;
    private UserSpecialtyDto specialty;
    /**
     * Free text kept beside specialty, and this class does not clear it when specialty changes.
     * The same holds for the sub-specialty and competency pairs below.
     */
    private String specialtyOtherDescription;
    private UserSubSpecialtyDto subSpecialty;
    private String subSpecialtyOtherDescription;
    private UserCompetencyDto competency;
    private String competencyOtherDescription;
    /**
     * java.util.Date is mutable, and the getter returns the stored instance, so a caller that
     * calls setTime on it changes this user's date of birth.
     */
    private Date dateOfBirth;
    private String license;
    /**
     * Boxed, so a user with no graduation year set returns null rather than 0.
     */
    private Integer yearOfGraduation;
    private String university;
    /**
     * A single String, not a list; splitting it into separate interests is left to the caller.
     */
    private String interests;
    private Status status;
    private String externalPhotoUrl;
    /**
     * Primitive int, so it reads as 0 when never set, unlike the boxed fields around it.
     */
    private int phoneNumberType;
    private String phoneNumberLabel;
    /**
     * Raw bytes, whereas UserKeysDto keeps a public key as a String. The getter returns the array
     * itself, so writes into it alter this user.
     */
    private byte[] publicKey;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public CountryDto getCountry() {
        return country;
    }

    public void setCountry(CountryDto country) {
        this.country = country;
    }

    public UserProfessionDto getProfession() {
        return profession;
    }

    public void setProfession(UserProfessionDto profession) {
        this.profession = profession;
    }

    public UserSpecialtyDto getSpecialty() {
        return specialty;
    }

    public void setSpecialty(UserSpecialtyDto specialty) {
        this.specialty = specialty;
    }

    public String getSpecialtyOtherDescription() {
        return specialtyOtherDescription;
    }

    public void setSpecialtyOtherDescription(String specialtyOtherDescription) {
        this.specialtyOtherDescription = specialtyOtherDescription;
    }

    public UserSubSpecialtyDto getSubSpecialty() {
        return subSpecialty;
    }

    public void setSubSpecialty(UserSubSpecialtyDto subSpecialty) {
        this.subSpecialty = subSpecialty;
    }

    public String getSubSpecialtyOtherDescription() {
        return subSpecialtyOtherDescription;
    }

    public void setSubSpecialtyOtherDescription(String subSpecialtyOtherDescription) {
        this.subSpecialtyOtherDescription = subSpecialtyOtherDescription;
    }

    public UserCompetencyDto getCompetency() {
        return competency;
    }

    public void setCompetency(UserCompetencyDto competency) {
        this.competency = competency;
    }

    public String getCompetencyOtherDescription() {
        return competencyOtherDescription;
    }

    public void setCompetencyOtherDescription(String competencyOtherDescription) {
        this.competencyOtherDescription = competencyOtherDescription;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Integer getYearOfGraduation() {
        return yearOfGraduation;
    }

    public void setYearOfGraduation(Integer yearOfGraduation) {
        this.yearOfGraduation = yearOfGraduation;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getExternalPhotoUrl() {
        return externalPhotoUrl;
    }

    public void setExternalPhotoUrl(String externalPhotoUrl) {
        this.externalPhotoUrl = externalPhotoUrl;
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

    public byte[] getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }
}
