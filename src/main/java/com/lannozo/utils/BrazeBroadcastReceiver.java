/*
 * Handles Braze push broadcasts: any intent with an action first has its notification age logged,
 * then opened notifications start an activity, while received and deleted ones are only logged. On
 * open, the "uri" extra is passed on as "deeplinkUrl" together with markers for the Braze source.
 * Signed-in users go to MainActivity when the application reports itself running, and to the
 * splash screen otherwise. Users who are not signed in always go to the splash screen in a fresh
 * task, flagged as already registered.
 */
package com.lannozo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.braze.support.BrazeLogger;
import com.lannozo.features.splash.SplashActivityNew;
import com.lannozo.login.UserSignInStatus;
import com.lannozo.main.MainActivity;
import com.lannozo.main.TonicApplication;

import java.util.concurrent.TimeUnit;

public class BrazeBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = BrazeLogger.getBrazeLogTag(BrazeBroadcastReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action cannot be routed, so nothing is logged or started for it.
        if (action == null) {
            // Unexpected behavior
            return;
        }
        Log.d(TAG, String.format("Received intent with action %s", action));
        // Runs for every action, including unsupported ones, and does nothing when the timestamp
        // extra is absent.
        logNotificationDuration(intent); // Call the method to log notification duration
        switch (action) {
            case "com.braze.push.intent.NOTIFICATION_RECEIVED":
                Log.d(TAG, "Received push notification.");
                break;
            case "com.braze.push.intent.NOTIFICATION_OPENED":
                // The stored sign-in status is a string, so it is compared with the string form of
                // the SIGNIN constant.
                if(TonicApplication.getUserSignInStatus().equals(UserSignInStatus.SIGNIN.toString())){
                    String deeplinkUrl = intent.getStringExtra("uri");
                    Intent intentOpenUser;
                    // A running app can take the deep link directly in MainActivity; otherwise the
                    // splash screen starts the app first.
                    if (isAppRunning(context)) {
                        intentOpenUser = new Intent(context, MainActivity.class);
                    } else {
                        intentOpenUser = new Intent(context, SplashActivityNew.class);
                    }
                    intentOpenUser.putExtra("deeplinkUrl", deeplinkUrl);
                    intentOpenUser.putExtra("braze_push", true);
                    intentOpenUser.putExtra("source", "braze_source");
                    // A receiver's context is not an activity, so starting an activity from it
                    // needs NEW_TASK.
                    intentOpenUser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentOpenUser);
                } else {
                    String deeplinkUrl = intent.getStringExtra("uri");
                    Intent intentOpenUser = new Intent(context, SplashActivityNew.class);
                    intentOpenUser.putExtra("userAlreadyRegistered", true);
                    intentOpenUser.putExtra("deeplinkUrl", deeplinkUrl);
                    intentOpenUser.putExtra("braze_push", true);
                    intentOpenUser.putExtra("source", "braze_source");
                    // CLEAR_TASK together with NEW_TASK drops any existing task, so the splash
                    // screen becomes the only activity.
                    intentOpenUser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intentOpenUser);
                }
                break;
            case "com.braze.push.intent.NOTIFICATION_DELETED":
                Log.d(TAG, "Received push notification deleted intent.");
                break;
            default:
                Log.d(TAG, String.format("Ignoring intent with unsupported action %s", action));
                break;
        }
    }

    private void logNotificationDuration(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("braze_push_received_timestamp")) {
            long receivedTimestamp = extras.getLong("braze_push_received_timestamp");
            long currentTime = System.currentTimeMillis();
            // Example: now is 10,500 ms and received is 4,000 ms, so the difference is 6,500 ms
            // and toSeconds truncates it to 6.
            long notificationDuration = currentTime - receivedTimestamp;
            long durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(notificationDuration);
            Log.i(TAG, "Notification active for " + durationInSeconds + " seconds.");
        }
    }

    private boolean isAppRunning(Context context) {
        // The cast requires the application class to be TonicApplication; any other class throws
        // ClassCastException.
        TonicApplication myApplication = (TonicApplication) context.getApplicationContext();
        return myApplication.isApplicationRunning();
    }


}
