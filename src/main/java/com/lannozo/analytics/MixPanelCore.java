package com.lannozo.analytics;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.lannozo.dtos.UserDto;
import com.lannozo.main.TonicApplication;
import com.lannozo.services.FirebaseMessagingService;
import com.lannozo.utils.GeneralUtils;
import com.lannozo.utils.UserHashIDUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class serves as the core library for tracking activities on Mixpanel.
 * It makes it easier to access mixpanel tracker as well as has a lot of helper methods
 * which make it easier to track a wide range of events / people properties etc.
 */
public class MixPanelCore {
    /**
     * The PERMISSION_* values are people-property keys, so renaming one starts a new property.
     */
    private final static String LOG_TAG = "MixPanelCore";

    // ************************** MIXPANEL HELPER METHODS ***************************************
    // MIXPANEL PERMISSION IDS

    public static final String PERMISSION_CAMERA = "permission_camera";
    public static final String PERMISSION_CONTACTS = "permission_contacts";
    public static final String PERMISSION_NOTIFICATION = "permission_notifications";
    public static final String PERMISSION_READ_FROM_STORAGE = "permission_read_from_storage";
    public static final String PERMISSION_WRITE_TO_STORAGE = "permission_write_to_storage";

    /**
     * Identifies the current tracker with its own distinct ID.
     */
    public static void identifyByMixPanelId() {
        MixpanelAPI tracker = getMixPanelTracker();
        // Re-identifies with the tracker's current id, so later events stay on that same profile.
        tracker.identify(tracker.getDistinctId());
    }

    /**
     * Identifies the tracker and its people profile by the full phone number.
     *
     * @param fullPhoneNumber phone number prefixed with its country code
     */
    public static void identify(String fullPhoneNumber) {
        MixpanelAPI tracker = getMixPanelTracker();
        // The event identity and the people profile are both switched to the phone number, so
        // events and profile line up.
        tracker.identify(fullPhoneNumber);
        tracker.getPeople().identify(fullPhoneNumber);

        // Set the push token.
        FirebaseMessagingService.getPushToken(pushToken ->
                tracker.getPeople().set("$android_devices", pushToken)
        );
    }

    /**
     * Flush the last event to dashboard
     */
    public static void flush() {
        getMixPanelTracker().flush();
    }

    /**
     * updates the permission for the notification
     */
    public static void updateNotificationPermission() {
        if (NotificationManagerCompat.from(TonicApplication.getAppContext()).areNotificationsEnabled()) {
            setPermission(PERMISSION_NOTIFICATION, true);
        } else {
            setPermission(PERMISSION_NOTIFICATION, false);
        }
    }

