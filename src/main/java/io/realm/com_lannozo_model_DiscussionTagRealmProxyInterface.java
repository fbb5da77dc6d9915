/*
 * Declares get/set accessor pairs for a discussion tag: a Long id, a description string and a
 * primitive int order number.
 */
package io.realm;

public interface com_lannozo_model_DiscussionTagRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$orderNumber();
    public void realmSet$orderNumber(int value);
}
