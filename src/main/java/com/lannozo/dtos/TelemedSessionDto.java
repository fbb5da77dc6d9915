/*
 * Describes one session by an Integer id, a separate string sessionId and a room name. The two ids
 * are independent fields, and nothing here keeps them consistent.
 */
package com.lannozo.dtos;

public class TelemedSessionDto extends GenericDto {

    private Integer id;
    private String sessionId;
    private String roomName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
