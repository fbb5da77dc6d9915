/*
 * Links a membership id to the member's full UserDto. The user object is held by reference, so
 * later changes to it show through here.
 */
package com.lannozo.dtos;

public class GroupMemberDto extends GenericDto {

    private Long id;
    private UserDto user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UserDto getUser() {
        return user;
    }

    public void setUser(UserDto user) {
        this.user = user;
    }
}
