package com.lannozo.dtos;

/**
 * Body of the registration request: the user's details as filled in during registration, copied
 * from UserDto with Mapper.map.
 */
public class UserRegisterDto extends UserDto {
}
