/*
 * Records sign-up and onboarding funnel events through the Branch SDK. Each public static method
 * builds a new BranchEvent and logs it with the Context it is given. Two methods use Branch
 * standard event types. Every other method uses one of the private string constants as a custom
 * event name. Nothing is stored between calls, so the methods can be called in any order and any
 * number of times.
 */
package com.lannozo.branch;

import android.content.Context;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

public class BranchCustomEvents {

    private static final String LOG_TAG = BranchCustomEvents.class.getSimpleName();

    /**
     * Each constant's text is passed as the event name, so changing the text makes later events
     * arrive under a different name than earlier ones.
     */
    private static final String COUNTRY_SELECTION_STARTED = "Country Selection Started";
    private static final String COUNTRY_SELECTION_STEP1_PERFORMED = "Country Selection Step 1 Performed";
    private static final String COUNTRY_SELECTION_STEP2_STARTED = "Country Selection Step 2 Started";
    private static final String COUNTRY_SELECTION_STEP2_PERFORMED = "Country Selection Step 2 Performed";
    private static final String COUNTRY_SELECTION_SUBSCRIBED = "Country Selection Subscribed";

    /**
     * Steps 1 to 4 each have a Started event and a Tapped Next event, which lets a reader see how
     * far into the form a user got.
     */
    private static final String REGISTRATION_LOGIN_TAPPED = "Registration Login Tapped";
    private static final String REGISTRATION_CANCEL_LOGIN = "Registration Cancel Login";
    private static final String REGISTRATION_STARTED = "Registration Started";
    private static final String REGISTRATION_FINISHED = "Registration Finished";
    private static final String REGISTRATION_STEP_1_STARTED = "Registration Step 1 Started";
    private static final String REGISTRATION_STEP_1_TAPPED_NEXT = "Registration Step 1 Tapped Next";
    private static final String REGISTRATION_STEP_2_STARTED = "Registration Step 2 Started";
    private static final String REGISTRATION_STEP_2_TAPPED_NEXT = "Registration Step 2 Tapped Next";
    private static final String REGISTRATION_STEP_3_STARTED = "Registration Step 3 Started";
    private static final String REGISTRATION_STEP_3_TAPPED_NEXT = "Registration Step 3 Tapped Next";
    private static final String REGISTRATION_STEP_4_STARTED = "Registration Step 4 Started";
    private static final String REGISTRATION_STEP_4_TAPPED_NEXT = "Registration Step 4 Tapped Next";
    private static final String REGISTRATION_PRIVACY_POLICY_TAPPED = "Registration Privacy Policy Tapped";
    private static final String REGISTRATION_TERMS_OF_USE_TAPPED = "Registration Terms of Use Tapped";
    private static final String REGISTRATION_PHONE_CONFIRMATION_STARTED = "Registration Phone Confirmation Started";
    private static final String REGISTRATION_WRONG_NUMBER_TAPPED = "Registration Wrong Number Tapped";
    private static final String REGISTRATION_INVALID_NUMBER_ERROR = "Registration Invalid Number Error";
    private static final String REGISTRATION_RESEND_SMS_CODE_TAPPED = "Registration Resend SMS Code Tapped";

    private static final String USER_REGISTERED = "User Registered";
    private static final String USER_ACQUIRED = "User Acquired";
    /**
     * These two are chosen by BranchUtils.trackCampaignOpen, depending on which link fields the
     * referral data contains.
     */
    private static final String TA_CAMPAIGN_OPENED = "TA Campaign Opened";
    private static final String TA_SHARE_OPENED = "TA Share Opened";

    private static final String LOGIN_STARTED = "Login Started";
    private static final String LOGIN_REGISTRATION_NEEDED = "Login Registration Needed";

