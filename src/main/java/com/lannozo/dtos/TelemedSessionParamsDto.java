/*
 * Holds a room name, a locale and a creator for a session, all strings stored without checks. The
 * locale string is not turned into a Locale object here.
 */
package com.lannozo.dtos;

public class TelemedSessionParamsDto extends GenericDto {

    private String roomName;
    private String locale;
    private String createdBy;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
