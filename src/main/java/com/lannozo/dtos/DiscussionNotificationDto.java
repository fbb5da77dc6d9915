/*
 * Holds per-discussion notification data: ids, an order number and an unread-message count.
 * Through GenericDto, unknown JSON keys are skipped.
 */
package com.lannozo.dtos;

public class DiscussionNotificationDto extends GenericDto {


    /**
     * Boxed types let each value be null when unknown.
     */
    private Long discussionId;
    private Long discussionIdRef;
    private Integer orderNumber;
    private Integer unreadMessages;

    public Long getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(Long discussionId) {
        this.discussionId = discussionId;
    }

    public Long getDiscussionIdRef() {
        return discussionIdRef;
    }

    public void setDiscussionIdRef(Long discussionIdRef) {
        this.discussionIdRef = discussionIdRef;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getUnreadMessages() {
        return unreadMessages;
    }

    /**
     * The count is stored as given, with no range check.
     */
    public void setUnreadMessages(Integer unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
