/*
 * Holds one country's reference data (id, name, code, phone code, flag URL, feature order, default
 * locale and a supported flag) as plain mutable fields. Its getters and setters neither check nor
 * derive any value.
 */
package com.lannozo.dtos;

public class CountryDto extends GenericDto {

    /**
     * Boxed Integer, so a country with no id set returns null rather than 0.
     */
    private Integer id;
    private String name;
    private String code;
    private String phoneCode;
    private String flagUrl;
    private Integer featureOrder;
    private String defaultLocale;
    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing that null
     * into a boolean throws NullPointerException.
     */
    private Boolean supported;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public Integer getFeatureOrder() {
        return featureOrder;
    }

    public void setFeatureOrder(Integer featureOrder) {
        this.featureOrder = featureOrder;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    public Boolean getSupported() {
        return supported;
    }

    public void setSupported(Boolean supported) {
        this.supported = supported;
    }
}
