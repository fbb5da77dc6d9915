/*
 * Receives Firebase messaging token refreshes and only logs them.
 */
package com.lannozo.services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class TonicFirebaseIDService extends FirebaseMessagingService {

    private static final String LOG_TAG = "TonicFirebaseIDService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token itself is never logged.
        Log.d(LOG_TAG, "New messaging token received");
    }
}
