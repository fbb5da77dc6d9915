/*
 * Declares get/set accessor pairs for a discussion record, covering identity fields, title, status
 * and ordering values, an urgency flag, group links, a raw private key and a list of tags.
 */
package io.realm;

import com.lannozo.model.DiscussionTag;

public interface com_lannozo_model_DiscussionRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * unreadMessages is a primitive long here, so unlike the boxed fields it cannot hold null.
     */
    public long realmGet$unreadMessages();
    public void realmSet$unreadMessages(long value);
    public Long realmGet$idRef();
    public void realmSet$idRef(Long value);
    public String realmGet$requestId();
    public void realmSet$requestId(String value);
    public boolean realmGet$firstTime();
    public void realmSet$firstTime(boolean value);
    public Integer realmGet$orderNumber();
    public void realmSet$orderNumber(Integer value);
    public Integer realmGet$sendStatus();
    public void realmSet$sendStatus(Integer value);
    public Boolean realmGet$isUrgent();
    public void realmSet$isUrgent(Boolean value);
    public Long realmGet$groupId();
    public void realmSet$groupId(Long value);
    public Long realmGet$groupIdRef();
    public void realmSet$groupIdRef(Long value);
    public byte[] realmGet$privateKey();
    public void realmSet$privateKey(byte[] value);
    /**
     * Tags are held as a RealmList of DiscussionTag entries rather than a plain java.util list.
     */
    public RealmList<DiscussionTag> realmGet$tags();
    public void realmSet$tags(RealmList<DiscussionTag> value);
}
