/*
 * Declares get/set accessor pairs for a discussion notification: a discussion id and its Ref
 * counterpart as Long, and the unread message count and order number as Integer, so all four can
 * be null.
 */
package io.realm;

public interface com_lannozo_model_DiscussionNotificationRealmProxyInterface {
    public Long realmGet$discussionId();
    public void realmSet$discussionId(Long value);
    public Long realmGet$discussionIdRef();
    public void realmSet$discussionIdRef(Long value);
    public Integer realmGet$unreadMessages();
    public void realmSet$unreadMessages(Integer value);
    public Integer realmGet$orderNumber();
    public void realmSet$orderNumber(Integer value);
}
