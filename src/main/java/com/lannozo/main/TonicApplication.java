/*
 * Acts as the process-wide Application object. On creation it starts New Relic, opens Realm,
 * creates notification channels, sets up Branch and the Braze activity callbacks, installs an
 * RxJava error sink, and registers itself as a process lifecycle observer to track whether the app
 * is in the foreground. A static Context captured in onCreate backs the many static getters and
 * setters, which read and write keys in the one "TonicPreferences" SharedPreferences file, so none
 * of them can run before onCreate. The login callbacks drive a retry counter and a connection
 * status bar view that an activity registers, while logout and eject wipe the stored preferences
 * and the user repository and sign out of messaging and the other services. Server address parts
 * and service keys come from native methods in the loaded native-lib library.
 */
package com.lannozo.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebStorage;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.room.Room;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.NewRelic;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.analytics.MixPanelCore;
import com.lannozo.analytics.braze.BrazeCore;
import com.lannozo.configs.RemoteConfigsManager;
import com.lannozo.contacts.InviteColleaguesActivity;
import com.lannozo.country_selector.InitialCountrySelectorActivity;
import com.lannozo.database.Database;
import com.lannozo.database.LannoZoDatabase;
import com.lannozo.database.TonicSharedPreferences;
import com.lannozo.database.repository.impl.UserRepository;
import com.lannozo.dtos.UserDto;
import com.lannozo.features.splash.SplashActivityNew;
import com.lannozo.help.HelpSlidesActivity;
import com.lannozo.initializers.Chat;
import com.lannozo.login.UserSignInStatus;
import com.lannozo.manager.LocaleManager;
import com.lannozo.manager.RuntimeLocaleChanger;
import com.lannozo.messaging.Messaging;
import com.lannozo.messaging.MessagingContract;
import com.lannozo.messaging.ui.empty_view.MessagingInitCallback;
import com.lannozo.model.GroupMember;
import com.lannozo.model.User;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.preferences.InternalPreferencesActivity;
import com.lannozo.profiles.EditProfileActivity;
import com.lannozo.registration.RegistrationActivity;
import com.lannozo.utils.BuildMode;
import com.lannozo.utils.Mapper;
import com.lannozo.utils.MediaUtils;

import io.branch.referral.Branch;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements LifecycleObserver so that, once onCreate adds it to ProcessLifecycleOwner, the two
 * annotated methods below receive app-wide start and stop events rather than per-activity ones.
 */
public class TonicApplication extends Application implements LifecycleObserver {

