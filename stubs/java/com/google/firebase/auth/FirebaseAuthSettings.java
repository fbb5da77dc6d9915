// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuthSettings): keeps the testing flag.
package com.google.firebase.auth;

public class FirebaseAuthSettings {
    private boolean appVerificationDisabledForTesting;

    /**
     * Stored only; Firebase then skips app verification.
     */
    public void setAppVerificationDisabledForTesting(boolean disabled) {
        appVerificationDisabledForTesting = disabled;
    }

    public boolean isAppVerificationDisabledForTesting() {
        return appVerificationDisabledForTesting;
    }
}
