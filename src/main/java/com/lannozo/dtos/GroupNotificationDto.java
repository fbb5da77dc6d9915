/*
 * Groups the discussion notifications under one group id, with an optional reference id. It reads
 * and writes through plain accessors, and GenericDto makes unknown JSON keys ignored.
 */
package com.lannozo.dtos;

import java.util.ArrayList;
import java.util.List;

public class GroupNotificationDto extends GenericDto {


    private Long groupId;
    private Long groupIdRef;
    /**
     * Starts empty for the no-arg constructor; the two-arg constructor replaces it, possibly with
     * null.
     */
    private List<DiscussionNotificationDto> discussionsNotifications = new ArrayList<>();

    public GroupNotificationDto() {
    }

    /**
     * Leaves groupIdRef null and stores the given list without copying it.
     */
    public GroupNotificationDto(Long groupId, List<DiscussionNotificationDto> discussionsNotifications) {
        this.groupId = groupId;
        this.discussionsNotifications = discussionsNotifications;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getGroupIdRef() {
        return groupIdRef;
    }

    public void setGroupIdRef(Long groupIdRef) {
        this.groupIdRef = groupIdRef;
    }

    /**
     * Returns the live list, so added entries change this object.
     */
    public List<DiscussionNotificationDto> getDiscussionsNotifications() {
        return discussionsNotifications;
    }

    public void setDiscussionsNotifications(List<DiscussionNotificationDto> discussionsNotifications) {
        this.discussionsNotifications = discussionsNotifications;
    }
}
