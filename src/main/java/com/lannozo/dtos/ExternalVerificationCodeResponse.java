/*
 * Holds one token string; NON_NULL leaves it out of serialized output while it is null.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExternalVerificationCodeResponse {

    @JsonProperty("custom_token")
    private String customToken;

    /**
     * The accessors are annotated with a camelCase name.
     */
    @JsonProperty("customToken")
    public String getCustomToken() {
        return customToken;
    }

    @JsonProperty("customToken")
    public void setCustomToken(String customToken) {
        this.customToken = customToken;
    }
}
