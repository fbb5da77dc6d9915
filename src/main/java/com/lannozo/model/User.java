/*
 * Realm model of one user profile, read and written through plain accessors. Profile categories
 * such as country, profession, specialty and status are links to other Realm model rows, while
 * free-text details are strings. On an object already stored in Realm, setters must run inside a
 * write transaction and on that Realm's thread, or Realm throws.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The signed-in user and the users of contacts, stored in Realm; Mapper maps it to and from
 * UserDto by property name.
 */
public class User extends RealmObject {

    /**
     * Unique per User row. Realm does not let a primary key change, so setId on an object already
     * stored is rejected.
     */
    @PrimaryKey
    private Long id;
    /**
     * firstName and lastName are kept apart, and no full name is built here.
     */
    private String firstName;
    private String lastName;
    private String email;
    /**
     * email, phone and phoneCountryCode are separate strings; nothing here checks their format or
     * ties phoneCountryCode to country.
     */
    private String phone;
    private String phoneCountryCode;
    /**
     * On a stored User this link reads the Country row itself, so changes to that row show here.
     */
    private Country country;
    private UserProfession profession;
    private String professionOtherDescription;
    private String professionStudentUniversity;
    private UserSpecialty specialty;
    private String specialtyOtherDescription;
    private UserSubSpecialty subSpecialty;
    private String subSpecialtyOtherDescription;
    private UserCompetency competency;
    private String competencyOtherDescription;
    /**
     * Stored as a Realm date and null when not set.
     */
    private Date dateOfBirth;
    private String license;
    /**
     * Boxed, so null stands for no year, and unboxing an unset value throws NullPointerException.
     */
    private Integer yearOfGraduation;
    private String university;
    private String studentId;
    /**
     * A single string; the code puts no structure on it.
     */
    private String interests;
    private UserStatus status;
    /**
     * Primitive, so it is never null and reads false until set.
     */
    private boolean mutedNotifications;
    /**
     * localPhotoUrl and externalPhotoUrl are independent strings; setting one leaves the other as
     * it was.
     */
    private String localPhotoUrl;
    /**
     * Boxed, unlike mutedNotifications, so getHasActiveChats can return null, which is neither
     * true nor false.
     */
    private Boolean hasActiveChats;
    private String externalPhotoUrl;
    /**
     * The underscore is part of the stored property name, and getAdvertising_id and
     * setAdvertising_id follow it.
     */
    private String advertising_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Country getCountry() {
        return country;
    }

    /**
     * Setting null removes only the link; the Country row itself stays in Realm.
     */
    public void setCountry(Country country) {
        this.country = country;
    }

    public UserProfession getProfession() {
        return profession;
    }

    public void setProfession(UserProfession profession) {
        this.profession = profession;
    }

    public String getProfessionOtherDescription() {
        return professionOtherDescription;
    }

    public void setProfessionOtherDescription(String professionOtherDescription) {
        this.professionOtherDescription = professionOtherDescription;
    }

    public String getProfessionStudentUniversity() {
        return professionStudentUniversity;
    }

    public void setProfessionStudentUniversity(String professionStudentUniversity) {
        this.professionStudentUniversity = professionStudentUniversity;
    }

    public UserSpecialty getSpecialty() {
        return specialty;
    }

    public void setSpecialty(UserSpecialty specialty) {
        this.specialty = specialty;
    }

    public String getSpecialtyOtherDescription() {
        return specialtyOtherDescription;
    }

    public void setSpecialtyOtherDescription(String specialtyOtherDescription) {
        this.specialtyOtherDescription = specialtyOtherDescription;
    }

    public UserSubSpecialty getSubSpecialty() {
        return subSpecialty;
    }

    public void setSubSpecialty(UserSubSpecialty subSpecialty) {
        this.subSpecialty = subSpecialty;
    }

    public String getSubSpecialtyOtherDescription() {
        return subSpecialtyOtherDescription;
    }

    public void setSubSpecialtyOtherDescription(String subSpecialtyOtherDescription) {
        this.subSpecialtyOtherDescription = subSpecialtyOtherDescription;
    }

    public UserCompetency getCompetency() {
        return competency;
    }

    public void setCompetency(UserCompetency competency) {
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

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public UserStatus getStatus() {
        return status;
    }

    /**
     * status is a link like country, so setting null clears the link without deleting the status
     * row.
     */
    public void setStatus(UserStatus status) {
        this.status = status;
    }

    /**
     * Reads false for a user created without it, so a missing value can't be told apart from not
     * muted.
     */
    public boolean isMutedNotifications() {
        return mutedNotifications;
    }

    public void setMutedNotifications(boolean mutedNotifications) {
        this.mutedNotifications = mutedNotifications;
    }

    public String getLocalPhotoUrl() {
        return localPhotoUrl;
    }

    public void setLocalPhotoUrl(String localPhotoUrl) {
        this.localPhotoUrl = localPhotoUrl;
    }

    /**
     * Returns null when never set, so compare against Boolean.TRUE rather than unboxing.
     */
    public Boolean getHasActiveChats() {
        return hasActiveChats;
    }

    public void setHasActiveChats(Boolean hasActiveChats) {
        this.hasActiveChats = hasActiveChats;
    }

    public String getExternalPhotoUrl() {
        return externalPhotoUrl;
    }

    public void setExternalPhotoUrl(String externalPhotoUrl) {
        this.externalPhotoUrl = externalPhotoUrl;
    }

    public String getAdvertising_id() {
        return advertising_id;
    }

    public void setAdvertising_id(String advertising_id) {
        this.advertising_id = advertising_id;
    }
}
