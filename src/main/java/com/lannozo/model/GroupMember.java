/*
 * Realm model keyed by idRef, with only the user link exposed through accessors.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A member of a chat group.
 */
public class GroupMember extends RealmObject {

    /**
     * Not the primary key, so id is unconstrained and may be null.
     */
    private Long id;
    @PrimaryKey
    private Long idRef;
    private Long groupId;
    private Long groupIdRef;
    private String requestId;
    private User user;
    private byte[] privateKey;
    private Boolean keyReceived;
    private Boolean isOwner;
    private Integer sendStatus;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
