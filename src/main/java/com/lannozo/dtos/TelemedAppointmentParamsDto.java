/*
 * Holds an appointment's session id and client id with a boxed forwardSMS flag; nothing here
 * checks that either id is present.
 */
package com.lannozo.dtos;

public class TelemedAppointmentParamsDto extends GenericDto {

    private String sessionId;
    private String clientId;
    /**
     * Null unless set; unboxing a null here into a boolean throws NullPointerException.
     */
    private Boolean forwardSMS;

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

    public Boolean getForwardSMS() {
        return forwardSMS;
    }

    public void setForwardSMS(Boolean forwardSMS) {
        this.forwardSMS = forwardSMS;
    }
}
