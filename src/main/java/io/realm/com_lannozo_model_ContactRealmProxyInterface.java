/*
 * Declares get/set accessor pairs for a contact record holding a Long id, the linked User and a
 * publicKey string.
 */
package io.realm;

import com.lannozo.model.User;

public interface com_lannozo_model_ContactRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public User realmGet$contact();
    public void realmSet$contact(User value);
    public String realmGet$publicKey();
    public void realmSet$publicKey(String value);
}
