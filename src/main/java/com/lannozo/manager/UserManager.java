/*
 * Keeps the signed-in user's profile in step between the backend API, the local Realm store, an
 * encrypted preference copy, Mixpanel and the app locale, and drives Firebase sign-in. Four public
 * methods each wrap one Retrofit request in an RxJava Completable or Single:
 * sendNotificationToken, retrieveLastInfo, validateUser and getFirebaseCustomToken. The emitter is
 * signalled from the APIResponseExecutor callbacks, so the request only starts when the caller
 * subscribes. A non-empty Firebase ID token read from TonicApplication selects the JWT endpoints,
 * and an empty one falls back to the access-token endpoints. The two sign-in methods save the ID
 * token, the numeric user id and the demo flag into preferences, and the requests here read those
 * values back at call time. Profile edits and server refreshes mostly end in updateDatabaseUser,
 * which writes Realm, the encrypted copy, Mixpanel and the locale together.
 */
package com.lannozo.manager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.newrelic.agent.android.NewRelic;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.analytics.MixPanelCore;
import com.lannozo.database.TonicSharedPreferences;
import com.lannozo.database.repository.impl.UserRepository;
import com.lannozo.dtos.CustomTokenDto;
import com.lannozo.dtos.NotificationTokenDto;
import com.lannozo.dtos.PhoneDto;
import com.lannozo.dtos.UserDto;
import com.lannozo.dtos.UserMigrateDto;
import com.lannozo.dtos.UserValidateDto;
import com.lannozo.login.CountryPhoneData;
import com.lannozo.login.UserSignInStatus;
import com.lannozo.main.TonicApplication;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.services.APICallerHelper;
import com.lannozo.services.APIError;
import com.lannozo.services.APIResponseExecutor;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Process-wide singleton with no per-call state of its own: everything is either captured in
 * fields when the one instance is built or read from TonicApplication at the moment a method runs.
 */
public class UserManager {

    private final static String LOG_TAG = UserManager.class.getSimpleName();
    /**
     * Retrofit proxy created once in the constructor; every backend request in this class goes
     * through it.
     */
    private final MyApiEndpointInterface apiService;
    /**
     * Built eagerly when the class is loaded, so the field initializers below call into
     * TonicApplication at that moment. The repository, the Realm instance and the app context must
     * therefore be available before anything first touches UserManager.
     */
    private static volatile UserManager sInstance = new UserManager();
    private UserRepository userRepository = TonicApplication.getUserRepository();
    /**
     * Captured once at construction. updateAdvertisingId and updatePhoto use this field, while the
     * other methods ask TonicApplication.getRealm() again on every call.
     */
    private Realm realm = TonicApplication.getRealm();
    private long userId = TonicApplication.getUserIdFromSharedPreferences();
    /**
     * Application context, used only to pass to LocaleManager when the user's country changes the
     * locale.
     */
    private Context context = TonicApplication.getAppContext();
    /**
     * Shared by both sign-in methods; signInWithCustomToken reads getCurrentUser from this same
     * instance right after its sign-in succeeds.
     */
    private FirebaseAuth mAuth;

    private UserManager() {
        apiService = ServiceGenerator.createService(MyApiEndpointInterface.class);
        // FirebaseAuth.getInstance returns the auth object of the default Firebase app, so a
        // sign-in made through it is visible app-wide.
        mAuth = FirebaseAuth.getInstance();
    }

    public static UserManager getInstance() {
        // Returns the instance built at class load; no lazy creation or locking is involved.
        return sInstance;
    }

    /**
     * Writes the advertising id only to the local user record and to Mixpanel; nothing is sent to
     * the backend API here.
     */
    public void updateAdvertisingId(String advertisingId) {
        userRepository.updateAdvertisingId(advertisingId, realm);
        MixPanelAnalytics.setAdvertisingIdProperty(advertisingId);
    }

    /**
     * Returns nothing, so callers get no result; the outcome of each network step is only logged.
     * Example with a photo: a non-empty ID token goes to newUploadAvatar, which then calls
     * updateOnServer(user); an empty token goes to uploadAvatar, which calls updateOnServer(user,
     * url) with the URL the server returned. Without a photo the DTO goes straight to
     * updateOnServer.
     */
    public void updateUser(UserDto userDto, String newPhotoUrl) {
        // We update the user in our database first to store the other info. When a new
        // photo is given, the server is updated after the photo upload.
        updateDatabaseUser(userDto);

        // newPhotoUrl is treated as a local file path here, because both upload helpers open it
        // with new File.
        if (newPhotoUrl != null) {
            // The token is compared with equals on the next line, so it must not be null; an empty
            // string sends the upload down the access-token path.
            String firebaseToken = TonicApplication.getIdToken();
            if (!firebaseToken.equals("")) {
                newUploadAvatar(userDto, newPhotoUrl, true);
            } else {
                uploadAvatar(userDto, newPhotoUrl, true);
            }
        } else {
            updateOnServer(userDto);
        }
    }

