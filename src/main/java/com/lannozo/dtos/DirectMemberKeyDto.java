/*
 * Carries a user id, a group id and an encrypted group key string. The key is held and returned as
 * given, with no processing.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DirectMemberKeyDto extends GenericDto implements Serializable {

    /**
     * Boxed Longs stay null when absent or never set.
     */
    private Long userId;
    private Long groupId;
    private String encryptedGroupKey;


    @JsonCreator
    public DirectMemberKeyDto() {
    }

    /**
     * Each argument comes from the JSON property of the same name; a missing property gives null.
     */
    @JsonCreator
    public DirectMemberKeyDto(@JsonProperty("userId") Long userId,
                              @JsonProperty("groupId") Long groupId,
                              @JsonProperty("encryptedGroupKey") String encryptedGroupKey) {
        this.userId = userId;
        this.groupId = groupId;
        this.encryptedGroupKey = encryptedGroupKey;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getEncryptedGroupKey() {
        return encryptedGroupKey;
    }

    public void setEncryptedGroupKey(String encryptedGroupKey) {
        this.encryptedGroupKey = encryptedGroupKey;
    }
}
