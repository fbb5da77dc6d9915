/*
 * Realm model holding only its primary key id.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A news topic.
 */
public class NewsTopic extends RealmObject {

    @PrimaryKey
    private Long id;
}
