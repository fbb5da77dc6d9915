/*
 * Realm model holding only its primary key id.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The type of a chat message.
 */
public class MessageType extends RealmObject {

    @PrimaryKey
    private Long id;
}
