/*
 * Realm model holding one row per groupIdRef, with a list of DiscussionNotification rows.
 */
package com.lannozo.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A group's unread-message notifications, per discussion.
 */
public class GroupNotification extends RealmObject {

    @PrimaryKey
    private Long groupIdRef;
    private Long groupId;
    private RealmList<DiscussionNotification> discussionsNotifications;
}