    /**
     * Registers a push notification token for the current user. The Completable completes both on
     * success and on a non-successful HTTP response, and errors only when the call itself fails,
     * so a rejected token does not fail the stream.
     */
    public Completable sendNotificationToken(String notificationToken) {
        return Completable.create(
                new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {
                        NotificationTokenDto dto = new NotificationTokenDto();
                        dto.setGcmRegToken(notificationToken);
                        // The token and user id are read inside subscribe, so they reflect the
                        // values stored when the Completable is subscribed, not when it was
                        // created.
                        Call<Void> call =
                                apiService.userNotificationToken(
                                        "JWT " + TonicApplication.getIdToken(),
                                        TonicApplication.getUserIdFromSharedPreferences(),
                                        dto);

                        APICallerHelper.makeServiceCallWithProgress(
                                LOG_TAG,
                                call,
                                new APIResponseExecutor<String>() {
                                    @Override
                                    public void executeOnResponse(String data, Headers headers) {
                                        if (data != null) {
                                            Log.d(
                                                    LOG_TAG,
                                                    "executeOnResponse: data is not null");
                                        } else {
                                            Log.d(LOG_TAG, "executeOnResponse: data is null");
                                        }
                                        // Completion does not depend on the body: a response with
                                        // null data still completes.
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void executeOnResponseNotSuccessful(
                                            String data, Headers headers, APIError error) {
                                        if (error != null && error.getMessage() != null) {
                                            Log.e(LOG_TAG, error.getMessage());
                                        }
                                        // A non-successful response is logged when it carries a
                                        // message and then treated like success.
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void executeOnFailure(Throwable t) {
                                        Log.e(LOG_TAG, "executeOnFailure");
                                        // Only a transport failure reaches the subscriber as an
                                        // error.
                                        emitter.onError(t);
                                    }
                                },
                                null);
                    }
                });
    }

    /**
     * Refreshes the own user from the server and fans its fields out to preferences, then to
     * Realm. Each preference value is written only when present, so a field missing from the
     * response keeps the value stored earlier instead of being cleared. The Completable completes
     * on success, on a null body and on a non-successful response; only a transport failure errors
     * it, and that error is reported to New Relic before it reaches the subscriber.
     */
    public Completable retrieveLastInfo() {
        return Completable.create(
                        new CompletableOnSubscribe() {
                            @Override
                            public void subscribe(CompletableEmitter emitter)
                                    throws Exception {
                                String firebaseToken = TonicApplication.getIdToken();
                                // A non-empty Firebase ID token selects the JWT endpoint.
                                // Otherwise the older access-token endpoint is used. The user id
                                // is read fresh from preferences.
                                Call<UserDto> call =
                                        !firebaseToken.equals("")
                                                ? apiService
                                                        .getUserByIdFBA(
                                                                "JWT " + firebaseToken,
                                                                TonicApplication.getUserIdFromSharedPreferences())
                                                : apiService.getUserById(
                                                        TonicApplication.getAccessToken(),
                                                        TonicApplication.getUserIdFromSharedPreferences());

                                APICallerHelper.makeServiceCallWithProgress(
                                        LOG_TAG,
                                        call,
                                        new APIResponseExecutor<UserDto>() {
                                            @Override
                                            public void executeOnResponse(
                                                    UserDto data, Headers headers) {
                                                if (data != null) {
                                                    // Both null and empty uuids are skipped, so an empty
                                                    // value from the server never overwrites a stored
                                                    // one.
                                                    String uuid = data.getUuid();
                                                    if (uuid != null && !uuid.equals("")) {
                                                        TonicApplication.saveUUIDToSharedPreferences(
                                                                uuid);
                                                    }
                                                    // Both the specialty object and its id are checked;
                                                    // only the id is stored.
                                                    if (data.getSpecialty() != null
                                                            && data.getSpecialty().getId() != null) {
                                                        TonicApplication
                                                                .saveSpecialtyToSharedPreferences(
                                                                        data.getSpecialty().getId());
                                                    }
                                                    if (data.getCountry() != null
                                                            && data.getCountry().getCode()
                                                                    != null) {
                                                        TonicApplication
                                                                .saveCountryCodeToSharedPreferences(
                                                                        data.getCountry()
                                                                                .getCode());
                                                    }
                                                    // The phone country code and the phone number stored
                                                    // here are the fallback that validateUser reads when
                                                    // Realm has no own user.
                                                    if (data.getPhoneCountryCode() != null) {
                                                        TonicApplication
                                                                .savePhoneCountryCodeToSharedPreferences(
                                                                        data
                                                                                .getPhoneCountryCode());
                                                    }
                                                    if (data.getPhone() != null) {
                                                        TonicApplication
                                                                .savePhoneNumberToSharedPreferences(
                                                                        data.getPhone());
                                                    }
                                                    // The email stored here is preferred by
                                                    // getFirebaseCustomToken over the email held in
                                                    // Realm.
                                                    if (data.getEmail() != null) {
                                                        TonicApplication.saveEmailToSharedPreferences(
                                                                data.getEmail());
                                                    }
                                                    // Chooses between update and insert by whether Realm
                                                    // already holds an own user. The insert branch
                                                    // writes the encrypted copy itself under the same
                                                    // key updateDatabaseUser uses, but it does not
                                                    // update Mixpanel.
                                                    if (userRepository.getOwnUser(
                                                                    TonicApplication.getRealm())
                                                            != null) {
                                                        updateDatabaseUser(data);
                                                    } else {
                                                        // User doesn't exist in Realm, add it!
                                                        userRepository.addUser(
                                                                TonicApplication.getRealm(), data);
                                                        TonicSharedPreferences.INSTANCE
                                                                .setEncryptedObject(
                                                                        data,
                                                                        "ENCRYPTED_USER_DTO");
                                                    }
                                                    // Runs on both branches. On the update branch
                                                    // updateDatabaseUser has already set the locale from
                                                    // the same country, so this repeats it; here it is
                                                    // skipped when the country is null.
                                                    if (data.getCountry() != null) {
                                                        LocaleManager.setCurrentLocale(
                                                                data.getCountry(), context);
                                                    }
                                                } else {
                                                    Log.e(
                                                            LOG_TAG,
                                                            "executeOnResponse: data is null");
                                                }
                                                // Also completes when data is null, so a subscriber
                                                // cannot tell an empty body from a successful
                                                // refresh.
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void executeOnResponseNotSuccessful(
                                                    UserDto data, Headers headers, APIError error) {
                                                // The message is logged only when present. The
                                                // Completable completes either way.
                                                if (error != null && error.getMessage() != null) {
                                                    Log.e(LOG_TAG, error.getMessage());
                                                }
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void executeOnFailure(Throwable t) {
                                                // The log text repeats the null-data message, but
                                                // this path is a transport failure and errors the
                                                // Completable.
                                                Log.e(LOG_TAG, "executeOnResponse: data is null");
                                                emitter.onError(t);
                                            }
                                        },
                                        null);
                            }
                        })
                .onErrorResumeNext(
                        e -> {
                            // Every error from the Completable is recorded in New Relic as a
                            // handled exception and then re-raised unchanged through
                            // Completable.error, so subscribers still receive it. The recorded
                            // Exception carries a fixed description, and the real message travels
                            // only in the errorMessage attribute.
                            Map<String, Object> attributes = new HashMap<>();
                            attributes.put("errorMessage", e.getMessage());
                            NewRelic.recordHandledException(
                                    new Exception(
                                            "Error when try to get last info. UndeliverableException The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with."),
                                    attributes);
                            return Completable.error(e);
                        });
    }

    /**
     * Sends the user's phone to the validate endpoint. It completes on success and on a
     * non-successful response, and errors only on a transport failure. A successful response
     * upgrades the stored sign-in status to REGISTERED unless it is already SIGNIN.
     */
    public Completable validateUser() {
        return Completable.create(
                new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {

                        UserDto currentUser = userRepository.getOwnUser(TonicApplication.getRealm());
                        CountryPhoneData countryPhoneData;

                        // Realm data wins, and preferences, which retrieveLastInfo fills, are the
                        // fallback. Example: country code 34 and phone 600111222 become
                        // CountryPhoneData("+34", "600111222").
                        if (currentUser != null) {
                            countryPhoneData =
                                    new CountryPhoneData(
                                            "+" + currentUser.getPhoneCountryCode(),
                                            currentUser.getPhone());
                        } else {
                            countryPhoneData =
                                    new CountryPhoneData(
                                            "+"
                                                    + TonicApplication
                                                            .getPhoneCountryCodeFromSharedPreferences(),
                                            TonicApplication
                                                    .getPhoneNumberFromSharedPreferences());
                        }

                        // Unlike sendNotificationToken, userValidate takes the user id first and
                        // the JWT header second.
                        Call<UserValidateDto> call =
                                apiService.userValidate(
                                        TonicApplication.getUserIdFromSharedPreferences(),
                                        "JWT " + TonicApplication.getIdToken(),
                                        countryPhoneData);

                        APICallerHelper.makeServiceCallWithProgress(
                                LOG_TAG,
                                call,
                                new APIResponseExecutor<UserValidateDto>() {
                                    @Override
                                    public void executeOnResponse(
                                            UserValidateDto data, Headers headers) {
                                        if (data != null) {
                                            Log.d(LOG_TAG, "executeOnResponse: data is not null");
                                        } else {
                                            Log.e(LOG_TAG, "executeOnResponse: data is null");
                                        }
                                        // The success event is recorded even when data is null,
                                        // since the null check above only changes the log line.
                                        NewRelicManager.Companion.trackCustomEvent(
                                                "Register - Success validating user status",
                                                "success",
                                                "success",
                                                "register",
                                                "/v1/users/{userId}/validate");

                                        String signInStatus =
                                                TonicApplication.getUserSignInStatus();
                                        // getUserSignInStatus is compared with equals, so it must
                                        // not be null. Example: a stored value equal to SIGNIN is
                                        // left as it is; any other stored value becomes
                                        // REGISTERED, so a signed-in user is never downgraded by a
                                        // later validation.
                                        if (!signInStatus.equals(UserSignInStatus.SIGNIN.toString())) {
                                            TonicApplication.saveUserSignInStatusToSharedPreferences(
                                                    UserSignInStatus.REGISTERED.toString());
                                        }

                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void executeOnResponseNotSuccessful(
                                            UserValidateDto data, Headers headers, APIError error) {
                                        // As in retrieveLastInfo, the message is tracked only when
                                        // present, and the emitter is signalled either way.
                                        if (error != null && error.getMessage() != null) {
                                            // The New Relic event and the log both need a message,
                                            // so a non-successful response with no error or no
                                            // message records nothing but still completes.
                                            NewRelicManager.Companion.trackCustomEvent(
                                                    "Register - Error validating user status",
                                                    "error",
                                                    error.getMessage(),
                                                    "register",
                                                    "/v1/users/{userId}/validate");
                                            Log.e(LOG_TAG, error.getMessage());
                                        }
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void executeOnFailure(Throwable t) {
                                        // t.getMessage() may be null; the event is still recorded
                                        // with that value before the Single errors.
                                        NewRelicManager.Companion.trackCustomEvent(
                                                "Register - Error validating user status",
                                                "error",
                                                t.getMessage(),
                                                "register",
                                                "/v1/users/{userId}/validate");
                                        Log.e(LOG_TAG, "executeOnResponse: data is null");
                                        emitter.onError(t);
                                    }
                                },
                                null);
                    }
                });
    }

    /**
     * Exchanges the locally known user identity for a Firebase custom token through the migrate
     * endpoint and emits the token string, in the form signInWithCustomToken takes. Unlike the
     * Completable methods above, a non-successful response errors this Single, and so does a
     * successful response with no body or with a null or empty token.
     */
    public Single<String> getFirebaseCustomToken() {
        return Single.create(
                new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(SingleEmitter<String> emitter) throws Exception {
                        // The own user must exist in Realm: its phone country code and its
                        // fallback email are read below without a null check.
                        UserDto currentUser = userRepository.getOwnUser(TonicApplication.getRealm());

                        PhoneDto phone = new PhoneDto();
                        phone.setCountryCode("+" + currentUser.getPhoneCountryCode());
                        // The phone number comes from preferences while the country code comes
                        // from the Realm user, so the two must already agree.
                        phone.setPhoneNumber(
                                TonicApplication.getPhoneNumberFromSharedPreferences());

                        UserMigrateDto migrateDto = new UserMigrateDto();
                        // The stored id is a long and is narrowed to int for the DTO; for example
                        // 42 stays 42.
                        migrateDto.setUid((int) TonicApplication.getUserIdFromSharedPreferences());
                        String email = TonicApplication.getEmailFromSharedPreferences();
                        // The preference email wins; when it is empty, the email held in Realm is
                        // sent instead.
                        migrateDto.setEmail(email.equals("") ? currentUser.getEmail() : email);
                        migrateDto.setPhone(phone);

                        // This request carries no auth header, unlike the other endpoints in this
                        // class.
                        Call<CustomTokenDto> call = apiService.migrateUser(migrateDto);

                        APICallerHelper.makeServiceCallWithProgress(
                                LOG_TAG,
                                call,
                                new APIResponseExecutor<CustomTokenDto>() {
                                    @Override
                                    public void executeOnResponse(
                                            CustomTokenDto data, Headers headers) {
                                        if (data != null) {
                                            // Both null and empty custom tokens count as failures
                                            // and error the Single with the same message.
                                            if (data.getCustomToken() != null
                                                    && !data.getCustomToken().equals("")) {
                                                NewRelicManager.Companion.trackCustomEvent(
                                                        "Migration - Success migrating the user",
                                                        "success",
                                                        "success",
                                                        "migration",
                                                        "v1/auth/migrate");

                                                emitter.onSuccess(data.getCustomToken());
                                            } else {
                                                NewRelicManager.Companion.trackCustomEvent(
                                                        "Migration - Error migrating the user",
                                                        "error",
                                                        "executeOnResponse: custom token is null",
                                                        "migration",
                                                        "v1/auth/migrate");

                                                emitter.onError(
                                                        new Throwable(
                                                                "executeOnResponse: custom token"
                                                                        + " is null"));
                                            }
                                        } else {
                                            Log.e(LOG_TAG, "executeOnResponse: data is null");

                                            NewRelicManager.Companion.trackCustomEvent(
                                                    "Migration - Error migrating the user",
                                                    "error",
                                                    "executeOnResponse: data is null",
                                                    "migration",
                                                    "v1/auth/migrate");

                                            emitter.onError(
                                                    new Throwable(
                                                            "executeOnResponse: data is null"));
                                        }
                                    }

                                    @Override
                                    public void executeOnResponseNotSuccessful(
                                            CustomTokenDto data, Headers headers, APIError error) {
                                        if (error != null && error.getMessage() != null) {
                                            NewRelicManager.Companion.trackCustomEvent(
                                                    "Migration - Error migrating the user",
                                                    "error",
                                                    error.getMessage(),
                                                    "migration",
                                                    "v1/auth/migrate");
                                            Log.e(LOG_TAG, error.getMessage());
                                        }
                                        // The Single errors even when error is null; the Throwable
                                        // then carries a null message.
                                        emitter.onError(
                                                new Throwable(
                                                        error != null ? error.getMessage() : null));
                                    }

                                    @Override
                                    public void executeOnFailure(Throwable t) {
                                        Log.e(LOG_TAG, "executeOnResponse: data is null");
                                        // The error is emitted first, and the New Relic event is
                                        // recorded afterwards, once the Single has already
                                        // terminated.
                                        emitter.onError(t);

                                        NewRelicManager.Companion.trackCustomEvent(
                                                "Migration - Error migrating the user",
                                                "error",
                                                t.getMessage(),
                                                "migration",
                                                "v1/auth/migrate");
                                    }
                                },
                                null);
                    }
                });
    }

    /**
     * Signs in to Firebase with a server-issued custom token, fetches the ID token, and copies the
     * token, demo flag, numeric user id and SIGNIN status into preferences. It emits true only
     * after all of these are saved and never emits false; any failure comes through onError.
     */
    public Single<Boolean> signInWithCustomToken(String customToken) {
        return Single.create(
                new SingleOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                        // Called without an executor, the Task listeners here run on the main
                        // thread, not on the subscriber's scheduler.
                        mAuth.signInWithCustomToken(customToken)
                                .addOnCompleteListener(
                                        new OnCompleteListener<AuthResult>() {
                                            @Override
                                            public void onComplete(Task<AuthResult> task) {
                                                if (task.isSuccessful()) {
                                                    // Read from mAuth after a successful sign-in, so it
                                                    // is the account that has just signed in.
                                                    FirebaseUser currentUser = mAuth.getCurrentUser();
                                                    // getIdToken(false) reuses a cached token when one
                                                    // is still valid; a failure to fetch it is emitted.
                                                    currentUser
                                                            .getIdToken(false)
                                                            .addOnSuccessListener(
                                                                    new OnSuccessListener<
                                                                            GetTokenResult>() {
                                                                        @Override
                                                                        public void onSuccess(
                                                                                GetTokenResult
                                                                                        result) {
                                                                            // Both success events are recorded inside the token
                                                                            // callback, so a failed token fetch leaves neither
                                                                            // of them; the sign-in event is only recorded once
                                                                            // the ID token is in hand.
                                                                            NewRelicManager
                                                                                    .Companion
                                                                                    .trackCustomEvent(
                                                                                            "Migration"
                                                                                                + " -"
                                                                                                + " Success"
                                                                                                + " signing"
                                                                                                + " in"
                                                                                                + " with"
                                                                                                + " custom"
                                                                                                + " token",
                                                                                            "success",
                                                                                            "success",
                                                                                            "migration",
                                                                                            "signInWithCustomToken"
                                                                                                + " (Firebase)");

                                                                            TonicApplication
                                                                                    .saveIdTokenToSharedPreferences(
                                                                                            result
                                                                                                    .getToken());

                                                                            NewRelicManager
                                                                                    .Companion
                                                                                    .trackCustomEvent(
                                                                                            "Migration"
                                                                                                + " -"
                                                                                                + " Success"
                                                                                                + " getting"
                                                                                                + " id"
                                                                                                + " token",
                                                                                            "success",
                                                                                            "success",
                                                                                            "migration",
                                                                                            "getIDToken"
                                                                                                + " (Firebase)");

                                                                            // The role claim is read from the token's claims
                                                                            // map; the cast requires it to be a String when
                                                                            // present.
                                                                            String userRole =
                                                                                    (String)
                                                                                            result
                                                                                                    .getClaims()
                                                                                                    .get(
                                                                                                            "role");
                                                                            // Example: role "admin" gives true; "doctor", "" or
                                                                            // a missing claim all give false.
                                                                            boolean isDemo =
                                                                                    userRole
                                                                                                            != null
                                                                                                    ? !userRole
                                                                                                            .equals(
                                                                                                                    "")
                                                                                                            && !userRole
                                                                                                                    .equals(
                                                                                                                            "doctor")
                                                                                                    : false;
                                                                            TonicApplication
                                                                                    .saveIsDemo(
                                                                                            isDemo);

                                                                            // The Firebase uid is parsed as the numeric user id,
                                                                            // for example "42" becomes 42; a non-numeric uid
                                                                            // throws NumberFormatException from this callback.
                                                                            long userId =
                                                                                    Long
                                                                                            .parseLong(
                                                                                                    currentUser
                                                                                                            .getUid());
                                                                            TonicApplication
                                                                                    .saveUserIdToSharedPreferences(
                                                                                            userId);
                                                                            NewRelicManager
                                                                                    .Companion
                                                                                    .setUserId(
                                                                                            Long
                                                                                                    .toString(
                                                                                                            userId));
                                                                            // Written last, so SIGNIN is stored only after the
                                                                            // token, the demo flag and the user id; validateUser
                                                                            // never replaces this status afterwards.
                                                                            TonicApplication
                                                                                    .saveUserSignInStatusToSharedPreferences(
                                                                                            UserSignInStatus
                                                                                                    .SIGNIN
                                                                                                    .toString());
                                                                            emitter.onSuccess(true);
                                                                        }
                                                                    })
                                                            .addOnFailureListener(emitter::onError);

                                                } else {
                                                    // Both events carry the sign-in exception's message,
                                                    // since the token step never ran on this path.
                                                    NewRelicManager.Companion.trackCustomEvent(
                                                            "Migration - Error signing in with custom token",
                                                            "error",
                                                            task.getException().getMessage(),
                                                            "migration",
                                                            "signInWithCustomToken (Firebase)");

                                                    NewRelicManager.Companion.trackCustomEvent(
                                                            "Migration - Error getting id token",
                                                            "error",
                                                            task.getException().getMessage(),
                                                            "migration",
                                                            "getIDToken (Firebase)");

                                                    // Prefers the wrapped cause when present; otherwise
                                                    // the exception itself is emitted, since
                                                    // fillInStackTrace returns the same Throwable with
                                                    // its stack reset to this point.
                                                    if (task.getException().getCause() != null) {
                                                        emitter.onError(
                                                                task.getException().getCause());
                                                    } else {
                                                        emitter.onError(
                                                                task.getException()
                                                                        .fillInStackTrace());
                                                    }
                                                }
                                            }
                                        });
                    }
                });
    }

    /**
     * Signs in with a phone credential and stores the demo flag, the ID token and the numeric user
     * id. Unlike signInWithCustomToken, it saves no sign-in status and records no custom events,
     * but it applies the same New Relic error reporting used by retrieveLastInfo.
     */
    public Single<Boolean> signInWithCredential(PhoneAuthCredential credential) {
        return Single.create(
                        new SingleOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(SingleEmitter<Boolean> emitter)
                                    throws Exception {
                                mAuth.signInWithCredential(credential)
                                        .addOnCompleteListener(
                                                new OnCompleteListener<AuthResult>() {
                                                    @Override
                                                    public void onComplete(
                                                            Task<AuthResult> task) {
                                                        if (task.isSuccessful()) {
                                                            try {
                                                                // Parsed before the token is requested, so a
                                                                // non-numeric uid goes to the catch below and no
                                                                // token fetch starts.
                                                                Long userId =
                                                                        Long.parseLong(
                                                                                task.getResult()
                                                                                        .getUser()
                                                                                        .getUid());
                                                                task.getResult()
                                                                        .getUser()
                                                                        .getIdToken(false)
                                                                        .addOnCompleteListener(
                                                                                new OnCompleteListener<
                                                                                        GetTokenResult>() {
                                                                                    @Override
                                                                                    public void
                                                                                            onComplete(
                                                                                                    Task<
                                                                                                                    GetTokenResult>
                                                                                                            task) {
                                                                                        // This task parameter shadows the outer sign-in
                                                                                        // task, so here it is the token fetch; its exception
                                                                                        // is passed on as it is.
                                                                                        if (!task.isSuccessful()) {
                                                                                            emitter.onError(
                                                                                                    task.getException());
                                                                                            return;
                                                                                        }
                                                                                        String
                                                                                                idToken =
                                                                                                        task.getResult()
                                                                                                                .getToken();
                                                                                        String
                                                                                                userRole =
                                                                                                        (String)
                                                                                                                task
                                                                                                                        .getResult()
                                                                                                                        .getClaims()
                                                                                                                        .get(
                                                                                                                                "role");
                                                                                        // Same rule as in signInWithCustomToken: any
                                                                                        // non-empty role other than "doctor" marks a demo
                                                                                        // user, and a missing role does not.
                                                                                        boolean
                                                                                                isDemo =
                                                                                                        userRole
                                                                                                                                != null
                                                                                                                        ? !userRole
                                                                                                                                        .equals(
                                                                                                                                                "")
                                                                                                                                && !userRole
                                                                                                                                        .equals(
                                                                                                                                                "doctor")
                                                                                                                        : false;
                                                                                        TonicApplication
                                                                                                .saveIsDemo(
                                                                                                        isDemo);
                                                                                        // The demo flag, token and user id are stored in
                                                                                        // this order before success is emitted; no sign-in
                                                                                        // status is written on this path.
                                                                                        TonicApplication
                                                                                                .saveIdTokenToSharedPreferences(
                                                                                                        idToken);
                                                                                        TonicApplication
                                                                                                .saveUserIdToSharedPreferences(
                                                                                                        userId);
                                                                                        NewRelicManager
                                                                                                .Companion
                                                                                                .setUserId(
                                                                                                        userId
                                                                                                                .toString());
                                                                                        emitter
                                                                                                .onSuccess(
                                                                                                        true);
                                                                                    }
                                                                                });

                                                            } catch (NumberFormatException nfe) {
                                                                // The parse failure reaches the subscriber as the
                                                                // cause of the NumberFormatException.
                                                                emitter.onError(nfe.getCause());
                                                            }
                                                        } else {
                                                            // Same choice as in signInWithCustomToken: the
                                                            // wrapped cause if there is one, otherwise the
                                                            // exception itself.
                                                            if (task.getException().getCause()
                                                                    != null) {
                                                                emitter.onError(
                                                                        task.getException()
                                                                                .getCause());
                                                            } else {
                                                                emitter.onError(
                                                                        task.getException()
                                                                                .fillInStackTrace());
                                                            }
                                                        }
                                                    }
                                                });
                            }
                        })
                .onErrorResumeNext(
                        e -> {
                            // Reports any error from the Single to New Relic with its message
                            // attached, then passes the same error on through Single.error.
                            Map<String, Object> attributes = new HashMap<String, Object>();
                            attributes.put("errorMessage", e.getMessage());
                            NewRelic.recordHandledException(
                                    new Exception(
                                            "Error when try to get last info. UndeliverableException The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with."),
                                    attributes);
                            return Single.error(e);
                        });
    }

