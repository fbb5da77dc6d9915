/*
 * Carries an appointment's session id, client id and an smsSent flag. It shares both ids with
 * TelemedAppointmentParamsDto, which has forwardSMS where this class has smsSent.
 */
package com.lannozo.dtos;

public class TelemedAppointmentDto extends GenericDto {

    private String sessionId;
    private String clientId;
    /**
     * Boxed, so null means the value was never set.
     */
    private Boolean smsSent;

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

    public Boolean getSmsSent() {
        return smsSent;
    }

    public void setSmsSent(Boolean smsSent) {
        this.smsSent = smsSent;
    }
}
