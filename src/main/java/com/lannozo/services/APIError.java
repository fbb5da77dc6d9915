/*
 * Jackson-mapped error body holding an int code and a message. Unknown JSON fields are ignored
 * instead of failing the read. Jackson fills the object through the no-arg constructor and the
 * setters, so code stays 0 until something sets it.
 */
package com.lannozo.services;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The error body of a failed API call: an error code and a message. ErrorUtils sets the code to
 * the HTTP status after reading the body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class APIError {

    private int code;
    private String message;

    public APIError() {
    }

    public APIError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
