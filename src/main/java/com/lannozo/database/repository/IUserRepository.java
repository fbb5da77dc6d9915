/*
 * Contract for user storage. Most methods take a Realm from the caller, while
 * getOwnUserThroughSharedPrefs takes none, and the own-user lookups return either a DTO or the
 * stored entity.
 */
package com.lannozo.database.repository;

import com.lannozo.dtos.UserDto;
import com.lannozo.model.User;

import io.realm.Realm;

import java.util.List;

public interface IUserRepository {

    void addUser(Realm realm, UserDto user);

    User getUserById(Realm realm, Long id);

    List<UserDto> getFilteredUsers(Realm realm, String filter);

    UserDto getOwnUser(Realm realm);

    User getOwnUserEntity(Realm realm);

    void removeAll(Realm realm);

    UserDto getOwnUserThroughSharedPrefs();

}