    /**
     * Used after the access-token upload: the URL returned by the server goes into the DTO, which
     * is sent and then written locally. If the server's reply has a body, updateOnServer's
     * callback writes that server copy into Realm again.
     */
    private void updateOnServer(UserDto user, String newPhotoUrl) {
        user.setExternalPhotoUrl(newPhotoUrl);

        updateOnServer(user);
        updateDatabaseUser(user);
    }

    /**
     * Sends the edited user with the same token choice as retrieveLastInfo. A non-null reply
     * replaces the local copy; every other outcome is left to logging, and nothing is reported
     * back to the caller.
     */
    private void updateOnServer(UserDto user) {
        String firebaseToken = TonicApplication.getIdToken();

        Call<UserDto> call = null;
        if (!firebaseToken.equals("")) {
            call = apiService.editUserFBA("JWT " + firebaseToken, user);
        } else {
            call =
                    apiService.editUser(TonicApplication.getAccessToken(), user);
        }
        APICallerHelper.makeServiceCallWithProgress(
                LOG_TAG,
                call,
                new APIResponseExecutor<UserDto>() {
                    @Override
                    public void executeOnResponse(UserDto data, Headers headers) {
                        if (data != null) {
                            // The server's copy replaces the locally edited one, so Realm ends up
                            // holding exactly what the server returned.
                            updateDatabaseUser(data);

                            Log.e(LOG_TAG, "Updated user successfully");
                        } else {
                            Log.e(LOG_TAG, "executeOnResponse: data is null");
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(
                            UserDto data, Headers headers, APIError error) {
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        Log.e(LOG_TAG, t.getLocalizedMessage());
                    }
                },
                null);
    }

    /**
     * Uploads the avatar file with the access token. The response body is the new photo URL, and
     * it goes to updateOnServer(user, data) when shouldUpdateOnServer is set; otherwise
     * retrieveLastInfo() is called. updateUser always passes true.
     */
    private void uploadAvatar(
            final UserDto user, String newAvatarPath, final boolean shouldUpdateOnServer) {

        // create RequestBody instance from file
        File file = new File(newAvatarPath);
        // The file is read when the request body is written, so the path must still point to a
        // readable file when the call runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

        // Only the access token authenticates this call, and no user id is sent.
        Call<String> call =
                apiService.uploadAvatar(
                        TonicApplication.getAccessToken(), body);

        APICallerHelper.makeServiceCallWithProgress(
                LOG_TAG,
                call,
                new APIResponseExecutor<String>() {
                    @Override
                    public void executeOnResponse(String data, Headers headers) {
                        if (data != null) {
                            if (shouldUpdateOnServer) {
                                updateOnServer(user, data);
                            } else {
                                retrieveLastInfo();
                            }
                        } else {
                            Log.e(LOG_TAG, "There was an error uploading the user's photo");
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(
                            String data, Headers headers, APIError error) {
                        if (error != null) {
                            // A 400 logs the server's message, and String.valueOf turns a null
                            // message into "null"; any other code logs a generic line, and a null
                            // error logs nothing.
                            if (error.getCode() == 400) {
                                Log.e(LOG_TAG, String.valueOf(error.getMessage()));
                            } else {
                                Log.e(LOG_TAG, "There was an error uploading the user's photo");
                            }
                        }
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        Log.e(LOG_TAG, "There was an error uploading the user's photo", t);
                    }
                },
                null);
    }

    /**
     * Uploads the avatar file to the user's own id on the JWT endpoint. The response body is not
     * used: on success the DTO is sent unchanged through updateOnServer(user), without setting an
     * external photo URL.
     */
    private void newUploadAvatar(
            final UserDto user, String newAvatarPath, final boolean shouldUpdateOnServer) {

        // create RequestBody instance from file
        File file = new File(newAvatarPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

        String idToken = TonicApplication.getIdToken();
        // The DTO must carry its id, because the id selects whose photo is replaced.
        Call<Void> call = apiService.uploadPhoto("JWT " + idToken, user.getId(), body);

        APICallerHelper.makeServiceCallWithProgress(
                LOG_TAG,
                call,
                new APIResponseExecutor<String>() {
                    @Override
                    public void executeOnResponse(String data, Headers headers) {
                        // data is never read, so any response handled here counts as a successful
                        // upload.
                        if (shouldUpdateOnServer) {
                            updateOnServer(user);
                        } else {
                            retrieveLastInfo();
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(
                            String data, Headers headers, APIError error) {
                        if (error != null) {
                            if (error.getCode() == 400) {
                                Log.e(LOG_TAG, String.valueOf(error.getMessage()));
                            } else {
                                Log.e(LOG_TAG, "There was an error uploading the user's photo");
                            }
                        }
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        Log.e(LOG_TAG, "There was an error uploading the user's photo", t);
                    }
                },
                null);
    }

    /**
     * Writes a photo URL through the repository using the Realm captured at construction, with its
     * flag argument fixed to true.
     */
    private void updatePhoto(String newPhotoUrl) {
        userRepository.updatePhoto(newPhotoUrl, true, realm);
    }

    /**
     * Keeps Realm, the encrypted preference copy, Mixpanel people properties and the app locale in
     * step for an edited or refreshed user, in that order. The key "ENCRYPTED_USER_DTO" matches
     * the one retrieveLastInfo writes on insert. The country is passed to LocaleManager even when
     * it is null.
     */
    private void updateDatabaseUser(UserDto user) {
        userRepository.updateUser(TonicApplication.getRealm(), user);
        TonicSharedPreferences.INSTANCE.setEncryptedObject(user, "ENCRYPTED_USER_DTO");
        updateMixpanelUser(user);
        LocaleManager.setCurrentLocale(user.getCountry(), context);
    }

    /**
     * A thin wrapper that copies the user's fields into Mixpanel people properties.
     */
    private void updateMixpanelUser(UserDto user) {
        MixPanelCore.setPeoplePropertiesFromUserDto(user);
    }
}
