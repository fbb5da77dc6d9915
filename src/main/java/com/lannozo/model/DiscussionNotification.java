/*
 * Realm model without a primary key or accessors, so rows with the same discussionId can coexist.
 */
package com.lannozo.model;

import io.realm.RealmObject;

/**
 * A discussion's unread-message count.
 */
public class DiscussionNotification extends RealmObject {

    private Long discussionId;
    private Long discussionIdRef;
    private Integer unreadMessages;
    private Integer orderNumber;
}