    /**
     * Updates all permissions
     */
    public static void updateAllPermissions() {
        updateNotificationPermission();

        // Each flag is re-read on every call, so revoked permissions are reported as false.
        setPermission(PERMISSION_WRITE_TO_STORAGE, ContextCompat.checkSelfPermission(
                TonicApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED);

        setPermission(PERMISSION_READ_FROM_STORAGE, ContextCompat.checkSelfPermission(
                TonicApplication.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED);

        setPermission(PERMISSION_CAMERA, ContextCompat.checkSelfPermission(
                TonicApplication.getAppContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED);

        setPermission(PERMISSION_CONTACTS, ContextCompat.checkSelfPermission(
                TonicApplication.getAppContext(), Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Sets a permission flag as a people property.
     *
     * @param permissionId  the permission property key
     * @param permissionVal whether the permission is granted
     */
    public static void setPermission(String permissionId, boolean permissionVal) {
        MixpanelAPI mixpanel = getMixPanelTracker();
        mixpanel.getPeople().set(permissionId, permissionVal);
    }

    /**
     * Registers a mixpanel user using the given user details.
     *
     * @param userDto the registered user
     */
    public static void registerUser(UserDto userDto) {
        MixpanelAPI tracker = getMixPanelTracker();
        // Captured before identify replaces it, so the anonymous pre-registration id can be stored
        // on the profile.
        String anonDistinctId = tracker.getDistinctId();

        // Flush the last event to dashboard.
        flush();

        // Set a distinct ID from phone which has countryCode prefixed specifically.
        identify(userDto.getPhoneCountryCode() + userDto.getPhone());

        setPeoplePropertiesFromUserDto(userDto);
        setPeopleProperties("registration_distinct_id", anonDistinctId);
        // setOnce keeps the first creation time, while user_last_created is overwritten on every
        // registration.
        tracker.getPeople().setOnce("user_first_created", Calendar.getInstance().getTime());
        tracker.getPeople().set("user_last_created", Calendar.getInstance().getTime());

        // Counts registrations on this profile, so it goes past 1 if the same phone registers
        // again.
        increment("no_users_created", 1);

        JSONObject props = new JSONObject();
        try {
            props.put("first_name", userDto.getFirstName());
            props.put("last_name", userDto.getLastName());
            props.put("phone_number", userDto.getPhoneCountryCode() + userDto.getPhone());
            props.put("email", userDto.getEmail());

            props.put("user_id", userDto.getId());
            // If any put throws, none of these super properties are registered.
            props.put("user_id_hash", UserHashIDUtil.getUserIDForTracking());

            setSuperProperties(props);
        } catch (final JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Flag to manually tag users as tester
     *
     * @param isTester whether the user is a tester
     */
    public static void setUserTesterProperty(boolean isTester) {
        MixPanelCore.setPeopleProperties("user_tester", isTester);
    }


    /**
     * Sets the people properties from the user's details.
     * Missing "other" descriptions are sent as empty strings.
     *
     * @param userDto the user whose details are tracked
     */
    public static void setPeoplePropertiesFromUserDto(final UserDto userDto) {

        MixpanelAPI mixpanel = getMixPanelTracker();

        // Set the user's name, email address, and phone number properties for the people (user) profile.
        mixpanel.getPeople().set("$first_name", userDto.getFirstName());
        mixpanel.getPeople().set("$last_name", userDto.getLastName());
        mixpanel.getPeople().set("$email", userDto.getEmail());
        mixpanel.getPeople().set("$phone", userDto.getPhoneCountryCode() + userDto.getPhone());

        // user_id is set only when present, so a null id leaves any earlier value.
        if (userDto.getId() != null) {
            mixpanel.getPeople().set("user_id", userDto.getId());
        }
        mixpanel.getPeople().set("user_id_hash", UserHashIDUtil.getUserIDForTracking());

        mixpanel.getPeople().set("dob", userDto.getDateOfBirth());
        // getCountry() must be non-null, or this throws.
        mixpanel.getPeople().set("country_practice", userDto.getCountry().getCode());
        mixpanel.getPeople().set("licence_number", userDto.getLicense());
        mixpanel.getPeople().set("graduation_year", userDto.getYearOfGraduation());
        mixpanel.getPeople().set("graduation_university", userDto.getUniversity());

        if (userDto.getProfession() != null) {
            mixpanel.getPeople().set("profession_code", userDto.getProfession().getId());
            mixpanel.getPeople().set("profession_name", userDto.getProfession().getDescription());
        }
        // A missing specialty, sub-specialty or competency is sent as code 0, and the name
        // property is left untouched.
        if (userDto.getSpecialty() != null) {
            mixpanel.getPeople().set("specialty_code", userDto.getSpecialty().getId());
            mixpanel.getPeople().set("specialty_name", userDto.getSpecialty().getDescription());
        } else {
            mixpanel.getPeople().set("specialty_code", 0);
        }
        mixpanel.getPeople().set("specialty_other", nullOrString(userDto.getSpecialtyOtherDescription()));

        if (userDto.getSubSpecialty() != null) {
            mixpanel.getPeople().set("sub_specialty_code", userDto.getSubSpecialty().getId());
            mixpanel.getPeople().set("sub_specialty_name", userDto.getSubSpecialty().getDescription());
        } else {
            mixpanel.getPeople().set("sub_specialty_code", 0);
        }
        mixpanel.getPeople().set("sub_specialty_other", nullOrString(userDto.getSubSpecialtyOtherDescription()));

        if (userDto.getCompetency() != null) {
            mixpanel.getPeople().set("competency_code", userDto.getCompetency().getId());
            mixpanel.getPeople().set("competency_name", userDto.getCompetency().getDescription());
        } else {
            mixpanel.getPeople().set("competency_code", 0);
        }
        mixpanel.getPeople().set("competency_other", nullOrString(userDto.getCompetencyOtherDescription()));

        // Interests are stored as a list split from a tab-separated string.
        ArrayList<String> interests = GeneralUtils.getListFromStringWithTab(userDto.getInterests());
        mixpanel.getPeople().set("interests", interests);
    }


    /**
     * Sets tracking/campaign information at time of user registration.
     *
     * @param registrationUtmCampaign          campaign of the registration
     * @param registrationUtmSource            channel of the registration
     * @param registrationUtmMedium            feature of the registration
     * @param registrationTaCampaignBranchTags campaign tags of the registration
     */
    public static void setRegistrationCampaignInformation(String registrationUtmCampaign,
                                                          String registrationUtmSource,
                                                          String registrationUtmMedium,
                                                          JSONArray registrationTaCampaignBranchTags) {
        // Use super properties so these properties are set for all events.
        JSONObject superProps = new JSONObject();

        try {
            superProps.put("registration_utm_campaign", registrationUtmCampaign);
            superProps.put("registration_utm_channel", registrationUtmSource);
            superProps.put("registration_utm_feature", registrationUtmMedium);
            // The tags go only into super properties, while the three UTM values also go onto the
            // profile below.
            superProps.put("registration_ta_campaign_tags", registrationTaCampaignBranchTags);

            setSuperProperties(superProps);
        } catch (final JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Also set the values in the people profile.
        setPeopleProperties("registration_utm_campaign", registrationUtmCampaign);
        setPeopleProperties("registration_utm_channel", registrationUtmSource);
        setPeopleProperties("registration_utm_feature", registrationUtmMedium);
    }

    /*
    ***************************************************************
    * Below are basic helper function methods which simply make the calls to the mixpanel tracker
    * easier / simpler to access. Reduces code duplication.
    *************************************************************** */

    /**
     * basic track event method for mixpanel
     *
     * @param eventName name of the event
     */
    protected static void track(String eventName) {
        getMixPanelTracker().track(eventName);
    }

    /**
     * basic track event method for mixpanel that accepts event properties as well
     *
     * @param eventName  name of the event
     * @param properties properties of the event
     */
    protected static void track(String eventName, JSONObject properties) {
        getMixPanelTracker().track(eventName, properties);
    }

    /**
     * Overloads keep boolean and String values typed in the profile.
     */
    protected static void setPeopleProperties(String property, boolean value) {
        getMixPanelTracker().getPeople().set(property, value);
    }

    protected static void setPeopleProperties(String property, String value) {
        getMixPanelTracker().getPeople().set(property, value);
    }

    protected static void setPeoplePropertiesOnce(String property, String value) {
        getMixPanelTracker().getPeople().setOnce(property, value);
    }

    /**
     * Merges into the existing super properties, which are then attached to every later event.
     */
    protected static void setSuperProperties(JSONObject superProperties) {
        getMixPanelTracker().registerSuperProperties(superProperties);
    }

    protected static void increment(String property, Integer amount) {
        getMixPanelTracker().getPeople().increment(property, amount);
    }

    /**
     * Turns null into "", so the property is cleared rather than skipped.
     */
    protected static String nullOrString(String stringValue) {
        if (stringValue == null)
            return "";
        return stringValue;
    }

    private static String getMixpanelToken() {
        // The token is fetched on every tracker lookup.
        return TonicApplication.mixPanelTokenProdFromJNI();
    }

    /**
     * Gets current mixpanel tracker with the specific mixpanel token
     */
    public static MixpanelAPI getMixPanelTracker() {
        // getInstance returns the shared instance per token, so calling this often does not create
        // new trackers.
        return MixpanelAPI.getInstance(TonicApplication.getAppContext(),
                getMixpanelToken(), true);
    }

    public static void reset() {
        // Clears the distinct id and super properties, so identify must run again before events
        // belong to a user.
        getMixPanelTracker().reset();
    }

    /**
     * Saves the braze user id in mixpanel people property.
     *
     * @param userId The braze user ID.
     */
    public static void setBrazeExternalUserId(String userId) {
        // Throws on a null userId, and an empty id is ignored without setting the preference flag.
        if (!userId.isEmpty()) {
            getMixPanelTracker()
                    .getPeople()
                    .set("$braze_external_id", userId);

            // The flag is saved only after the property is queued, so it says the id has already
            // been sent.
            TonicApplication.saveBrazeUserIdInMixpanelIntoSharedPreferences(true);
        }
    }
}