    /**
     * Uses the Branch standard COMPLETE_TUTORIAL type rather than a custom name, so no constant
     * above is involved.
     */
    public static void trackTutorialFinished(Context context) {
        new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_TUTORIAL).logEvent(context);
    }

    /**
     * A standard-type counterpart to the custom "Registration Finished" and "User Registered"
     * events below. Calling one of these does not log the others.
     */
    public static void trackCompleteRegistration(Context context) {
        new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(context);
    }

    /**
     * The country-selection methods each map to exactly one constant. A Step 2 pair follows a
     * single Step 1 event.
     */
    public static void trackCountrySelectionStarted(Context context) {
        new BranchEvent(COUNTRY_SELECTION_STARTED).logEvent(context);
    }

    public static void trackCountrySelectionStep1Performed(Context context) {
        new BranchEvent(COUNTRY_SELECTION_STEP1_PERFORMED).logEvent(context);
    }

    public static void trackCountrySelectionStep2Started(Context context) {
        new BranchEvent(COUNTRY_SELECTION_STEP2_STARTED).logEvent(context);
    }

    public static void trackCountrySelectionStep2Performed(Context context) {
        new BranchEvent(COUNTRY_SELECTION_STEP2_PERFORMED).logEvent(context);
    }

    public static void trackCountrySelectionSubscribed(Context context) {
        new BranchEvent(COUNTRY_SELECTION_SUBSCRIBED).logEvent(context);
    }

    public static void trackRegistrationLoginTapped(Context context) {
        new BranchEvent(REGISTRATION_LOGIN_TAPPED).logEvent(context);
    }

    public static void trackRegistrationCancelLogin(Context context) {
        new BranchEvent(REGISTRATION_CANCEL_LOGIN).logEvent(context);
    }

    public static void trackRegistrationStarted(Context context) {
        new BranchEvent(REGISTRATION_STARTED).logEvent(context);
    }

    /**
     * Started and TappedNext for the same step log separate events, so a caller needs both calls
     * to record entry to a step and leaving it.
     */
    public static void trackRegistrationStep1Started(Context context) {
        new BranchEvent(REGISTRATION_STEP_1_STARTED).logEvent(context);
    }

    public static void trackRegistrationStep1TappedNext(Context context) {
        new BranchEvent(REGISTRATION_STEP_1_TAPPED_NEXT).logEvent(context);
    }

    public static void trackRegistrationStep2Started(Context context) {
        new BranchEvent(REGISTRATION_STEP_2_STARTED).logEvent(context);
    }

    public static void trackRegistrationStep2TappedNext(Context context) {
        new BranchEvent(REGISTRATION_STEP_2_TAPPED_NEXT).logEvent(context);
    }

    public static void trackRegistrationStep3Started(Context context) {
        new BranchEvent(REGISTRATION_STEP_3_STARTED).logEvent(context);
    }

    public static void trackRegistrationStep3TappedNext(Context context) {
        new BranchEvent(REGISTRATION_STEP_3_TAPPED_NEXT).logEvent(context);
    }

    public static void trackRegistrationStep4Started(Context context) {
        new BranchEvent(REGISTRATION_STEP_4_STARTED).logEvent(context);
    }

    public static void trackRegistrationStep4TappedNext(Context context) {
        new BranchEvent(REGISTRATION_STEP_4_TAPPED_NEXT).logEvent(context);
    }

    public static void trackRegistrationPrivacyPolicyTapped(Context context) {
        new BranchEvent(REGISTRATION_PRIVACY_POLICY_TAPPED).logEvent(context);
    }

    public static void trackRegistrationTermsOfUseTapped(Context context) {
        new BranchEvent(REGISTRATION_TERMS_OF_USE_TAPPED).logEvent(context);
    }

    public static void trackRegistrationPhoneConfirmationStarted(Context context) {
        new BranchEvent(REGISTRATION_PHONE_CONFIRMATION_STARTED).logEvent(context);
    }

    /**
     * The method name says WrongPhoneNumber, but the logged name is "Registration Wrong Number
     * Tapped".
     */
    public static void trackRegistrationWrongPhoneNumberTapped(Context context) {
        new BranchEvent(REGISTRATION_WRONG_NUMBER_TAPPED).logEvent(context);
    }

    public static void trackRegistrationInvalidNumberError(Context context) {
        new BranchEvent(REGISTRATION_INVALID_NUMBER_ERROR).logEvent(context);
    }

    /**
     * The method name has no Registration prefix, but the logged event name does.
     */
    public static void trackResendSMSCodeTapped(Context context) {
        new BranchEvent(REGISTRATION_RESEND_SMS_CODE_TAPPED).logEvent(context);
    }

    /**
     * Logs only the custom "Registration Finished" name. trackCompleteRegistration and
     * trackUserRegistered must be called separately if those events are wanted too.
     */
    public static void trackRegistrationFinished(Context context) {
        new BranchEvent(REGISTRATION_FINISHED).logEvent(context);
    }

    public static void trackUserRegistered(Context context) {
        new BranchEvent(USER_REGISTERED).logEvent(context);
    }

    public static void trackUserAcquired(Context context) {
        new BranchEvent(USER_ACQUIRED).logEvent(context);
    }

    /**
     * Called from BranchUtils.trackCampaignOpen when the referral data has both a referring link
     * and a deeplink path.
     */
    public static void trackCampaignOpened(Context context) {
        new BranchEvent(TA_CAMPAIGN_OPENED).logEvent(context);
    }

    /**
     * Called from BranchUtils.trackCampaignOpen when there is no campaign link but a link_url
     * value is present.
     */
    public static void trackShareOpened(Context context) {
        new BranchEvent(TA_SHARE_OPENED).logEvent(context);
    }

    public static void trackLoginStarted(Context context) {
        new BranchEvent(LOGIN_STARTED).logEvent(context);
    }

    /**
     * Logged separately from trackLoginStarted, so each login attempt that needs registration
     * yields two events if both methods are called.
     */
    public static void trackLoginRegistrationNeeded(Context context) {
        new BranchEvent(LOGIN_REGISTRATION_NEEDED).logEvent(context);
    }

}
