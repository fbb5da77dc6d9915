/*
 * Relays a notification tap to the splash screen. It copies the type, groupId and discussionId
 * extras onto a fresh intent for SplashActivityNew, clears the existing task and finishes itself,
 * so the splash screen becomes the only activity.
 */
package com.lannozo.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lannozo.commons.BaseActivity;
import com.lannozo.features.splash.SplashActivityNew;

public class NotificationActivity extends BaseActivity {
    private static final String LOG_TAG = NotificationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate");

        String type = "";
        String groupId = "";
        String discussionId = "";
        // If the intent has no extras, getString on null throws and is caught, which leaves the
        // three values at their "" defaults.
        try {
            Bundle extras = getIntent().getExtras();
            type = extras.getString("type");
            groupId = extras.getString("groupId");
            discussionId = extras.getString("discussionId");
            Log.d(LOG_TAG, "type: " + type);
            Log.d(LOG_TAG, "groupId: " + groupId);
            Log.d(LOG_TAG, "discussionId: " + discussionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(getApplicationContext(), SplashActivityNew.class);

        // The ids are forwarded only when a type is present, since type is what IntentRouter reads
        // to pick the group or message destination.
        if (type != null && !type.equals("")) {
            intent.putExtra("type", type);
            intent.putExtra("groupId", groupId);
            intent.putExtra("discussionId", discussionId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        ActivityCompat.finishAffinity(this);
        startActivity(intent);
        finish();
    }

}
