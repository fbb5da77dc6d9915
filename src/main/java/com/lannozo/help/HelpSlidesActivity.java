/*
 * Shows a fixed run of intro slides in a full-screen pager, reports each page to Firebase as a
 * screen view, and can lead straight into registration. Two launch extras control this: a flag
 * that decides whether registration follows, and a country code that is attached to the
 * registration-started events. These default to false and an empty string. onPageSelected enables
 * the pager buttons only on the later pages. When the flag is set, it also fires the
 * registration-started events on page 0. Skip and Done both end in closeHelp, and a static flag on
 * TonicApplication is raised when the activity stops and lowered when it is destroyed.
 */
package com.lannozo.help;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.analytics.FacebookAnalytics;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.commons.Analytics;
import com.lannozo.main.TonicApplication;
import com.lannozo.manager.RuntimeLocaleChanger;
import com.lannozo.onboarding.OnboardingSlide;
import com.lannozo.registration.RegistrationActivity;

public class HelpSlidesActivity extends HelpSlide.AppIntroCustom {

    public static final String EXTRA_GO_TO_REGISTRATION = "goToRegistration";
    public static final String EXTRA_COUNTRY_CODE = "countryCode";
    /**
     * The log tag is the simple name of the application class, so these messages share a tag with
     * that class's own logging.
     */
    private static final String LOG_TAG = TonicApplication.class.getSimpleName();

    private Boolean goToRegistration;
    private String countryCode;
    /**
     * Written on every page change in onPageSelected.
     */
    private int previous = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before it reaches the framework, so every resource lookup in this
        // activity goes through the context that RuntimeLocaleChanger returns.
        super.attachBaseContext(RuntimeLocaleChanger.INSTANCE.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults are set before the extras are read, so a launch with no extras gives a plain
        // help viewer. The boxed Boolean is also never null when toString is called below.
        goToRegistration = false;
        countryCode = "";

        if (getIntent().getExtras() != null) {
            // Both getters take fallbacks, so an extras bundle that lacks either key still yields
            // false and an empty string.
            goToRegistration = getIntent().getExtras().getBoolean(EXTRA_GO_TO_REGISTRATION, false);
            countryCode = getIntent().getExtras().getString(EXTRA_COUNTRY_CODE, "");

        }

        Log.d(LOG_TAG, "Go to registration: " + goToRegistration.toString());

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Adding Slides
        addSlide(HelpSlide.newInstance(R.layout.onboarding_slide_layout1));

        // addSlide appends, so the order of these calls fixes the positions that onPageSelected
        // switches on: layout1 is position 0, layout2 is 1, layout3 is 2, layout4 is 3, the
        // OnboardingSlide is 4 and the help layout is 5.
        addSlide(HelpSlide.newInstance(R.layout.onboarding_slide_layout2));

        addSlide(HelpSlide.newInstance(R.layout.onboarding_slide_layout3));

        addSlide(HelpSlide.newInstance(R.layout.onboarding_slide_layout4));

        // This is the only slide built by OnboardingSlide rather than HelpSlide, and it lands at
        // position 4.
        addSlide(OnboardingSlide.newInstance(R.layout.onboarding_slide_tonic_words_layout));

        addSlide(HelpSlide.newInstance(R.layout.onboarding_slide_layout5_help));

        // Both colors are parsed from hex strings at runtime; Color.parseColor throws
        // IllegalArgumentException if a string is malformed.
        setIndicatorColor(Color.parseColor("#fcbf07"), Color.parseColor("#9E9E9E"));
        // Takes a color resource id here, not a parsed color value like the indicator colors
        // above.
        setNavBarColor(R.color.colorWhite);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is raised on each stop, so it stays true while the activity sits in the
        // background until it is destroyed.
        TonicApplication.setOnboardingOrRegistration(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lowered only once the activity is destroyed, after the base class has run its own
        // teardown.
        TonicApplication.setOnboardingOrRegistration(false);
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // Positions 0 to 4 disable the buttons and 5 and 6 enable them. Positions 4 and 5 both
        // report the Onboarding_v1_screen_5 tag.
        switch (position) {
            case 0:
                setButtonsEnabled(false);
                mFirebaseAnalytics.setCurrentScreen(this, Analytics.Tags.Onboarding_v1_screen_1.getValue(), null);

                // These events fire on every call with position 0 while the flag is true; nothing
                // here records that they have already run.
                if (goToRegistration) {

                    MixPanelAnalytics.identifyByMixPanelId();
                    MixPanelAnalytics.trackRegistrationStarted(countryCode);
                    FacebookAnalytics.trackRegistrationStarted();
                    BranchCustomEvents.trackRegistrationStarted(this);
                    mFirebaseAnalytics.logEvent("tutorial_begin", null);
                }

                break;
            case 1:
                setButtonsEnabled(false);
                mFirebaseAnalytics.setCurrentScreen(this, Analytics.Tags.Onboarding_v1_screen_2.getValue(), null);
                break;
            case 2:
                setButtonsEnabled(false);
                mFirebaseAnalytics.setCurrentScreen(this, Analytics.Tags.Onboarding_v1_screen_3.getValue(), null);
                break;
            case 3:
                setButtonsEnabled(false);
                mFirebaseAnalytics.setCurrentScreen(this, Analytics.Tags.Onboarding_v1_screen_4.getValue(), null);
                break;
            case 4:
                setButtonsEnabled(false);
                mFirebaseAnalytics.setCurrentScreen(this, Analytics.Tags.Onboarding_v1_screen_5.getValue(), null);
                break;
            case 5:
                setButtonsEnabled(true);
                mFirebaseAnalytics.setCurrentScreen(this, Analytics.Tags.Onboarding_v1_screen_5.getValue(), null);
                break;
            case 6:
                setButtonsEnabled(true);
                mFirebaseAnalytics.setCurrentScreen(this, Analytics.Tags.Onboarding_v1_screen_6.getValue(), null);
                break;
            default:
                break;
        }

        // Runs for every position, including ones that reach the default branch.
        previous = position;

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        closeHelp();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        closeHelp();
    }

    /**
     * Shared by Skip and Done. Registration is started before finish, so this activity is closed
     * only after the next screen has been requested.
     */
    private void closeHelp() {
        if (goToRegistration) {
            startActivity(new Intent(this, RegistrationActivity.class));
        }
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flags are reapplied each time the window regains focus. This keeps the content
            // laid out full-screen with the navigation bar hidden, and sticky immersive mode lets
            // a swipe show the bars only for a moment.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private int convertToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The product is truncated toward zero; for example, 10 dp at density 1.5 gives 15 px, and
        // 3 dp at 1.5 gives 4 px, not 4.5.
        return (int)(dp * density);
    }
}
