/*
 * Realm model of plain accessors with an Integer id as its primary key and four string fields
 * stored exactly as given.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user's country.
 */
public class Country extends RealmObject {

    /**
     * getId returns a boxed Integer that is null until set, so unboxing an unset id throws
     * NullPointerException.
     */
    @PrimaryKey
    private Integer id;
    private String code;
    private String name;
    private String phoneCode;
    private String defaultLocale;

    public Integer getId() {
        return id;
    }

    /**
     * On an object already stored in Realm the primary key can't be changed, so set it before
     * copying the object in.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }
}
