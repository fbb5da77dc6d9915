// Stand-in for Firebase Auth (com.google.firebase.auth.AuthCredential): what signInWithCredential takes.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