    static {
        // Runs when the class is first initialized, which is before onCreate, so the native
        // methods are bound before onCreate calls newRelicTokenProdFromJNI; calling any native
        // method without this library loaded throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    private final static String LOG_TAG = TonicApplication.class.getSimpleName();

    /**
     * Public request and choice codes; none of them is read inside this class.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 10;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 20;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 30;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 31;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 40;
    public static final int REQUEST_IMAGE_CAPTURE = 42;
    public static final int REQUEST_PHOTOEDITOR_SDK = 43;
    public static final int REQUEST_VIDEO_CAPTURE = 44;
    public static final int RESULT_LOAD_IMG = 41;
    public static final int OPEN_GALLERY = 0;
    public static final int OPEN_CAMERA_IMAGE = 1;
    public static final int OPEN_CAMERA_VIDEO = 2;
    public static final int ADD_MEMBER = 70;
    public static final int SHOW_ONBOARDING = 60;
    public static final int OPEN_INTEREST_MODAL = 80;
    public static final int REQUEST_ENABLE_PIN = 52;
    /**
     * Used as the preference key by getRegisteredFirstTimeMainScreen and
     * setRegisteredFirstTimeMainScreen, which read it as true when it is absent.
     */
    public final static String REGISTED_FIRST_TIME_MAIN_SCREEN = "REGISTED_FIRST_TIME_MAIN_SCREEN";
    public static final int REQUEST_REMOVE_PIN = 50;
    public static final int POST_NOTIFICATIONS = 90;
    public static final int PERSISTENT_NOTIFICATION_ID = 1;
    /**
     * Name of the single preferences file that every static accessor here opens with mode 0
     * (MODE_PRIVATE); logout and eject clear the whole file, so every key written below is lost
     * together.
     */
    public static final String SHARED_PREFERENCES_NAME = "TonicPreferences";
    public static final String STAGING_POSTFIX = "_staging";

    /**
     * Implemented in native-lib; of the host, port and about-URL methods, this class calls only
     * the production ones (getHost, getPort, getAboutUrl).
     */
    public native static String prodHostFromJNI() ;
    public native static String prodPortFromJNI();
    public native static String stagingHostFromJNI();
    public native static String stagingPortFromJNI();
    public native static String devHostFromJNI();
    public native static String devPortFromJNI();
    public native static String betaHostFromJNI();
    public native static String betaPortFromJNI();

    /**
     * Service keys and app ids returned by native code; this class reads only
     * newRelicTokenProdFromJNI (in onCreate) and twtProdFromJNI (through getTwtFromJNI), and the
     * staging and beta variants are exposed for other callers.
     */
    public native static String twtProdFromJNI();
    public native static String twtStagingFromJNI();
    public native static String twtBetaFromJNI();
    public native static String mixPanelTokenProdFromJNI();
    public native static String mixPanelTokenStagingFromJNI();
    public native static String mixPanelTokenBetaFromJNI();
    public native static String newRelicTokenProdFromJNI();
    public native static String newRelicTokenStagingFromJNI();
    public native static String newRelicTokenBetaFromJNI();
    public native static String sendbirdProdAppId();
    public native static String sendbirdStagingAppId();
    public native static String sendbirdBetaAppId();
    public native static String prodAboutUrlKeyFromJNI();
    public native static String betaAboutUrlKeyFromJNI();

    public static final String DEFAULT_AVATAR =
            "https://static.example/imgs/default_group.png";
    /**
     * The trailing space separates the scheme word from the token when the two are concatenated
     * into one header value.
     */
    public static final String JWT_PREFIX = "JWT ";

    /**
     * Set to true at the start of onCreate and to false by callbackLoginOK, so it stays true until
     * the first successful login of this process.
     */
    public boolean firstLogin;
    /**
     * Notified through finishedAuthenticating after both a successful login (once remote configs
     * settle) and a failed one; when it is null, both login callbacks skip the notification.
     */
    public TonicApplicationAuthenticationInterface authenticationInterface;

    /**
     * Only written, through setCurrentActivity; it is never read inside this class.
     */
    private Activity mCurrentActivity;

    private boolean mainActivityRunning;
    private boolean applicationRunning;

    /**
     * Captured at the start of onCreate and never reassigned. Every static preference helper goes
     * through getAppContext, so they throw a NullPointerException if called before onCreate, and
     * getTonicApplication casts this back to the application class.
     */
    private static Context context;
    /**
     * Gates networkStateReceiver: broadcasts are ignored until mainActivityStarted sets this to
     * true, and nothing in this class resets it.
     */
    private boolean userReachedMainActivity;
    /**
     * Kept in step with the process lifecycle by onMoveToForeground and onMoveToBackground; it is
     * false until the first ON_START arrives.
     */
    private boolean appInForeground = false;
    /**
     * Untyped holder shared across the process; whoever reads it through getCallback must know
     * what type was stored with setCallback.
     */
    private static Object callback;

    /**
     * Used by callbackLoginOK to fetch user configs from the server, and by callbackLoginFailed to
     * load the copy saved locally instead.
     */
    public RemoteConfigsManager remoteConfigsManager = new RemoteConfigsManager();

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before super so that resources resolved through this
        // Application use the runtime-selected locale. MultiDex.install follows, so that classes
        // in secondary dex files load before onCreate runs.
        super.attachBaseContext(RuntimeLocaleChanger.INSTANCE.wrapContext(base));
        MultiDex.install(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process starts, so this
     * marks the whole app as visible, not a single screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        setAppInForeground(true);
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP only after the last activity has stopped (with a short
     * delay to allow for configuration changes), so this marks the app as backgrounded, not merely
     * switching screens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        setAppInForeground(false);
        NewRelicManager.Companion.trackAppScreenCustomEvent("App moved to background", "Application");
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Must come first, because getUserIdFromSharedPreferences and every other static
        // preference helper called later in this method go through getAppContext.
        context = getApplicationContext();

        // New Relic is started with the production token before the rest of setup, so that the
        // events and handled exceptions recorded later in this method and by the RxJava handler
        // are captured.
        NewRelic.withApplicationToken(
                newRelicTokenProdFromJNI()
        ).start(this);
        NewRelicManager.Companion.trackAppScreenCustomEvent("App moved to foreground", "Application");

        firstLogin = true;
        FirebaseAuth.getInstance().setLanguageCode("en");
        // 0 is the getter's default for "no user saved", so Crashlytics is tagged only when a real
        // user id exists.
        long userId = getUserIdFromSharedPreferences();
        if (userId != 0) {
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userId));
        }
        // A failure to create the nomedia file is only logged, so startup goes on without it.
        try {
            MediaUtils.createNoMediaFile();
            Log.d(LOG_TAG, "Created nomedia file!");
        } catch (Exception ex) {
            Log.d(LOG_TAG, "Failed to create nomedia file", ex);
        }

        // Registered once per process here and unregistered in onTrimMemory when the UI is hidden;
        // the receiver itself does nothing until mainActivityStarted has been called.
        context.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Realm
        Realm.init(this.getApplicationContext());
        // The default Realm configuration must be set before getDefaultInstance is called on the
        // next lines, and before getRealm is used anywhere.
        Database.setRealmConfiguration();
        // If opening the default realm throws, for example because the stored schema needs a
        // migration, a configuration that deletes the realm file when a migration is needed is
        // opened instead, so stored local data can be lost rather than startup failing.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        }

        // Static and shared through getUserRepository; it is created here, before setUserStatus
        // runs, because setUserStatus reads the own user through it.
        repository = new UserRepository();

        //create a notification channel with default importance
        String CHANNEL_ID = getResources().getString(R.string.default_notification_channel_id);
        String CHANNEL_NAME = getResources().getString(R.string.default_notification_channel_description);

        // Create the NotificationChannels, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // The channel is created only when no channel with this id exists, so settings the
            // user has already changed on an existing channel are left alone.
            NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (channel == null) {
                channel = new NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                channel.enableVibration(true);
                channel.setLightColor(R.color.colorNotification);
                notificationManager.createNotificationChannel(channel);
            }

