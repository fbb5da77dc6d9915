package com.lannozo.dtos;

import java.util.Objects;

/**
 * Body of the video call token request. It is also a navigation argument (Serializable through
 * GenericDto), compared by value.
 */
public class TelemedTokenParamsDto extends GenericDto {

    private String sessionId;
    private String clientId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TelemedTokenParamsDto)) return false;
        TelemedTokenParamsDto that = (TelemedTokenParamsDto) o;
        return Objects.equals(sessionId, that.sessionId) && Objects.equals(clientId, that.clientId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, clientId);
    }
}
