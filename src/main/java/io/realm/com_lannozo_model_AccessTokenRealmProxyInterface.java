/*
 * Declares get/set accessor pairs for an access token record: a boxed Long id, a token string, a
 * primitive long expiration date and a linked User.
 */
package io.realm;

import com.lannozo.model.User;

public interface com_lannozo_model_AccessTokenRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public long realmGet$expirationDate();
    public void realmSet$expirationDate(long value);
    public User realmGet$user();
    public void realmSet$user(User value);
}
