/*
 * Realm model with no primary key or accessors; orderNumber defaults to 0.
 */
package com.lannozo.model;

import io.realm.RealmObject;

/**
 * A tag of a discussion.
 */
public class DiscussionTag extends RealmObject {

    private Long id;
    private String description;
    private int orderNumber;
}
