/*
 * Realm model without a primary key; the primitive counters default to 0 and mutedNotifications to
 * false.
 */
package com.lannozo.model;

import io.realm.RealmObject;

/**
 * A chat group.
 */
public class Group extends RealmObject {

    private Integer sendStatus;
    private Long lastMessageDate;
    private long unreadMessagesNormal;
    private long unreadMessagesUrgent;
    private boolean mutedNotifications;
}
