/*
 * Realm model keyed by idRef; text is stored as raw bytes and type links to a MessageType row.
 */
package com.lannozo.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A chat message.
 */
public class Message extends RealmObject {

    private Long id;
    @PrimaryKey
    private Long idRef;
    private Long discussionId;
    private Long discussionIdRef;
    private String requestId;
    private User sender;
    private byte[] text;
    private Long sentDate;
    private Integer orderNumber;
    private MessageType type;
    private Integer sendStatus;
    private Integer status;
}
