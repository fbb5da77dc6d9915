/*
 * Wraps one ID token string in a getter and setter; the value is stored as given, with no
 * validation.
 */
package com.lannozo.dtos;

public class FirebaseIdTokenDto extends GenericDto {

    private String idToken;

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}
