/*
 * Declares get/set accessor pairs for a country record: an Integer id plus string code, name,
 * phone code and default locale.
 */
package io.realm;

public interface com_lannozo_model_CountryRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phoneCode();
    public void realmSet$phoneCode(String value);
    public String realmGet$defaultLocale();
    public void realmSet$defaultLocale(String value);
}
