/*
 * Carries a direct-conversation membership: a user id, a group, its member list and a public key
 * string. Jackson can build it either empty or from the four named properties, and unknown keys
 * are skipped through GenericDto. It is Serializable, so Java serialization also needs any
 * non-null GroupDto and GroupMemberDto values to be serializable.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DirectMemberDto extends GenericDto implements Serializable {

    private Long userId;
    private GroupDto groupDto;
    /**
     * The empty default exists only after the no-arg constructor; the four-arg constructor
     * replaces it with whatever is passed, including null.
     */
    private List<GroupMemberDto> groupMemberDtos = new ArrayList<>();
    private String publicKey;


    @JsonCreator
    public DirectMemberDto() {
    }

    @JsonCreator
    public DirectMemberDto(@JsonProperty("userId") Long userId,
                           @JsonProperty("groupDto") GroupDto groupDto,
                           @JsonProperty("groupMemberDtos") List<GroupMemberDto> groupMemberDtos,
                           @JsonProperty("publicKey") String publicKey) {
        this.userId = userId;
        this.groupDto = groupDto;
        // Stores the caller's list itself, so later changes to that list show up here.
        this.groupMemberDtos = groupMemberDtos;
        this.publicKey = publicKey;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public GroupDto getGroupDto() {
        return groupDto;
    }

    public void setGroupDto(GroupDto groupDto) {
        this.groupDto = groupDto;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<GroupMemberDto> getGroupMemberDtos() {
        return groupMemberDtos;
    }

    public void setGroupMemberDtos(List<GroupMemberDto> groupMemberDtos) {
        this.groupMemberDtos = groupMemberDtos;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
