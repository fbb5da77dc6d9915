// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuthInvalidCredentialsException):
// a wrong SMS code, an unknown verification id, a bad phone number or a bad custom token.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
