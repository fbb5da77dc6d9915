package com.lannozo.analytics;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lannozo.utils.UserHashIDUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MixPanelAnalytics extends MixPanelCore {

    private static final String LOG_TAG = MixPanelAnalytics.class.getSimpleName();

    // EVENTS

    private static final String COUNTRY_SELECTION_STARTED = "Country Selection Started";
    private static final String COUNTRY_SELECTION_STEP1_PERFORMED = "Country Selection Step 1 Performed";
    private static final String COUNTRY_SELECTION_STEP2_STARTED = "Country Selection Step 2 Started";
    private static final String COUNTRY_SELECTION_STEP2_PERFORMED = "Country Selection Step 2 Performed";
    private static final String COUNTRY_SELECTION_SUBSCRIBED = "Country Selection Subscribed";
    private static final String REGISTRATION_STARTED = "Registration Started";
    private static final String REGISTRATION_STEP_1_STARTED = "Registration Step 1 Started";
    private static final String REGISTRATION_STEP_1_TAPPED_NEXT = "Registration Step 1 Tapped Next";
    private static final String REGISTRATION_STEP_2_STARTED = "Registration Step 2 Started";
    private static final String REGISTRATION_STEP_2_TAPPED_NEXT = "Registration Step 2 Tapped Next";
    private static final String REGISTRATION_STEP_3_STARTED = "Registration Step 3 Started";
    private static final String REGISTRATION_STEP_3_TAPPED_NEXT = "Registration Step 3 Tapped Next";
    private static final String REGISTRATION_STEP_4_STARTED = "Registration Step 4 Started";
    private static final String REGISTRATION_STEP_4_TAPPED_NEXT = "Registration Step 4 Tapped Next";
    private static final String REGISTRATION_FINISHED = "Registration Finished";
    private static final String REGISTRATION_LOGIN_TAPPED = "Registration Login Tapped";
    private static final String REGISTRATION_CANCEL_LOGIN = "Registration Cancel Login";
    private static final String REGISTRATION_PRIVACY_POLICY_TAPPED = "Registration Privacy Policy Tapped";
    private static final String REGISTRATION_TERMS_OF_USE_TAPPED = "Registration Terms of Use Tapped";
    private static final String REGISTRATION_PHONE_CONFIRMATION_STARTED = "Registration Phone Confirmation Started";
    private static final String REGISTRATION_WRONG_NUMBER_TAPPED = "Registration Wrong Number Tapped";
    private static final String REGISTRATION_INVALID_NUMBER_ERROR = "Registration Invalid Number Error";
    private static final String REGISTRATION_RESEND_SMS_CODE_TAPPED = "Registration Resend SMS Code Tapped";
    private static final String REGISTRATION_VOICE_CALL_TAPPED = "Registration Voice Call Tapped";
    private static final String NOTIFICATION_OPENED = "Notification Opened";
    private static final String SHARED = "Shared";
    private static final String USER_ACQUIRED = "User Acquired";
    private static final String LOGIN_STARTED = "Login Started";
    private static final String LOGIN_USER_IDENTIFIED = "Login User Identified";
    private static final String LOGIN_REGISTRATION_NEEDED = "Login Registration Needed";
    private static final String LOGIN_RESEND_SMS_CODE_TAPPED = "Login Resend SMS Code Tapped";
    private static final String LOGIN_VOICE_CALL_TAPPED = "Login Voice Call Tapped";
    private static final String LOGIN_WRONG_NUMBER_TAPPED = "Login Wrong Number Tapped";
    private static final String LOGIN_FINISHED = "Login Finished";
    private static final String USER_REGISTERED = "User Registered";
    private static final String USER_LOGGED_IN = "User Logged-In";
    private static final String USER_LOGGED_OUT = "User Logged-Out";
    private static final String USER_PROFILE_EDITED = "User Profile Edited";
    private static final String USER_EJECTED = "User Ejected";
    private static final String CONGRESS_ADD_TO_CALENDAR_TAPPED = "Congress Add To Calendar Tapped";
    private static final String CONGRESS_ADDED_TO_CALENDAR = "Congress Added To Calendar";
    private static final String MESSAGING_INVITE_TAPPED = "Messaging Invite Tapped";
    private static final String SIDEBAR_INVITE_TAPPED = "Sidebar Invite Tapped";
    private static final String UPDATES_OPENED = "Updates Opened";
    private static final String VIDEO_CONSULT_OPENED = "Video Consult Opened";
    private static final String VIDEO_CONSULT_STEP_1_TAPPED_NEXT = "Video Consult Step 1 Tapped Next";
    private static final String VIDEO_CONSULT_STEP_2_INVALID_NUMBER = "Video Consult Step 2 Invalid Number";
    private static final String VIDEO_CONSULT_STEP_2_VALID_NUMBER = "Video Consult Step 2 Valid Number";
    private static final String VIDEO_CONSULT_STEP_3_SEND_SMS = "Video Consult Step 3 Send SMS";
    private static final String VIDEO_CONSULT_CREATED = "Video Consult Created";
    private static final String VIDEO_CONSULT_PHYSICIAN_JOINED = "Video Consult Physician Joined";
    private static final String VIDEO_CONSULT_STARTED = "Video Consult Started";
    private static final String VIDEO_CONSULT_SEND_SMS = "Video Consult Send SMS";
    private static final String VIDEO_CONSULT_PHYSICIAN_ACTIVATE_VIDEO = "Video Consult Physician Activate Video";
    private static final String VIDEO_CONSULT_PHYSICIAN_ACTIVATE_SOUND = "Video Consult Physician Activate Sound";
    private static final String VIDEO_CONSULT_PHYSICIAN_DEACTIVATE_VIDEO = "Video Consult Physician Deactivate Video";
    private static final String VIDEO_CONSULT_PHYSICIAN_DEACTIVATE_SOUND = "Video Consult Physician Deactivate Sound";
    private static final String VIDEO_CONSULT_PHYSICIAN_FINISHED = "Video Consult Physician Finished";
    private static final String VIDEO_CONSULT_RESTARTED = "Video Consult Restarted";

    // COUNTRY SELECTION

    /**
     * New user opens the app
     * Results: Triggered whenever a user enters a country selection journey
     */
    public static void trackCountrySelectionStarted() {
        track(COUNTRY_SELECTION_STARTED);
    }

    /**
     * user chooses country step 1
     * Results: triggered when a user chooses a country {"country_practice": selected_country_code, "other_tapped": other_selected?}
     *
     * @param countryPractice practice_country selected
     * @param otherTapped     tap your country not included
     */
    public static void trackCountrySelectionStep1Performed(String countryPractice, Boolean otherTapped) {
        // If countryPractice is null and otherTapped is null, unboxing otherTapped in the else-if
        // throws NullPointerException. The catch below only handles JSONException, so that
        // exception escapes and no event is tracked.
        JSONObject props = new JSONObject();
        try {
            // A real country code wins over the "other" marker. When both are present,
            // country_practice holds the code and other_tapped is still recorded.
            if (countryPractice != null) {
                props.put("country_practice", countryPractice);
            } else if (otherTapped) {
                // "other" is written only when no code was chosen and otherTapped is true. If it
                // is false, country_practice is left out entirely.
                props.put("country_practice", "other");
            }
            // In org.json, putting a null value removes the key. A null otherTapped therefore
            // sends the event without other_tapped.
            props.put("other_tapped", otherTapped);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(COUNTRY_SELECTION_STEP1_PERFORMED, props);
    }


    /**
     * We show the country selection step 2, so the user can enter his email
     * Results: Triggered when country selection step 2 is shown to the user
     * It means the user has selected the “tap your country not included”
     *
     * @param otherTapped tap your country not included
     */
    public static void trackCountrySelectionStep2Started(Boolean otherTapped) {
        JSONObject props = new JSONObject();
        try {
            props.put("other_tapped", otherTapped);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(COUNTRY_SELECTION_STEP2_STARTED, props);
    }

    /**
     * We show the country selection step 2 results
     * Results: Triggered when country selection step 2 is completed and the user
     * is presented results for his manually entered country.
     * It means the user has selected the “tap your country not included”
     *
     * @param countryCode practice_country code
     * @param otherTapped tap your country not included
     */
    public static void trackCountrySelectionStep2Performed(String countryCode, Boolean otherTapped) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
            props.put("other_tapped", otherTapped);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(COUNTRY_SELECTION_STEP2_PERFORMED, props);
    }

    /**
     * User subscribes for news (either in step 1 or 2)
     * Results: Triggered whenever a user subscribes for country notifications.
     *
     * @param email email from the input
     */
    public static void trackCountrySelectionSubscribed(String email) {
        JSONObject props = new JSONObject();
        try {
            props.put("email", email);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(COUNTRY_SELECTION_SUBSCRIBED, props);
    }

    // REGISTRATION FLOW

    /**
     * Results: We show the user the registration
     *
     * @param countryCode country of practice selected
     */
    public static void trackRegistrationStarted(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STARTED, props);
    }


    /**
     * We show step 1
     * Results: Triggered when step 1 is displayed to user after display registration terms and "Next" is clicked
     *
     * @param countryCode country of practice selected
     */
    public static void trackRegistrationStep1Started(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_1_STARTED, props);
    }


    /**
     * Results: Triggered when the user clicks Next in step 1
     * {"added_photo": added_photo, "country_practice": country_code}
     *
     * @param addedPhoto        if user added a photo
     * @param countryOfPractice country of practice selected
     */
    public static void trackRegistrationStep1TappedNext(boolean addedPhoto, String countryOfPractice) {
        JSONObject props = new JSONObject();
        try {
            props.put("added_photo", addedPhoto);
            props.put("country_practice", countryOfPractice);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_1_TAPPED_NEXT, props);
    }


    /**
     * We show step 2
     * Results: Triggered when step 2 is displayed to user after Step 1->Next is clicked
     *
     * @param countryCode country of practice selected
     */
    public static void trackRegistrationStep2Started(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_2_STARTED, props);
    }


    /**
     * Results: Triggered when the user clicks Next in step 2
     * {"added_photo": added_photo, "country_practice": country_code}
     *
     * @param addedPhoto         if user added a photo
     * @param numberInvalidFields invalid fields are in the form
     * @param firstInvalidField  first invalid field
     * @param phoneNumber        phone number
     * @param countryOfPractice  country of practice selected
     * @param firstName          first name
     * @param lastName           last name
     * @param email              email
     * @param dateOfBirth        date of birth
     */
    public static void trackRegistrationStep2TappedNext(boolean addedPhoto, int numberInvalidFields, String firstInvalidField, String countryOfPractice,
                                                        long phoneNumber, String firstName, String lastName, String email, Date dateOfBirth) {
        JSONObject props = new JSONObject();
        try {
            props.put("added_photo", addedPhoto);
            props.put("number_invalid_fields", numberInvalidFields);
            props.put("first_invalid_field", firstInvalidField);
            props.put("country_practice", countryOfPractice);
            // A phoneNumber of 0 means not entered and leaves the key out. Any other value,
            // including negative, is sent as is.
            if (phoneNumber != 0) {
                props.put("phone_number", phoneNumber);
            }
            if (firstName != null) {
                props.put("first_name", firstName);
            }
            if (lastName != null) {
                props.put("last_name", lastName);
            }
            if (email != null) {
                props.put("email", email);
            }
            // A null dateOfBirth removes dob rather than sending null, as with any null value put
            // into org.json. The same applies to first_invalid_field and country_practice here.
            props.put("dob", dateOfBirth);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_2_TAPPED_NEXT, props);
    }


    /**
     * We show step 3
     * Results: Triggered when step 3 is displayed to user after Step 2->Next is clicked
     *
     * @param countryCode country of practice selected
     */
    public static void trackRegistrationStep3Started(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_3_STARTED, props);
    }


    /**
     * Results: Triggered when the user clicks Next in step 3
     * {"added_photo": added_photo, "country_practice": country_code}
     *
     * @param addedPhoto         if user added a photo
     * @param numberInvalidFields invalid fields are in the form
     * @param firstInvalidField  first invalid field
     * @param dateOfBirth        date of birth
     * @param graduationYear     year of graduation
     * @param professionCode     profession code
     * @param countryOfPractice  country of practice selected
     */
    public static void trackRegistrationStep3TappedNext(boolean addedPhoto, int numberInvalidFields,
                                                        String firstInvalidField, Date dateOfBirth, Integer graduationYear, String professionCode,
                                                        String countryOfPractice) {
        JSONObject props = new JSONObject();
        try {
            props.put("added_photo", addedPhoto);
            props.put("number_invalid_fields", numberInvalidFields);
            props.put("first_invalid_field", firstInvalidField);
            props.put("country_practice", countryOfPractice);
            // A null graduationYear Integer leaves graduation_year out of the event.
            props.put("graduation_year", graduationYear);
            props.put("dob", dateOfBirth);
            // profession_code is guarded explicitly, but a null would already be dropped by put.
            // The check only makes the intent visible.
            if (professionCode != null) {
                props.put("profession_code", professionCode);
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_3_TAPPED_NEXT, props);
    }


    /**
     * We show step 4
     * Results: Triggered when step 4 is displayed to user after Step 3->Next is clicked
     *
     * @param countryCode country of practice selected
     */
    public static void trackRegistrationStep4Started(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_4_STARTED, props);
    }

    /**
     * Results: Triggered when the user clicks Next in step 4
     * {"added_photo": added_photo, "country_practice": country_code}
     *
     * @param addedPhoto          if user added a photo
     * @param numberInvalidFields invalid fields are in the form
     * @param firstInvalidField   first invalid field
     * @param dateOfBirth         date of birth
     * @param graduationYear      year of graduation
     * @param professionCode      profession code
     * @param specialtyCode       specialty code
     * @param countryOfPractice   country of practice selected
     */
    public static void trackRegistrationStep4TappedNext(boolean addedPhoto, int numberInvalidFields,
                                                        String firstInvalidField, Date dateOfBirth, Integer graduationYear, String professionCode,
                                                        String specialtyCode, String countryOfPractice) {
        JSONObject props = new JSONObject();
        try {
            props.put("added_photo", addedPhoto);
            props.put("number_invalid_fields", numberInvalidFields);
            props.put("first_invalid_field", firstInvalidField);
            props.put("country_practice", countryOfPractice);
            // Unlike step 3, profession and specialty codes are put unguarded. Nulls are still
            // dropped by org.json rather than sent as null.
            props.put("profession_code", professionCode);
            props.put("specialty_code", specialtyCode);
            props.put("graduation_year", graduationYear);
            props.put("dob", dateOfBirth);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_STEP_4_TAPPED_NEXT, props);
    }

    /**
     * “Already have an account? ” or “Go back to signin” tapped
     * Results: Triggered when the user taps “Go back to sign in” or “Already have an account?”
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationLoginTapped(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_LOGIN_TAPPED, props);
    }


    /**
     * User cancels login after the phone confirmation
     * Results: Triggered when the user taps cancel in a loading spinner while his phone is being confirmed
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationCancelLogin(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_CANCEL_LOGIN, props);
    }

    /**
     * Privacy Policy tapped
     * Results: clicks on Privacy policy
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationPrivacyPolicyTapped(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_PRIVACY_POLICY_TAPPED, props);
    }

    /**
     * Terms of Use tapped
     * Results: clicks on Terms of Use
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationTermsOfUseTapped(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_TERMS_OF_USE_TAPPED, props);
    }

    /**
     * We show the user the phone confirmation dialog
     * Results: Triggered when the user sends the form and is presented the dialog
     * to confirm his phone number
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationPhoneConfirmationStarted(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_PHONE_CONFIRMATION_STARTED, props);
    }

    /**
     * Pressing “Wrong number?” when in the loading moment
     * Results: Triggered when the user taps on “Wrong number?”
     * and chooses to modify his phone number
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationWrongPhoneNumberTapped(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_WRONG_NUMBER_TAPPED, props);
    }

    /**
     * Registration Invalid Number Error
     * Results: Triggered when the user taps "Ok" on the invalid phone number error.
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationInvalidNumberError(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_INVALID_NUMBER_ERROR, props);
    }

    /**
     * User does not get authentication code via SMS and presses resend
     * Results: Triggered when a user wants to validate his phone, but he has not received
     * the SMS and he taps “Didn’t Get Code? Resend SMS”
     *
     * @param countryCode country of practice
     */
    public static void trackResendSMSCodeTapped(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_RESEND_SMS_CODE_TAPPED, props);
    }

    /**
     * Voice call tapped, modal is dismissed and call started
     * Results: Triggered when the user taps “Call My Phone” and dismisses
     * the modal and call is made to the user
     *
     * @param countryCode country of practice
     * @param provider    provider for the call
     */
    public static void trackVoiceCallTapped(String countryCode, Provider provider) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
            // A null provider throws NullPointerException from getValue(). That is not a
            // JSONException, so it escapes and no event is tracked.
            props.put("provider", provider.getValue());
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_VOICE_CALL_TAPPED, props);
    }

    /**
     * We show user the welcome screen and dismissed
     * Results: Triggered when the user is shown the welcome screen after confirming his phone number on the loading screen
     *
     * @param countryCode country of practice
     */
    public static void trackRegistrationFinished(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(REGISTRATION_FINISHED, props);
    }

    /**
     * Results: Triggered after Registration Finished event
     */
    public static void trackUserRegistered() {
        track(USER_REGISTERED);
    }

    /**
     * Results: Triggered when the user open a notification
     *
     * @param utmCampaign utm campaign
     * @param message     if a push notification, then the text of the message
     * @param messageName if push campaign, then the name of the campaign
     * @param deliveryId  the id for the delivery campaign
     * @param source      source of the notification
     */
    public static void trackNotificationOpened(String utmCampaign, String message,
                                               String messageName, String source, String deliveryId) {
        // message_type is always "push". The other keys are added only when non-null.
        JSONObject props = new JSONObject();
        try {
            props.put("message_type", "push");
            if (utmCampaign != null) {
                props.put("utm_campaign", utmCampaign);
            }
            if (message != null) {
                // The key is "Message" with a capital M, unlike the other snake_case keys.
                // Renaming it would split existing reports.
                props.put("Message", message);
            }
            if (messageName != null) {
                props.put("message_name", messageName);
            }
            if (source != null) {
                // The key keeps its leading "$" as stored. Changing it alters which property the
                // value lands in.
                props.put("$source", source);
            }
            if (deliveryId != null) {
                props.put("delivery_id", deliveryId);
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(NOTIFICATION_OPENED, props);
    }

    /**
     * Triggered when a feature is shared
     *
     * @param featureName        name of the feature shared
     * @param categoryName       name of the category of the feature shared
     * @param featureCountryCode country code of the feature shared
     * @param internalLinkShared internal link shared
     * @param platformShare      platform to share
     */
    public static void trackShare(String featureName, String categoryName, String featureCountryCode,
                                  String internalLinkShared, String platformShare) {
        // categoryName is used to build every key and the event name. For categoryName "drug",
        // this sends event "drug Shared" with keys drug_name and drug_country. It also writes
        // people properties first_drug_shared and last_drug_shared and increments no_drug_shared.
        // A null categoryName produces literal "null_name" and "null Shared".
        JSONObject props = new JSONObject();
        try {
            props.put(categoryName + "_name", featureName);
            props.put(categoryName + "_country", featureCountryCode);
            props.put("internal_link_shared", internalLinkShared);
            props.put("platform_shared", platformShare);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The event is sent before the people-profile updates. A JSONException above still leaves
        // the share counted in the profile.
        track(categoryName + " " + SHARED, props);

        // Date.toString() uses the device's default time zone and locale-independent English
        // format, so profile timestamps are strings, not typed dates. The same timestamp is used
        // for both the first and last property so they match on the first share.
        String currentDate = Calendar.getInstance().getTime().toString();
        // The once-variant keeps the earliest value. Only the last_ property moves forward on
        // later shares.
        setPeoplePropertiesOnce("first_" + categoryName + "_" + "shared", currentDate);
        setPeopleProperties("last_" + categoryName + "_" + "shared", currentDate);
        increment("no_" + categoryName + "_" + "shared", 1);
    }

    /**
     * Triggered when the user is acquired via installing the app
     *
     * @param countryCode country of practice selected
     */
    public static void trackUserAcquired(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(USER_ACQUIRED, props);
    }

    /**
     * Results: Triggered when the user starts a login flow
     */
    public static void trackLoginStarted() {
        track(LOGIN_STARTED);
    }


    /**
     * Results: Triggered when a user enters his phone number successfully during login
     */
    public static void trackLoginUserIdentified() {
        track(LOGIN_USER_IDENTIFIED);
    }

    /**
     * Results: Triggered when a user enters a phone number with no user record and gets redirected to registration
     */
    public static void trackLoginRegistrationNeeded() {
        track(LOGIN_REGISTRATION_NEEDED);
    }


    /**
     * didn't receive SMS and taps resend SMS
     */
    public static void trackLoginResendSMSCodeTapped() {
        track(LOGIN_RESEND_SMS_CODE_TAPPED);
    }


    /**
     * Results: Triggered when a user cannot be confirmed via SMS and alternatively he is confirming via a voice call
     *
     * @param provider provider for the call (vonage)
     */
    public static void trackLoginVoiceCallTapped(Provider provider) {
        JSONObject props = new JSONObject();
        try {
            // A null provider throws NullPointerException, which escapes the JSONException catch.
            props.put("provider", provider.getValue());
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(LOGIN_VOICE_CALL_TAPPED, props);
    }


    /**
     * Results: Triggered when a user decides to enter another phone number
     * instead of confirming the previous one
     */
    public static void trackLoginWrongNumberTapped() {
        track(LOGIN_WRONG_NUMBER_TAPPED);
    }


    /**
     * Results: Triggered when a user has confirmed his phone successfully
     */
    public static void trackLoginFinished() {
        track(LOGIN_FINISHED);
    }

    /**
     * Triggered when the user has logged-in successfully
     */
    public static void trackUserLoggedIn(long phoneNumber, String countryCode, boolean loginViaRegistration,
                                         String firstName, String lastName, String email, long userId,
                                         String loginUtmCampaign, String loginUtmSource, String loginUtmMedium) {

        JSONObject props = new JSONObject();
        try {
            props.put("phone_number", phoneNumber);
            props.put("country_practice", countryCode);
            props.put("login_via_registration", loginViaRegistration);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Super properties are registered before the login event is tracked. That lets the event,
        // and all later events, carry the user's identity and login UTM fields. Moving
        // setSuperProperties after track would send the login event without them.
        JSONObject superProps = new JSONObject();
        try {
            superProps.put("first_name", firstName);
            superProps.put("last_name", lastName);
            superProps.put("email", email);
            // phone_number is sent both as an event property and as a super property. A later
            // trackUserProfile overwrites the super property with the auth phone number string.
            superProps.put("phone_number", phoneNumber);
            superProps.put("user_id", userId);
            // The hash is fetched at login time. Its value depends on whatever user state
            // UserHashIDUtil reads at that moment.
            superProps.put("user_id_hash", UserHashIDUtil.getUserIDForTracking());
            superProps.put("login_utm_campaign", loginUtmCampaign);
            superProps.put("login_utm_source", loginUtmSource);
            superProps.put("login_utm_medium", loginUtmMedium);
            superProps.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        setSuperProperties(superProps);



        // The once-variant keeps the first login time. user_last_login and no_logins update on
        // every call.
        setPeoplePropertiesOnce("user_first_login", Calendar.getInstance().getTime().toString());
        setPeopleProperties("user_last_login", Calendar.getInstance().getTime().toString());
        increment("no_logins", 1);

        // track is called last so the super properties set above are already in place.
        track(USER_LOGGED_IN, props);
    }

    /**
     * Triggered when the user has logged out successfully
     */
    public static void trackUserLoggedOut(long phoneNumber, String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("phone_number", phoneNumber);
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // These profile updates run even if building props failed, and before the logout event is
        // sent.
        setPeoplePropertiesOnce("user_first_logout", Calendar.getInstance().getTime().toString());
        setPeopleProperties("user_last_logout", Calendar.getInstance().getTime().toString());
        increment("no_logouts", 1);

        track(USER_LOGGED_OUT, props);
    }

    /**
     * Triggered when the user is forcefully signed out
     */
    public static void trackUserEjected() {
        track(USER_EJECTED);
    }


    /**
     * User wants to add the congress in calendar
     * Results: Triggered when user selected 'Add to Calendar'
     *
     * @param congressId   congress's id
     * @param congressName congress's name
     */
    public static void trackCongressAddToCalendarTapped(int congressId, String congressName) {
        JSONObject props = new JSONObject();
        try {
            props.put("congress_id", congressId);
            props.put("congress_name", congressName);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(CONGRESS_ADD_TO_CALENDAR_TAPPED, props);
    }

    /**
     * Results: triggered when a congress has been added in a calendar
     *
     * @param congressId   congress's id
     * @param congressName congress's name
     */
    public static void trackCongressAddedToCalendar(int congressId, String congressName) {
        JSONObject props = new JSONObject();
        try {
            props.put("congress_id", congressId);
            props.put("congress_name", congressName);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Profile timestamps and the counter update before the event is tracked. They run even if
        // the JSON above failed.
        setPeoplePropertiesOnce("first_added_calendar_congress", Calendar.getInstance().getTime().toString());
        setPeopleProperties("last_added_calendar_congress", Calendar.getInstance().getTime().toString());
        increment("no_congresses_added_calendar", 1);

        track(CONGRESS_ADDED_TO_CALENDAR, props);
    }

    /**
     * Results: Triggered when a user invites during messaging
     *
     * @param countryCode country of practice
     */
    public static void trackMessagingInviteTapped(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(MESSAGING_INVITE_TAPPED, props);
    }

    /**
     * the user invites a colleague from sidebar
     *
     * @param countryCode country of practice
     */
    public static void trackSidebarInviteTapped(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(SIDEBAR_INVITE_TAPPED, props);
    }


    /**
     * user views the updates
     *
     * @param countryCode country of practice
     */
    public static void trackUpdatesOpened(String countryCode) {
        JSONObject props = new JSONObject();
        try {
            props.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(UPDATES_OPENED, props);
    }

    /**
     * Results: Triggered when the user open the video consult step 1
     *
     * @param countryCode country of practice
     */
    public static void trackVideoConsultOpened(String countryCode) {
        // country_practice is registered as a super property rather than an event property. It
        // therefore attaches to this event and to every later video consult event, and stays until
        // another setSuperProperties call replaces it.
        JSONObject superProps = new JSONObject();
        try {
            superProps.put("country_practice", countryCode);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        setSuperProperties(superProps);

        // This must follow setSuperProperties, or the opened event would miss the country.
        track(VIDEO_CONSULT_OPENED);
    }

    /**
     * Results: Triggered when the user taps Next on step 1
     */
    public static void trackVideoConsultStep1TappedNext() {
        track(VIDEO_CONSULT_STEP_1_TAPPED_NEXT);

    }

    /**
     * Results: Triggered when the users selects a wrong phone number
     */
    public static void trackVideoConsultStep2InvalidNumber() {
        track(VIDEO_CONSULT_STEP_2_INVALID_NUMBER);
    }

    /**
     * Results: Triggered when the user selects a valid phone number
     */
    public static void trackVideoConsultStep2ValidNumber() {
        track(VIDEO_CONSULT_STEP_2_VALID_NUMBER);
    }

    /**
     * Results: Triggered when the send sms is pressed
     */
    public static void trackVideoConsultStep3SendSms(String patientCountry, String patientId, String sessionId) {
        JSONObject props = new JSONObject();
        try {
            props.put("patient_country", patientCountry);
            props.put("patient_id", patientId);
            props.put("session_id", sessionId);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        track(VIDEO_CONSULT_STEP_3_SEND_SMS, props);
    }

    /**
     * Results: Triggered when the call is initiated
     */
    public static void trackVideoConsultCreated() {
        track(VIDEO_CONSULT_CREATED);
    }

    /**
     * Results: Triggered when the other user joins the call
     */
    public static void trackVideoConsultPhysicianJoined() {
        track(VIDEO_CONSULT_PHYSICIAN_JOINED);
    }

    /**
     * Results: Triggered when the session was established by one of the users
     */
    public static void trackVideoConsultStarted() {
        track(VIDEO_CONSULT_STARTED);
    }

    /**
     * Results: Triggered when the user sends sms while in a call
     */
    public static void trackVideoConsultSendSms() {
        track(VIDEO_CONSULT_SEND_SMS);
    }

    // events triggered by the peer during a call
    /**
     * Results: Triggered when a participant activates his video
     */
    public static void trackVideoConsultPhysicianActivateVideo() {
        track(VIDEO_CONSULT_PHYSICIAN_ACTIVATE_VIDEO);
    }

    /**
     * Results: Triggered when a participant activates his audio
     */
    public static void trackVideoConsultPhysicianActivateSound() {
        track(VIDEO_CONSULT_PHYSICIAN_ACTIVATE_SOUND);
    }

    /**
     * Results: Triggered when a participant deactivates his video
     */
    public static void trackVideoConsultPhysicianDeactivateVideo() {
        track(VIDEO_CONSULT_PHYSICIAN_DEACTIVATE_VIDEO);
    }

    /**
     * Results: Triggered when a participant deactivates his audio
     */
    public static void trackVideoConsultPhysicianDeactivateSound() {
        track(VIDEO_CONSULT_PHYSICIAN_DEACTIVATE_SOUND);
    }

    /**
     * Results: Triggered when a participant presses end call
     */
    public static void trackVideoConsultPhysicianFinished() {
        track(VIDEO_CONSULT_PHYSICIAN_FINISHED);
    }

    /**
     * Results: Triggered when the user restarts an ongoing call
     */
    public static void trackVideoConsultRestarted() {
        track(VIDEO_CONSULT_RESTARTED);
    }

    // PEOPLE PROPERTIES

    /**
     * Does user has a photo in one of the following forms:
     * {"has_photo": true}
     * {"has_photo": false}
     *
     * @param hasPhoto if the user has a photo
     */
    public static void setHasPhotoProperty(boolean hasPhoto) {
        // This overwrites has_photo on each call, unlike the setPeoplePropertiesOnce values, which
        // keep their first value.
        setPeopleProperties("has_photo", hasPhoto);
    }

    /**
     * Results:
     * {"registration_utm_campaign": registrationUtmCampaign}
     *
     * @param registrationUtmCampaign the registration utm campaign
     */
    public static void setRegistrationUtmCampaign(String registrationUtmCampaign) {
        setPeopleProperties("registration_utm_campaign", registrationUtmCampaign);
    }

    /**
     * Results:
     * {"registration_utm_source": registrationUtmSource}
     *
     * @param registrationUtmSource the registration utm source
     */
    public static void setRegistrationUtmSource(String registrationUtmSource) {
        setPeopleProperties("registration_utm_source", registrationUtmSource);
    }

    /**
     * Results:
     * {"registration_utm_medium": registrationUtmMedium}
     *
     * @param registrationUtmMedium the registration utm medium
     */
    public static void setRegistrationUtmMedium(String registrationUtmMedium) {
        setPeopleProperties("registration_utm_medium", registrationUtmMedium);
    }

    /**
     * Results:
     * {"advertising_id": advertisingId}
     *
     * @param advertisingId the advertising id of the device
     */
    public static void setAdvertisingIdProperty(String advertisingId) {
        // This overwrites any earlier advertising id on the profile.
        setPeopleProperties("advertising_id", advertisingId);
    }


    /**
     * Triggered when the user profile is edited
     */
    public static void trackUserProfileEdited() {
        track(USER_PROFILE_EDITED);
    }

    //USER PROPERTIES

    public static void trackUserProfile(String firstName,
                                        String lastName,
                                        String email,
                                        Long phoneNumber,
                                        String authPhoneNumber,
                                        String countryOfPractice,
                                        Date birthday,
                                        boolean hasPhoto,
                                        String licenseNumber,
                                        Integer graduationYear,
                                        String graduationUniversity,
                                        Integer professionCode,
                                        Integer specialtyCode,
                                        String specialtyName,
                                        String professionName,
                                        String specialty_other,
                                        Integer subSpecialtyCode,
                                        Integer competencyCode,
                                        String competencyOther,
                                        String interests) {

        // Unlike the other methods, the whole body is in one try. A JSONException anywhere skips
        // both setSuperProperties and track, so neither the super properties nor the event are
        // updated.
        try {
            JSONObject props = new JSONObject();
            props.put("first_name", firstName);
            props.put("last_name", lastName);
            props.put("email", email);
            // The event uses key "phone" with the Long phoneNumber. The super property below uses
            // "phone_number" with the authPhoneNumber string, so the two can differ.
            props.put("phone", phoneNumber);
            props.put("dob", birthday);
            props.put("country_practice", countryOfPractice);
            props.put("has_photo", hasPhoto);
            // The key is spelled "licence_number" while the parameter is licenseNumber. Reports
            // depend on the key as written.
            props.put("licence_number", licenseNumber);
            props.put("graduation_year", graduationYear);
            props.put("graduation_university", graduationUniversity);
            props.put("profession_code", professionCode);
            props.put("specialty_code", specialtyCode);
            props.put("specialty_name", specialtyName);
            props.put("profession_name", professionName);
            // specialty_other is passed through under the same name as the parameter.
            props.put("specialty_other", specialty_other);
            props.put("sub_specialty_code", subSpecialtyCode);
            props.put("competency_code", competencyCode);
            props.put("competency_other", competencyOther);
            props.put("interests", interests);

            JSONObject superProps = new JSONObject();
            superProps.put("first_name", firstName);
            superProps.put("last_name", lastName);
            superProps.put("email", email);
            superProps.put("phone_number", authPhoneNumber);
            superProps.put("country_practice", countryOfPractice);
            // Super properties are set before tracking so the profile-edited event carries the
            // updated identity.
            setSuperProperties(superProps);

            track(USER_PROFILE_EDITED, props);

        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Provider values are sent as strings via getValue(), not the enum name. Adding a constant
     * needs a value string that matches how reports group providers.
     */
    public enum Provider {
        Vonage("Vonage");
        private final String value;

        Provider(final String value) {
            // value is final and set only here, so each constant's reported string is fixed.
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
