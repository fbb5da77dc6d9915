/*
 * Pairs a user record with that user's keys in one object. Both parts start as null and are set
 * independently through their setters.
 */
package com.lannozo.dtos;

public class UserAndKeyDto extends GenericDto {

    private UserDto userDto;
    private UserKeysDto userKeysDto;


    public UserDto getUserDto() {
        return userDto;
    }

    public void setUserDto(UserDto userDto) {
        this.userDto = userDto;
    }

    public UserKeysDto getUserKeysDto() {
        return userKeysDto;
    }

    public void setUserKeysDto(UserKeysDto userKeysDto) {
        this.userKeysDto = userKeysDto;
    }
}