            //create silent channel for icon badge notifications
            NotificationChannel iconBadgeNotificationChannel = notificationManager.getNotificationChannel("icon_badge_silent_notification");
            if (iconBadgeNotificationChannel == null) {
                iconBadgeNotificationChannel = new NotificationChannel(
                        "icon_badge_silent_notification",
                        "Icon Badge Silent Notification",
                        NotificationManager.IMPORTANCE_MIN
                );
                iconBadgeNotificationChannel.enableVibration(false);
                iconBadgeNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(iconBadgeNotificationChannel);
            }
        }

        // With FAIL_ON_EMPTY_BEANS off, Jackson writes objects that have no serializable
        // properties as an empty object instead of throwing, which matters for Mapper calls such
        // as the one in saveAddMemberToSharedPreferences.
        Mapper.getMapper().configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        Branch.getAutoInstance(this);
        Room
                .databaseBuilder(
                        context,
                        LannoZoDatabase.class,
                        "lannozo.db"
                )
                .build();
        // Runs after Realm and the repository are ready, because it reads the own user from Realm
        // and copies that user's status id into preferences.
        setUserStatus();
        // Read again here for New Relic; when no user is saved, the id is 0 and the string "0" is
        // sent.
        long userIdForNewRelic = getUserIdFromSharedPreferences();
        NewRelicManager.Companion.setUserId(Long.toString(userIdForNewRelic));

        // Registered near the end of onCreate; from then on onMoveToForeground and
        // onMoveToBackground keep appInForeground current.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The splash, country selection, registration, internal preferences, profile edit, invite
        // and help slide activities are handed to the Braze lifecycle listener as an exclusion
        // set.
        Set<Class<?>> activitiesToBeExcluded = new HashSet<>();
        activitiesToBeExcluded.add(SplashActivityNew.class);
        activitiesToBeExcluded.add(InitialCountrySelectorActivity.class);
        activitiesToBeExcluded.add(RegistrationActivity.class);
        activitiesToBeExcluded.add(InternalPreferencesActivity.class);
        activitiesToBeExcluded.add(EditProfileActivity.class);
        activitiesToBeExcluded.add(InviteColleaguesActivity.class);
        activitiesToBeExcluded.add(HelpSlidesActivity.class);

        registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener(true, false, activitiesToBeExcluded, null));

        // RxJava sends errors that have no subscriber to receive them to this global handler,
        // which would otherwise pass them to the thread's uncaught exception handler and crash the
        // app; here they are wrapped and recorded in New Relic instead.
        RxJavaPlugins.setErrorHandler((throwable) -> {
            NewRelic.recordHandledException(new Exception(throwable));
        });
        BrazeCore.INSTANCE.subscribeToBrazePushNotificationEvents(context);
        BrazeCore.INSTANCE.setCustomBrazeNotificationFactory();
    }

    private static Realm realm;
    private static UserRepository repository;

    /**
     * Always returns the production variant; the staging and beta methods are not consulted.
     */
    public static String getTwtFromJNI() {
        return twtProdFromJNI();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    /**
     * Because this is false, showDebugToast only writes to the log and never builds a Toast.
     */
    private static final boolean SHOW_DEBUG_TOASTS = false;

    /**
     * The own user is read from Realm and its status id is saved, and
     * saveUserStatusToSharedPreferences drops an id of 0. Any exception, such as a missing
     * repository or Realm failure, is reported to New Relic and not rethrown, so onCreate goes on.
     */
    public void setUserStatus() {
        try {
            UserDto ownUser = getUserRepository().getOwnUser(getRealm());
            if (ownUser != null && ownUser.getStatus() != null) {
                saveUserStatusToSharedPreferences(ownUser.getStatus().getId());
            }
        } catch (Exception e) {
            NewRelic.recordHandledException(e);
        }
    }

    public static void showDebugToast(final String text, final int length) {
        if (SHOW_DEBUG_TOASTS) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getAppContext(), text, length).show();
                }
            });
        } else {
            Log.d(LOG_TAG, "showDebugToast: " + text);
        }
    }

    /**
     * Posting to the main looper lets any thread call this; the Toast is created and shown later
     * on the main thread, not before the method returns.
     */
    public static void showToast(final String text, final int length) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getAppContext(), text, length).show();
            }
        });
    }

    /**
     * A status of 0 is never written, and 0 is also the getter's default, so "no status" and "not
     * yet saved" read the same; a stored status can only be replaced by a non-zero one or removed
     * by logout or eject.
     */
    public static void saveUserStatusToSharedPreferences(int status) {
        if (status != 0) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("user_status", status);
            editor.apply();
        }
    }

    public static int getUserStatusFromSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getInt("user_status", 0);
    }

    public static Boolean getIsDemo() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("user_is_demo", false);
    }

    public static void saveIsDemo(boolean isDemo) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("user_is_demo", isDemo);
        editor.apply();
    }

    /**
     * Unlike most setters here, this stores the value without an empty-string check, so an empty
     * or null address overwrites the previous one.
     */
    public static void saveIpAddressToSharedPreferences(String ipAddress) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ip_address", ipAddress);
        editor.apply();
    }

    public static String getIpAddress() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("ip_address", "");
    }

    /**
     * The argument must not be null, because equals is called on it; an empty string is ignored,
     * and the getter returns null until a non-empty campaign has been saved.
     */
    public static void saveLoginUtmCampaignToSharedPreferences(String campaign) {
        if (!campaign.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("login_utm_campaign", campaign);
            editor.apply();
        }
    }

    public static String getLoginUtmCampaign() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("login_utm_campaign", null);
    }

    /**
     * Same rules as the campaign setter: the argument must be non-null, an empty source is
     * skipped, and the getter returns null when nothing has been stored.
     */
    public static void saveLoginUtmSourceToSharedPreferences(String source) {
        if (!source.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("login_utm_source", source);
            editor.apply();
        }
    }

    public static String getLoginUtmSource() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("login_utm_source", null);
    }

    /**
     * Same rules as the other UTM setters: the argument must be non-null, and an empty medium
     * leaves any earlier value in place.
     */
    public static void saveLoginUtmMediumToSharedPreferences(String medium) {
        if (!medium.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("login_utm_medium", medium);
            editor.apply();
        }
    }

    public static String getLoginUtmMedium() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("login_utm_medium", null);
    }

    /**
     * The two checks differ: null or blank input is reported to Crashlytics, but only null or
     * exactly "" is skipped. For example "  " is reported (its trim is "") and still saved,
     * because it is not equal to "".
     */
    public static void saveAccessTokenToSharedPreferences(String accessToken) {
        if (accessToken == null || accessToken.trim().equals("")) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Saving null or empty access token"));
        }
        if (accessToken != null && !accessToken.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("accessToken", accessToken);
            editor.apply();
        }
    }

    /**
     * The default is "", so every read made while no token is stored sends a Crashlytics report
     * and returns "" rather than null.
     */
    public static String getAccessToken() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        String accessToken = sharedPreferences.getString("accessToken", "");
        if (accessToken == null || accessToken.trim().equals("")) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Getting null or empty access token"));
        }
        return accessToken;
    }

    /**
     * The argument must not be null; an empty id token is not written, so the previous token stays
     * until logout or eject clears the file.
     */
    public static void saveIdTokenToSharedPreferences(String idToken) {
        if (!idToken.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("idToken", idToken);
            editor.apply();
        }
    }

    public static String getIdToken() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("idToken", "");
    }

    /**
     * The argument must not be null; an empty uuid is skipped, and getUUID returns "" when none
     * has been saved.
     */
    public static void saveUUIDToSharedPreferences(String uuid) {
        if (!uuid.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("uuid", uuid);
            editor.apply();
        }
    }

    public static String getUUID() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("uuid", "");
    }

    /**
     * 0 is skipped and is also the getter's default, so it cannot be told apart from "never set".
     */
    public static void saveSpecialtyToSharedPreferences(int specialty) {
        if (specialty != 0) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("specialty", specialty);
            editor.apply();
        }
    }

    public static int getSpecialtyFromSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getInt("specialty", 0);
    }

    // User Id
    public static void saveUserIdToSharedPreferences(long userId) {
        // 0 is never written; getUserIdFromSharedPreferences uses 0 as its default, and onCreate
        // treats 0 as "no user".
        if (userId != 0) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("userId", userId);
            editor.apply();
        }
    }

    public static long getUserIdFromSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getLong("userId", 0);
    }

    // Email
    public static void saveEmailToSharedPreferences(String email) {
        // This setter, unlike the phone-number one, accepts null and simply skips it along with
        // "".
        if (email != null && !email.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("email", email);
            editor.apply();
        }
    }

    public static String getEmailFromSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("email", "");
    }

    // Phone Number
    public static void savePhoneNumberToSharedPreferences(String phoneNumber) {
        // The argument must not be null; an empty number leaves the stored one in place.
        if (!phoneNumber.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("phoneNumber", phoneNumber);
            editor.apply();
        }
    }

    /**
     * Returns null when absent, while getPhoneCountryCodeFromSharedPreferences returns "", so
     * callers must check the two defaults differently.
     */
    public static String getCountryCodeFromSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("countryCode", null);
    }

    public static void saveCountryCodeToSharedPreferences(String countryCode) {
        // The argument must not be null; an empty country code is not written.
        if (!countryCode.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("countryCode", countryCode);
            editor.apply();
        }
    }

    public static String getPhoneNumberFromSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("phoneNumber", "");
    }

    public static String getPhoneCountryCodeFromSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("phoneCountryCode", "");
    }

    public static void savePhoneCountryCodeToSharedPreferences(String phoneCountryCode) {
        // The argument must not be null; an empty phone country code is skipped.
        if (!phoneCountryCode.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("phoneCountryCode", phoneCountryCode);
            editor.apply();
        }
    }

    // Photos to be submitted
    public static void setUserHasSubmittedPhotoToSharedPreferences() {
        // Only ever writes true; the flag goes back to unset only when logout or eject clears the
        // file.
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("userHasSubmittedPhoto", true);
        editor.apply();
    }

    // First time the user reaches the main screen after registration
    public static Boolean getRegisteredFirstTimeMainScreen() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        // The default is true, so a fresh install, or the state after logout clears the file,
        // counts as the first time until setRegisteredFirstTimeMainScreen stores false.
        return sharedPreferences.getBoolean(REGISTED_FIRST_TIME_MAIN_SCREEN, true);
    }

    public static void setRegisteredFirstTimeMainScreen() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(REGISTED_FIRST_TIME_MAIN_SCREEN, false);
        editor.apply();
    }

    /**
     * The count is read through the getter, which gives 0 when absent, and is written back one
     * higher, so the first call stores 1 and the third stores 3; the count restarts from 0 after
     * logout clears the file.
     */
    public static void saveOneMoreGlobalSearchEntry() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int globalSearchQuantityEntriesInt = getGlobalSearchQuantityEntries();
        globalSearchQuantityEntriesInt++;
        editor.putInt("globalSearchQuantityEntries", globalSearchQuantityEntriesInt);
        editor.apply();
    }

    public static int getGlobalSearchQuantityEntries() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getInt("globalSearchQuantityEntries", 0);
    }

    public static String getAPIBaseURL() {
        return getProtocol() + getHost() + ":" + getPort();
    }

    public static Object getCallback() {
        return callback;
    }

    /**
     * Replaces any previous value without checks; passing null clears the holder, and the value is
     * logged through its toString.
     */
    public static void setCallback(Object callback) {
        Log.d(LOG_TAG, "Setting callback to " + callback);
        TonicApplication.callback = callback;
    }

    /**
     * Created with no explicit Looper while the Application object is being constructed, so it
     * binds to the main thread's looper, and the retry runnables posted to it run on the main
     * thread.
     */
    private final Handler handler = new Handler();

    /**
     * Retry delay in milliseconds; the CONNECTING_IN_SOME_TIME text shows it divided by 1000,
     * which gives 5 seconds.
     */
    private final int LOGIN_FAILED_RETRY_TIME = 5000;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // TRIM_MEMORY_UI_HIDDEN and every higher level (background and complete) mean no UI is
        // visible, so pending login retries are removed and the network receiver is unregistered.
        // The try block absorbs the exception that unregisterReceiver throws when the receiver is
        // no longer registered, as on a second call.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            //trimMemory UI hidden
            Log.d(LOG_TAG, "App went to background or was closed");
            handler.removeCallbacks(loginFailedRetryRunnable);
            handler.removeCallbacks(performLoginRunnable);
            try {
                context.unregisterReceiver(networkStateReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Enables networkStateReceiver; until this is called, connectivity broadcasts return
     * immediately.
     */
    public void mainActivityStarted() {
        userReachedMainActivity = true;
    }

    private final BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Broadcasts that arrive during splash, registration or login, before the main
            // activity has reported in, are dropped.
            if (!userReachedMainActivity) {
                return;
            }

            String action = intent.getAction();

            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION: {
                    // Connectivity changes are currently not acted upon
                    break;
                }
            }
        }
    };

    /**
     * Kept so that updateConnectionStatusBar can cancel a CONNECTED fade that is still running
     * before it applies a new status.
     */
    private ViewPropertyAnimator previousAnimation;
    private View connectionStatusBarPlaceholder;
    private View connectionStatusBarPlaceholderBackground;
    /**
     * Stays null until updateConnectionStatusBar first runs with a registered view; it is replayed
     * when a new view registers.
     */
    private ConnectionStatus previousConnectionStatus;

    /**
     * A null view is rejected with an error log. Otherwise the view and its background child are
     * stored, and the last known status is replayed onto the new view, or the bar is hidden if
     * that status was CONNECTED. On the very first registration the status is null, so
     * updateConnectionStatusBar returns at once and the view keeps its layout visibility.
     */
    public void registerConnectionStatusBar(View connectionStatusBarPlaceholder) {
        if (connectionStatusBarPlaceholder == null) {
            Log.e(LOG_TAG, "registerConnectionStatusBar called with a null View");
            return;
        }
        this.connectionStatusBarPlaceholder = connectionStatusBarPlaceholder;
        connectionStatusBarPlaceholderBackground = connectionStatusBarPlaceholder
                .findViewById(R.id.connection_status_placeholder_with_background);

        if (previousConnectionStatus != ConnectionStatus.CONNECTED) {
            updateConnectionStatusBar(previousConnectionStatus);
        } else {
            this.connectionStatusBarPlaceholder.setVisibility(View.GONE);
        }
    }


    private enum ConnectionStatus {
        WAITING_FOR_NETWORK, CONNECTING, CONNECTING_IN_SOME_TIME, CONNECTED, DISCONNECTED
    }

    private void updateConnectionStatusBar(ConnectionStatus status) {

        // A null status, as replayed by registerConnectionStatusBar before any status exists, is a
        // no-op.
        if (status == null) {
            return;
        }

        // Statuses sent before any view is registered return here without being stored in
        // previousConnectionStatus, so they are not replayed later.
        if (connectionStatusBarPlaceholder == null) {
            Log.d(LOG_TAG, "updateConnectionStatusBar: no status bar view yet");
            return;
        }

        // A CONNECTED fade that is still running is cancelled first; its cancel callback strips
        // the animator's listeners so that the end callback does not hide the bar over the new
        // status.
        if (previousAnimation != null) {
            previousAnimation.cancel();
        }

        final TextView statusText = connectionStatusBarPlaceholder.findViewById(R.id.connection_status_text);

        switch (status) {
            case WAITING_FOR_NETWORK: {
                Log.d(LOG_TAG, "updateConnectionStatusBar() waiting for network");
                connectionStatusBarPlaceholderBackground.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.connection_status_waiting_for_network));
                statusText.setText(getResources().getText(R.string.connection_status_waiting_for_network));
                break;
            }
            case CONNECTING: {
                Log.d(LOG_TAG, "updateConnectionStatusBar() connecting");
                connectionStatusBarPlaceholderBackground.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.connection_status_connecting));
                statusText.setText(getResources().getText(R.string.connection_status_connecting));
                break;
            }
            case CONNECTING_IN_SOME_TIME: {
                // LOGIN_FAILED_RETRY_TIME / 1000 = 5000 / 1000 = 5, which is passed as a string
                // into the formatted resource text.
                int seconds = LOGIN_FAILED_RETRY_TIME / 1000;
                Log.d(LOG_TAG, "updateConnectionStatusBar() connecting in " + seconds + " seconds.");
                connectionStatusBarPlaceholderBackground.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.connection_status_connecting));
                statusText.setText(String.format(getResources().
                        getString(R.string.connection_status_connecting_in_seconds), String.valueOf(seconds)));
                break;
            }
            case CONNECTED: {
                Log.d(LOG_TAG, "updateConnectionStatusBar() connected");
                // Leaves the text and color as they were and animates the background's alpha to
                // 1.0 over 1000 ms; when that animation ends, the whole placeholder is set to
                // GONE.
                previousAnimation = connectionStatusBarPlaceholderBackground.animate()
                        .alpha(1.0f).setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                connectionStatusBarPlaceholder.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                animation.removeAllListeners();
                            }
                        });
                break;
            }
            case DISCONNECTED: {
                Log.d(LOG_TAG, "updateConnectionStatusBar() disconnected");
                connectionStatusBarPlaceholderBackground.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.connection_status_disconnected));
                statusText.setText(getResources().getText(R.string.connection_status_disconnected));
                break;
            }
        }

        // Only reached when a view exists and the status is non-null, so this always holds the
        // last status actually shown.
        previousConnectionStatus = status;
    }

    /**
     * Counts consecutive failed logins while a network is available; it is reset to 0 only after
     * the eleventh failure in callbackLoginFailed.
     */
    private int loginFailedRetries;

    public String getPhoneCode() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.getNetworkOperatorName();
        // The telephony service gives the SIM's ISO country code, normally two lowercase letters;
        // when it is null or blank, "pt" is returned instead.
        String simCountryIso = tm.getSimCountryIso();

        if (simCountryIso == null || simCountryIso.isBlank() || simCountryIso.isEmpty() ) {
            simCountryIso = "pt";
        }

        return simCountryIso;
    }

    private final Runnable performLoginRunnable = new Runnable() {
        @Override
        public void run() {
        }

    };

    /**
     * Queues performLoginRunnable on the main-thread handler LOGIN_FAILED_RETRY_TIME (5000 ms)
     * later; onTrimMemory removes it if the UI is hidden first.
     */
    private void tryServerConnectionAgainDelayed() {
        handler.postDelayed(performLoginRunnable, LOGIN_FAILED_RETRY_TIME);
    }

    /**
     * Shows CONNECTED, so the status bar fades out, then asks remoteConfigsManager for user
     * configs using the stored access token. Both the success and the error path call
     * finishAuthentication, so the waiting screen is released even when the config fetch fails.
     */
    public void callbackLoginOK() {

        firstLogin = false;

        updateConnectionStatusBar(ConnectionStatus.CONNECTED);

        remoteConfigsManager
                .retrieveUserConfigs(getAccessToken(), this)
                .subscribe(
                        () -> finishAuthentication(),
                        throwable -> finishAuthentication()
                );
    }

    /**
     * The listener is checked for null each time, since no screen may be waiting for
     * authentication.
     */
    private void finishAuthentication() {
        if (authenticationInterface != null) {
            authenticationInterface.finishedAuthenticating();
        }
    }

    /**
     * Runs 5 s after a failure, shows the countdown again and schedules performLoginRunnable a
     * further 5 s later, so that runnable runs about 10 s after the failed attempt.
     */
    private final Runnable loginFailedRetryRunnable = new Runnable() {
        @Override
        public void run() {
            updateConnectionStatusBar(ConnectionStatus.CONNECTING_IN_SOME_TIME);
            tryServerConnectionAgainDelayed();
        }

    };

    /**
     * The waiting listener is released first, whatever happens next. A retry is scheduled only
     * while an active network is connected; when offline, nothing is scheduled and the bar is not
     * changed.
     */
    public void callbackLoginFailed() {
        if (authenticationInterface != null) {
            authenticationInterface.finishedAuthenticating();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            // With the counter at 0 to 9 a retry is scheduled and the counter goes up, so ten
            // retries run; the eleventh failure finds the counter at 10, shows DISCONNECTED and
            // resets it to 0, so the next failure starts a new cycle of ten.
            if (loginFailedRetries < 10) {
                loginFailedRetries++;
                updateConnectionStatusBar(ConnectionStatus.CONNECTING_IN_SOME_TIME);
                handler.postDelayed(loginFailedRetryRunnable, LOGIN_FAILED_RETRY_TIME);
            } else {
                updateConnectionStatusBar(ConnectionStatus.DISCONNECTED);
                Log.e(LOG_TAG, "Tried to login " + loginFailedRetries + " times. Stopping.");
                loginFailedRetries = 0;
            }
        }
        // Load the user configs saved locally
        remoteConfigsManager.retrieveSavedUserConfigs(context);
    }

    /**
     * The string is stored exactly as given, with no encryption in this method. The argument must
     * not be null, and an empty pin is ignored; clearing is done by clearPin.
     */
    public static void saveEncryptedPinToSharedPreferences(String pin) {
        if (!pin.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("pin", pin);
            editor.apply();
        }
    }

    /**
     * Writes "" instead of removing the key, so getSavedPin returns "" after this, and null only
     * when no pin was ever saved or the file was cleared.
     */
    public static void clearPin() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pin", "");
        editor.apply();
    }

    /**
     * Uses commit rather than apply like the other setters, so the flag is written to disk before
     * the method returns and getIsPinCodeActive reads the new value at once.
     */
    public static void setPinActive(boolean pinActive) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("pinActive", pinActive);

        editor.commit();
    }

    /**
     * Returns null, with a warning in the log, when the key is absent; after clearPin it returns
     * "", which this check does not warn about.
     */
    public static String getSavedPin() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        String encryptedPin = sharedPreferences.getString("pin", null);
        if (encryptedPin == null) {
            Log.w(LOG_TAG, "PIN not found on shared preferences!");
        }
        return encryptedPin;
    }

    public static boolean getIsPinCodeActive() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("pinActive", false);
    }

    /**
     * Each call asks Realm.getDefaultInstance again, using the configuration set by
     * Database.setRealmConfiguration in onCreate, and does not return the static realm field
     * opened there.
     */
    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public static UserRepository getUserRepository() {
        return repository;
    }

    /**
     * Checks against the activity's application context; it returns true only when
     * READ_PHONE_STATE is already granted and never asks the user for it.
     */
    public static boolean getReadPhoneStatePermission(Activity activity) {
        // Checking to read phone state:
        int phoneStatePermission =
                ContextCompat.checkSelfPermission(
                        activity.getApplicationContext(),
                        android.Manifest.permission.READ_PHONE_STATE);

        return phoneStatePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The cast works because context came from getApplicationContext, which returns this
     * Application; before onCreate it returns null.
     */
    public static TonicApplication getTonicApplication() {
        return (TonicApplication) TonicApplication.context;
    }

    public static final int NUMBER_RESULTS_PROFILES = 20;

    /**
     * Always builds the production mode, like getHost, getPort and getAboutUrl.
     */
    public static BuildMode getBuildMode() {
        return BuildMode.Companion.buildFor("production");
    }

    public static String getProtocol() {
        return "https://";
    }

    public static String getHost() {
        return prodHostFromJNI();
    }

    public static String getAboutUrl() {
        return prodAboutUrlKeyFromJNI();
    }

    /**
     * Integer.parseInt throws NumberFormatException if the native port string is not a plain
     * integer, and getAPIBaseURL passes that on.
     */
    public static int getPort() {
        return Integer.parseInt(prodPortFromJNI());
    }

    /**
     * The member's user is turned into a Jackson tree and then into its JSON text under
     * "addMemberTempUser"; getAddMemberSharedPreferences reads the same key back into a User.
     */
    public static void saveAddMemberToSharedPreferences(GroupMember member) {
        String userJson = Mapper.map(member.getUser(), JsonNode.class).toString();

        if (!"".equals(userJson)) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("addMemberTempUser", userJson);
            editor.apply();
        }
    }

    /**
     * -1 is returned when no item has been saved, so callers can tell it apart from item 0.
     */
    public static int getUpdateItem() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getInt("updateItemToBeOpened", -1);
    }

    public static void saveUpdateItemToBeOpened(int item) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("updateItemToBeOpened", item);
        editor.apply();

    }

    /**
     * These running flags are plain fields set by callers through these setters; nothing in this
     * class writes them on its own.
     */
    public void setApplicationRunning(boolean applicationRunning) {
        this.applicationRunning = applicationRunning;
    }

    public boolean isMainActivityRunning() {
        return mainActivityRunning;
    }

    public void setMainActivityRunning(boolean mainActivityRunning) {
        this.mainActivityRunning = mainActivityRunning;
    }

    public boolean isAppInForeground() {
        return appInForeground;
    }

    private void setAppInForeground(boolean appInForeground) {
        this.appInForeground = appInForeground;
    }

    public boolean isApplicationRunning() {
        return applicationRunning;
    }

    /**
     * Static and not persisted, so it resets to false whenever the process restarts, unlike the
     * preference-backed flags.
     */
    private static boolean isOnboardingOrRegistration = false;

    public static void setOnboardingOrRegistration(boolean pIsOnboardingOrRegistration) {
        isOnboardingOrRegistration = pIsOnboardingOrRegistration;
    }

    public static boolean isOnboardingOrRegistration() {
        return isOnboardingOrRegistration;
    }

    /**
     * When nothing was saved, the default "" is handed to Jackson, which throws on empty content;
     * the exception is logged and null is returned. On success the GroupMember carries only the
     * user, with no other fields set.
     */
    public static GroupMember getAddMemberSharedPreferences() {
        GroupMember newMember = null;

        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        String userJson = sharedPreferences.getString("addMemberTempUser", "");
        try {
            User addMemberTempUser = Mapper.getMapper().readValue(userJson, User.class);
            newMember = new GroupMember();
            newMember.setUser(addMemberTempUser);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
        }
        return newMember;
    }

    public static void logout() {
        // Messaging is logged out first; if the chat client needs initializing, that logout
        // finishes asynchronously after this method has moved on.
        logoutMessaging();
        saveUserSignInStatusToSharedPreferences(UserSignInStatus.NOT_SIGNIN.toString());
        UserRepository repository = getUserRepository();

        // The own user is read before repository.removeAll below, because the logout event needs
        // its phone and country. The id is the phone country code joined to the number and parsed
        // as a long, for example "44" + "1234567" gives 441234567.
        UserDto user = repository.getOwnUser(getRealm());
        if (user != null && user.getPhoneCountryCode() != null && user.getPhone() != null) {
            MixPanelAnalytics.trackUserLoggedOut(
                    Long.parseLong(user.getPhoneCountryCode() + user.getPhone()),
                    user.getCountry().getCode()
            );
        }

        // Local user data is removed and the whole preference file is cleared, so the sign-in
        // status saved above is gone as well, and getUserSignInStatus falls back to NOT_SIGNIN.
        // The encrypted preferences and the recent searches (set to an empty list) are wiped
        // separately.
        repository.removeAll(getRealm());
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        TonicSharedPreferences.INSTANCE.clearEncryptedSharedPrefs();
        ArrayList recentSearch = new ArrayList<>();
        TonicSharedPreferences.INSTANCE.setRecentSearch(getAppContext(), recentSearch, "RECENT_SEARCH_RESULTS");
        MixPanelCore.reset();
        // Clears all web storage held by WebView, so a later session starts without the previous
        // user's site data.
        WebStorage.getInstance().deleteAllData();

        Branch.getInstance().logout();

        // The Firebase sign-out result is reported to New Relic in both branches, and a failure is
        // not rethrown, so the locale reset below still runs.
        try {
            FirebaseAuth.getInstance().signOut();
            NewRelicManager.Companion.trackCustomEvent(
                    "Logout - Success signing out",
                    "success",
                    "success",
                    "migration",
                    "signOut (Firebase)"
            );
        } catch (Exception signOutException) {
            NewRelicManager.Companion.trackCustomEvent(
                    "Logout - Error signing out",
                    "error",
                    signOutException.getMessage(),
                    "register",
                    "signOut (Firebase)"
            );
        }

        // The app's locale goes back to the device's system locale, so any language the user
        // picked in the app is dropped.
        LocaleManager.updateLocale(TonicApplication.context, Resources.getSystem().getConfiguration().locale);
    }

    /**
     * Lighter reset than logout: it removes local user data, clears the preference file, logs out
     * of messaging, resets Mixpanel and logs out of Branch. It sends no logout event, keeps the
     * Firebase session, the encrypted preferences, web storage and locale, and clears preferences
     * before messaging logout.
     */
    public static void eject() {
        UserRepository repository = getUserRepository();

        repository.removeAll(Realm.getDefaultInstance());
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        logoutMessaging();
        MixPanelCore.reset();
        Branch.getInstance().logout();
    }

    /**
     * If the chat client is not initialized yet, it is initialized first and logout runs in the
     * success callback, after this method has returned. If initialization fails, the error is
     * reported to New Relic and no logout happens.
     */
    private static void logoutMessaging() {
        MessagingContract messaging = new Messaging();
        if (!Chat.INSTANCE.isInitialized()) {
            Chat.INSTANCE.init(getAppContext(), new MessagingInitCallback() {
                @Override
                public void onInitializeSuccess() {
                    messaging.logout();
                }

                @Override
                public void onInitializeFailed() {
                    NewRelicManager.Companion.trackAppScreenErrorCustomEvent(
                            "Messaging",
                            "Logout",
                            "",
                            "",
                            "Method(openChat): error when try to init sendbird on logout "
                    );
                }
            });
        } else {
            messaging.logout();
        }
    }

    /**
     * Only starts the SMS Retriever client and logs whether the start succeeded or failed; the
     * message itself arrives later as a broadcast that this method does not handle.
     */
    public static void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(getAppContext());
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Log.d(LOG_TAG, "Sms listener started!");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e(LOG_TAG, "Failed to start sms retriever: " + e.getMessage());
            }
        });

    }

    public static void saveLastUpdateToSharedPreferences(String lastUpdate) {
        // The argument must not be null; an empty value is skipped, and getLastUpdate returns ""
        // when nothing is stored.
        if (!lastUpdate.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("last_updates", lastUpdate);
            editor.apply();
        }
    }

    public static String getLastUpdate() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("last_updates", "");
    }

    public static void saveUserSignInStatusToSharedPreferences(String userSignInStatus) {
        // The argument must not be null, and an empty status is not written; logout stores
        // NOT_SIGNIN here just before clearing the file.
        if (!userSignInStatus.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("user_signin_status", userSignInStatus);
            editor.apply();
        }
    }

    public static String getUserSignInStatus() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        // Defaults to NOT_SIGNIN's string, so after logout or eject clears the file, the user
        // reads as not signed in.
        return sharedPreferences.getString("user_signin_status", UserSignInStatus.NOT_SIGNIN.toString());
    }

    public static void saveCheckShowVideoCallHelpToSharedPreferences(Boolean checkHelp) {
        if (!checkHelp.equals("")) {
            SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("show_video_call_help", checkHelp);
            editor.apply();
        }
    }

    /**
     * The deeplink and push flags below default to false when absent; each setter overwrites the
     * previous value, with no empty check.
     */
    public static void saveAppOpenedFromDeeplinkToSharedPreferences(Boolean isAppOpenedByDeeplink) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("app_opened_from_deeplink", isAppOpenedByDeeplink);
        editor.apply();
    }

    public static Boolean isAppOpenedFromDeeplink() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("app_opened_from_deeplink", false);
    }

    public static void saveAppOpenedFromPushToSharedPreferences(Boolean isAppOpenedByPush) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("app_opened_from_push", isAppOpenedByPush);
        editor.apply();
    }

    public static Boolean isAppOpenedFromPush() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("app_opened_from_push", false);
    }

    public static Boolean isCheckedShowVideoCallHelp() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("show_video_call_help", false);
    }

    /**
     * Defaults to false, and it is reset to false along with every other key when logout or eject
     * clears the file.
     */
    public static void saveUserReceivedMessagingSharedPreferences(Boolean receivedMessaging) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("received_messaging", receivedMessaging);
        editor.apply();
    }

    public static Boolean isUserReceivedMessaging() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("received_messaging", false);
    }

    /**
     * Each of these Braze and Mixpanel flags defaults to false when absent, and logout or eject
     * clears the file, so they read false again for the next user on the device.
     */
    public static void saveBrazeCustomAttributesIntoSharedPreferences(Boolean customAttributes) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("braze_user_with_custom_attributes_version_296", customAttributes);
        editor.apply();
    }

    public static Boolean wasSetBrazeCustomAttributes() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("braze_user_with_custom_attributes_version_296", false);
    }

    public static void saveBrazeUserIdInMixpanelIntoSharedPreferences(Boolean userIdInMixpanel) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("braze_user_id_in_mixpanel", userIdInMixpanel);
        editor.apply();
    }

    public static Boolean wasSetBrazeUserIdInMixpanelIntoSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("braze_user_id_in_mixpanel", false);
    }

    public static void saveBrazeAttributesSettedIntoSharedPreferences(Boolean attributeSetted) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("braze_attributes_was_setted", attributeSetted);
        editor.apply();
    }

    public static Boolean wasBrazeAttributesSettedIntoSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("braze_attributes_was_setted", false);
    }

    public static void saveMixpanelAttributesUpdatedIntoSharedPreferences(Boolean attributeSetted) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("mixpanel_attributes_is_setted", attributeSetted);
        editor.apply();
    }

    public static Boolean isMixpanelAttributesUpdatedIntoSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getBoolean("mixpanel_attributes_is_setted", false);
    }

    /**
     * Stores the url without an empty check, and the getter returns "" when nothing has been
     * saved.
     */
    public static void saveDrTonicUrlIntoSharedPreferences(String url) {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dr_tonic_url", url);
        editor.apply();
    }

    public static String getDrTonicUrlIntoSharedPreferences() {
        SharedPreferences sharedPreferences = getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, 0);
        return sharedPreferences.getString("dr_tonic_url", "");
    }
}
