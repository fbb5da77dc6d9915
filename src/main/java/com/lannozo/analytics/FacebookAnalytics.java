/*
 * Sends named events to Facebook's app events logger. Each public method passes one fixed event
 * name to track, which builds a new logger from TonicApplication's context and logs the event with
 * a null parameter bundle. Completion of the tutorial and of registration use Facebook's standard
 * fb_mobile names; the registration steps use the custom names held in the constants. No state is
 * kept between calls.
 */
package com.lannozo.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.lannozo.main.TonicApplication;

/**
 * This class is used to track current events in facebook. It uses an instance of
 * Facebook sdk to help track events.
 */
public class FacebookAnalytics {
    /**
     * Custom event names; the text is sent as is, so renaming a value starts a separate event
     * series.
     */
    private static final String REGISTRATION_STARTED = "Registration Started";
    private static final String REGISTRATION_STEP_1_TAPPED_NEXT = "Registration Step 1 Tapped Next";
    private static final String REGISTRATION_STEP_2_STARTED = "Registration Step 2 Started";
    private static final String REGISTRATION_STEP_2_TAPPED_NEXT = "Registration Step 2 Tapped Next";
    private static final String REGISTRATION_STEP_3_STARTED = "Registration Step 3 Started";
    private static final String REGISTRATION_STEP_3_TAPPED_NEXT = "Registration Step 3 Tapped Next";
    private static final String REGISTRATION_STEP_4_STARTED = "Registration Step 4 Started";
    private static final String REGISTRATION_STEP_4_TAPPED_NEXT = "Registration Step 4 Tapped Next";

    /**
     * Uses the standard fb_mobile event name rather than a custom constant.
     */
    public static void trackTutorialFinished() {
        track("fb_mobile_tutorial_completion");
    }

    public static void trackRegistrationStarted() {
        track(REGISTRATION_STARTED);
    }

    public static void trackRegistrationStep1TappedNext() {
        track(REGISTRATION_STEP_1_TAPPED_NEXT);
    }

    public static void trackRegistrationStep2Started() {
        track(REGISTRATION_STEP_2_STARTED);
    }

    public static void trackRegistrationStep2TappedNext() {
        track(REGISTRATION_STEP_2_TAPPED_NEXT);
    }

    public static void trackRegistrationStep3Started() {
        track(REGISTRATION_STEP_3_STARTED);
    }

    public static void trackRegistrationStep3TappedNext() {
        track(REGISTRATION_STEP_3_TAPPED_NEXT);
    }

    public static void trackRegistrationStep4Started() {
        track(REGISTRATION_STEP_4_STARTED);
    }

    public static void trackRegistrationStep4TappedNext() {
        track(REGISTRATION_STEP_4_TAPPED_NEXT);
    }

    /**
     * Like trackTutorialFinished, this sends a standard fb_mobile event name.
     */
    public static void trackRegistrationFinished() {
        track("fb_mobile_complete_registration");
    }

    /**
     * Passes null as the bundle, so every event in this class is sent with no parameters.
     */
    private static void track(String eventName) {
        track(eventName, null);
    }

    /**
     * A logger is created on every call, so callers need no setup step or call order.
     */
    private static void track(String eventName, Bundle bundle) {
        AppEventsLogger.newLogger(TonicApplication.getAppContext()).logEvent(eventName, bundle);
    }
}
