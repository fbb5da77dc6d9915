/*
 * Realm-stored status record that carries only its Integer primary key, with a getter and a setter
 * for it.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user's registration status.
 */
public class UserStatus extends RealmObject {

    @PrimaryKey
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
