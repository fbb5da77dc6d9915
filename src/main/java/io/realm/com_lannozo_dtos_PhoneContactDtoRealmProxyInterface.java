/*
 * Declares get/set accessor pairs for a phone contact's name and phone strings.
 */
package io.realm;

public interface com_lannozo_dtos_PhoneContactDtoRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
}
