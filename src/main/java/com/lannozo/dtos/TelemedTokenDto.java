/*
 * Pairs a session id with a token string, both stored as given and null until set.
 */
package com.lannozo.dtos;

public class TelemedTokenDto extends GenericDto {

    private String sessionId;
    private String token;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
