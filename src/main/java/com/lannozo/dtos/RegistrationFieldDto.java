/*
 * Describes which optional registration fields are shown and the license pattern. The two Booleans
 * are boxed, so a missing key leaves them null, which is distinct from false. No setters exist, so
 * callers can only read the values.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RegistrationFieldDto extends GenericDto{

    @JsonProperty("competency")
    private Boolean competencyVisibilty;

    @JsonProperty("subspecialty")
    private Boolean subspecialtyVisibilty;

    private String licenseRegex;

    /**
     * Marked as the creator, so Jackson builds instances through this empty constructor and then
     * fills the fields.
     */
    @JsonCreator
    public RegistrationFieldDto() {

    }

    public Boolean getCompetencyVisibilty() {
        return competencyVisibilty;
    }

    public Boolean getSubspecialtyVisibilty() {
        return subspecialtyVisibilty;
    }

    public String getLicenseRegex() {
        return licenseRegex;
    }
}
