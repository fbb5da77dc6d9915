/*
 * Receives Firebase Cloud Messaging pushes, turns them into local notifications and caches the
 * device's push token. onMessageReceived lets Braze handle its own pushes first. Otherwise it
 * builds a Sendbird chat notification, or a general notification whose tap intent is routed by
 * branch link, deeplink or screen name. A static AtomicReference holds the token set by onNewToken
 * or fetched by getPushToken, so later getPushToken calls return it without asking Firebase.
 */
package com.lannozo.services;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.lannozo.R;
import com.lannozo.database.TonicSharedPreferences;
import com.lannozo.features.splash.SplashActivityNew;
import com.lannozo.main.IntentRouter;
import com.lannozo.main.MainActivity;
import com.lannozo.main.TonicApplication;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    private static final String LOG_TAG = FirebaseMessagingService.class.getCanonicalName();

    public static final String MIXPANEL_MESSAGE = "message";
    public static final String MIXPANEL_MESSAGE_NAME = "message_name";
    public static final String MIXPANEL_PUSH = "mixpanel_push";
    public static final String MIXPANEL_SOURCE = "mixpanel";
    public static final String SOURCE = "source";
    public static final String UTM_CAMPAIGN = "utm_campaign";
    private static final String DEEPLINK = "deeplink";
    private static final String SENDBIRD = "sendbird";
    private static final String SENDBIRD_MESSAGE = "message";
    private static final String SENDBIRD_CHANNEL = "channel";

    public static final int REQUEST_SENDBIRD_MESSAGE = 10;
    private static final String PUSH_TEXT_KEY = "text";
    private static final String PUSH_BRANCH_KEY = "branch";
    private static final String PUSH_TITLE_KEY = "title";

    /**
     * Shared by all service instances and by callers of getPushToken. It stays empty until
     * onNewToken or a completed Firebase fetch stores a value.
     */
    private static final AtomicReference<String> pushToken = new AtomicReference<>();

    @Override
    public void onNewToken(String s) {
        // An empty token is ignored, so neither the cache nor the Sendbird flag changes.
        if (!s.isEmpty()) {
            pushToken.set(s);
            //When the registration id token changes sendbird must update it
            TonicSharedPreferences.INSTANCE.saveBoolean("sendbird_push_token", false);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() == null) return;

        // A Braze push without a "t" entry is dropped while the app is in the foreground.
        // Otherwise single-space placeholder values for "t" and "a" are written into the data map
        // before handleBrazeRemoteMessage sees it.
        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage) && remoteMessage.getData().get("t") == null) {
            if(TonicApplication.getTonicApplication().isAppInForeground()) {
                // Tell the OS not to display anything
                return;
            }
            remoteMessage.getData().put("t", " ");
            remoteMessage.getData().put("a", " ");
        }

        // When Braze reports the message as handled, none of the Sendbird or general handling
        // below runs.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return;
        }

        if (remoteMessage.getData().get(SENDBIRD) != null) {
            // The received-messaging flag is saved before parsing, so it is set even when the
            // payload turns out to be malformed and no notification is shown.
            TonicApplication.saveUserReceivedMessagingSharedPreferences(true);
            String text = remoteMessage.getData().get(SENDBIRD_MESSAGE);
            String channelUrl = null;
            try {
                // The "sendbird" entry holds a JSON string whose "channel" object carries
                // channel_url. The notification text comes from the separate "message" data key.
                JSONObject data = new JSONObject(remoteMessage.getData().get(SENDBIRD));
                JSONObject channel = (JSONObject) data.get(SENDBIRD_CHANNEL);

                channelUrl = channel.getString("channel_url");
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed Sendbird JSON ends handling here without any notification.
                return;
            }
            sendSendBirdNotification(text, channelUrl);
        } else {
            // Each of these values is null when its key is absent. sendNotification picks the tap
            // target from which of them are present.
            String branchUrl = remoteMessage.getData().get(PUSH_BRANCH_KEY);
            String textBody = remoteMessage.getData().get(PUSH_TEXT_KEY);
            String title = remoteMessage.getData().get(PUSH_TITLE_KEY);
            String screenToShow = remoteMessage.getData().get("screenToShow");
            String subScreenToShow = remoteMessage.getData().get("subScreenToShow");

            String deeplink = remoteMessage.getData().get(DEEPLINK);

            // Mixpanel
            boolean isMixpanelPush = remoteMessage.getData().get(MIXPANEL_PUSH) != null &&
                    Boolean.parseBoolean(remoteMessage.getData().get(MIXPANEL_PUSH));
            // The flag above is true only when mixpanel_push is present and parses as "true",
            // ignoring case; any other text gives false.
            String utmCampaign = remoteMessage.getData().get(UTM_CAMPAIGN);
            String mxMessage = remoteMessage.getData().get(MIXPANEL_MESSAGE);
            String mxMessageName = remoteMessage.getData().get(MIXPANEL_MESSAGE_NAME);

            sendNotification(title, textBody, branchUrl,
                    screenToShow, subScreenToShow, deeplink,
                    isMixpanelPush, utmCampaign, mxMessage, mxMessageName);
        }
    }

    /**
     * Builds the tap intent, then posts the notification only if POST_NOTIFICATIONS is granted.
     * The target is chosen from branchUrl first, then deeplink, then screenToShow, then a plain
     * splash launch. Branch links and deeplinks open MainActivity directly when it is already
     * running, while screenToShow always goes through SplashActivityNew. For example, a push
     * carrying both branch and deeplink passes only "URL".
     */
    private void sendNotification(String title,
                                  String textBody,
                                  String branchUrl,
                                  String screenToShow,
                                  String subScreenToShow,
                                  String deeplink,
                                  Boolean isMixpanelPush,
                                  String utmCampaign,
                                  String mxMessage,
                                  String mxMessageName) {

        Intent intent;
        TonicApplication tonicApplication = TonicApplication.getTonicApplication();

        if (branchUrl != null) {
            if(tonicApplication.isMainActivityRunning()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, SplashActivityNew.class);
            }
            intent.putExtra("URL", branchUrl);
        } else if (deeplink != null) {
            if(tonicApplication.isMainActivityRunning()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, SplashActivityNew.class);
            }
            intent.putExtra("deeplinkUrl", deeplink);
        } else if (screenToShow != null) {
            intent = new Intent(this, SplashActivityNew.class);
            intent.putExtra("screenToShow", screenToShow);
            if (subScreenToShow != null) {
                intent.putExtra("subScreenToShow", subScreenToShow);
            }
        } else {
            intent = new Intent(this, SplashActivityNew.class);
        }

        // These two extras are added to every general push, so source is "mixpanel" even when
        // isMixpanelPush is false. The three optional Mixpanel and UTM extras below are added only
        // when present.
        intent.putExtra(MIXPANEL_PUSH, isMixpanelPush);
        intent.putExtra(SOURCE, MIXPANEL_SOURCE);

        if (mxMessage != null) {
            intent.putExtra(MIXPANEL_MESSAGE, mxMessage);
        }

        if (mxMessageName != null) {
            intent.putExtra(MIXPANEL_MESSAGE_NAME, mxMessageName);
        }

        if (utmCampaign != null) {
            intent.putExtra(UTM_CAMPAIGN, utmCampaign);
        }

        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed and it receives the intent instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A request code from 0 to 999 that differs per push keeps each notification's
        // PendingIntent separate. PendingIntents that differ only in their extras would otherwise
        // match and share one.
        int uniqueId = new Random(System.currentTimeMillis()).nextInt(1000);
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
        // there and FLAG_UPDATE_CURRENT on older versions.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ?
                PendingIntent.getActivity(this, uniqueId, intent, PendingIntent.FLAG_MUTABLE)
                :
                PendingIntent.getActivity(this, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getResources().getString(R.string.default_notification_channel_id);

        // Without the notification permission the method returns after building the intent, so the
        // push is dropped with nothing logged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_tonic_notification)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(textBody))
                        .setContentText(textBody)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // The notification id is drawn separately, from 0 to 999. Posting with an id that is
        // already showing replaces that notification instead of adding one.
        int requestId = new Random(System.currentTimeMillis()).nextInt(1000);
        notificationManager.notify(requestId, notificationBuilder.build());
    }

    /**
     * Chat pushes always open MainActivity at the message destination for the given channel. The
     * title is a fixed string resource and the body is the message text.
     */
    private void sendSendBirdNotification(String messageBody, String channelURL) {
        Intent intent;
        intent = new Intent(this, MainActivity.class);
        intent.putExtra("destination", IntentRouter.DESTINATION_MESSAGE);
        intent.putExtra("channel_url", channelURL);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code follows the channel, so each channel's notification keeps its own
        // channel_url.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ?
                PendingIntent.getActivity(this, channelURL.hashCode(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                :
                PendingIntent.getActivity(this, channelURL.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);



        String channelId = getResources().getString(R.string.default_notification_channel_id);

        NotificationManagerCompat from = NotificationManagerCompat.from(this);

        // A random id from 0 to 999 lets several chat messages show as separate notifications,
        // even for the same channel.
        int requestId = new Random(System.currentTimeMillis()).nextInt(1000);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        from.notify(requestId, new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_tonic_notification)
                .setContentTitle(getString(R.string.pn_new_message))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentText(messageBody)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true).build());
    }

    public interface ITokenResult {
        void onPushTokenReceived(String token);
    }

    /**
     * Returns the cached token synchronously on the caller's thread; otherwise it asks Firebase
     * and calls the listener later from the task callback. If the fetch fails or yields null, the
     * failure is only logged and the listener is never called, so callers must not wait on it.
     */
    public static void getPushToken(ITokenResult listener) {
        String storedToken = pushToken.get();
        if (!TextUtils.isEmpty(storedToken)) {
            listener.onPushTokenReceived(storedToken);
            return;
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(LOG_TAG, "getInstanceId failed", task.getException());
                    return;
                }
                String token = task.getResult();
                if (token != null) {
                    Log.d(LOG_TAG, "FCM token : " + token);
                    // Caching the token here lets later calls skip the Firebase round trip.
                    pushToken.set(token);
                    listener.onPushTokenReceived(token);
                }
            }
        });
    }
}
