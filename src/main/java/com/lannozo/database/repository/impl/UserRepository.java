/*
 * Reads and writes User records in Realm and resolves the signed-in user, preferring a JSON copy
 * kept in encrypted shared preferences over the Realm row. If getOwnUser fails to read or parse
 * that JSON, it clears the encrypted preferences, reports the error to New Relic, and falls back
 * to the Realm User whose id matches the stored user id. Each write runs in its own transaction.
 * addUser and updateUser skip saving when the country code is null, and the photo and
 * advertising-id updates do nothing when the own user is absent from Realm.
 */
package com.lannozo.database.repository.impl;

import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.lannozo.database.TonicSharedPreferences;
import com.lannozo.database.repository.IUserRepository;
import com.lannozo.dtos.UserDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.model.User;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.utils.FirebaseUtils;
import com.lannozo.utils.Mapper;
import com.lannozo.utils.UserHashIDUtil;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRepository implements IUserRepository {

    @Override
    public void addUser(Realm realm, UserDto userDto) {

        // getCountry must return a non-null value. When its code is null, nothing is written and
        // no transaction is opened; otherwise the user is upserted by primary key.
        if (userDto.getCountry().getCode() != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(Mapper.map(userDto, User.class));
            realm.commitTransaction();
        }
    }

    @Override
    public void removeAll(Realm realm) {

        realm.beginTransaction();
        // deleteAll removes every object of every class in this Realm, not only users.
        realm.deleteAll();
        realm.commitTransaction();
    }

    @Override
    public User getUserById(Realm realm, Long id) {

        return realm.where(User.class)
                .equalTo("id", id)
                .findFirst();
    }

    @Override
    public List<UserDto> getFilteredUsers(Realm realm, String filter) {

        // Matches when either name contains the filter, ignoring case. For example, filter "xy"
        // matches a firstName of "aXYb" or a lastName of "xYz".
        RealmResults<User> realmResults =
                realm.where(User.class)
                        .contains("firstName", filter,  Case.INSENSITIVE)
                        .or()
                        .contains("lastName", filter, Case.INSENSITIVE)
                        .findAll();
        List<UserDto> users = new ArrayList<>();

        for(User user : realmResults) {
            users.add(Mapper.map(user, UserDto.class));
        }
        return users;
    }

    @Override
    public UserDto getOwnUser(Realm realm) {
       UserDto finalUser = null;
       String userJson;

        try {
            // Any exception here, including a failed cast, counts as corrupt storage. userJson
            // becomes empty so that the Realm fallback runs, and the encrypted preferences are
            // cleared.
            userJson = (String) TonicSharedPreferences.INSTANCE.getEncryptedObjectJson("ENCRYPTED_USER_DTO");
        } catch (Exception e) {
            userJson = "";
            TonicSharedPreferences.INSTANCE.clearEncryptedSharedPrefs();
            NewRelicManager.Companion.trackAppScreenErrorCustomEvent(
                    "UserData",
                    "UserData",
                    "",
                    "",
                    "Method(getOwnUser): Error when try to get EncryptedObjectJson from Encrypted shared preferences"
            );

            Map<String, Object> attributeMap = new HashMap<>();
            attributeMap.put(
                    "errorMessage",
                    "Error when try to get EncryptedObjectJson from Encrypted shared preferences"
            );
            NewRelic.recordHandledException(e, attributeMap);
        }

        Gson gson = new Gson();

        // A JSON parse failure also clears the encrypted preferences. finalUser then stays null,
        // so the Realm lookup below is used.
        try {
            if (!userJson.isEmpty()) {
                finalUser = gson.fromJson(userJson, UserDto.class);
            }
        } catch (Exception e){
            TonicSharedPreferences.INSTANCE.clearEncryptedSharedPrefs();
            Map<String, Object> attributeMap = new HashMap<>();
            attributeMap.put(
                    "errorMessage",
                    "Error when try to parser userDTO from shared preferences"
            );
            NewRelic.recordHandledException(e, attributeMap);
        }

        // Each branch sends a custom event that names where the user came from, shared preferences
        // or Realm.
        if (finalUser != null) {
            NewRelicManager.Companion.trackAppScreenErrorCustomEvent(
                    "userdata",
                    "UserRepository",
                    "",
                    "",
                    "Method(getOwnUser): user from shared prefs"
            );

            return finalUser;
        } else {
            // The fallback looks up the Realm User whose id equals the user id saved in shared
            // preferences.
            User user = realm.where(User.class)
                    .equalTo("id", TonicApplication.getUserIdFromSharedPreferences())
                    .findFirst();

            NewRelicManager.Companion.trackAppScreenErrorCustomEvent(
                    "userdata",
                    "UserRepository",
                    "",
                    "",
                    "Method(getOwnUser): user from realm"
            );

            return Mapper.map(user, UserDto.class);
        }
    }

    @Override
    public User getOwnUserEntity(Realm realm) {

        // Returns the stored entity itself, so any change to it must happen inside a transaction
        // on this same Realm, as updatePhoto and updateAdvertisingId do.
        return realm.where(User.class)
                .equalTo("id", TonicApplication.getUserIdFromSharedPreferences())
                .findFirst();
    }

    /**
     * Same upsert and same skip on a null country code as addUser.
     */
    public void updateUser(Realm realm, UserDto userDto) {

        if (userDto.getCountry().getCode() != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(Mapper.map(userDto, User.class));
            realm.commitTransaction();
        }
    }

    /**
     * Does nothing when the own user is not in Realm; no transaction is begun in that case.
     */
    public void updatePhoto(String url, Boolean removeLocal, Realm realm) {

        User user = getOwnUserEntity(realm);
        if (user == null) {
            return;
        }

        // The stored User is changed directly between begin and commit. removeLocal is a Boolean
        // that gets unboxed, so it must not be null.
        realm.beginTransaction();

        user.setExternalPhotoUrl(url);

        if (removeLocal) {
            user.setLocalPhotoUrl(null);
        }

        realm.commitTransaction();
    }

    /**
     * Writes the advertising id straight onto the stored own-user row, or does nothing when that
     * row is missing.
     */
    public void updateAdvertisingId(String advertisingId, Realm realm) {

        User user = getOwnUserEntity(realm);
        if (user == null) {
            return;
        }
        realm.beginTransaction();
        user.setAdvertising_id(advertisingId);
        realm.commitTransaction();
    }

    public String getTrackingId() {

        // Delegates to the tracking-id helper and does not touch Realm.
        return UserHashIDUtil.getUserIDForTracking();
    }

    public String getRole(){
        // Delegates to the Firebase helper for the role and does not touch Realm.
        return FirebaseUtils.getUserRole();
    }

    @Override
    public UserDto getOwnUserThroughSharedPrefs() {
        // Unlike getOwnUser, a failure while reading the encrypted value is not caught here and
        // reaches the caller. Only JSON parse errors are caught: they clear the preferences and
        // the method returns null, with no Realm fallback.
        String userJson = (String) TonicSharedPreferences.INSTANCE.getEncryptedObjectJson("ENCRYPTED_USER_DTO");
        Gson gson = new Gson();
        UserDto userDto = null;
        try {
            userDto = gson.fromJson(userJson, UserDto.class);
        } catch (Exception e){
            TonicSharedPreferences.INSTANCE.clearEncryptedSharedPrefs();
            Map<String, Object> attributeMap = new HashMap<>();
            attributeMap.put(
                    "errorMessage",
                    "Error when try to parser userDTO from shared preferences"
            );
            NewRelic.recordHandledException(e, attributeMap);
        }
        return userDto;
    }
}
