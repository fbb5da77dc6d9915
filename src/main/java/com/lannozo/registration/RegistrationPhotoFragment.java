/*
 * Runs the photo step of registration. onCreateView inflates the layout and calls
 * initializeUserPhoto(true). It sets the shared activity's next button to its "next" state with
 * the white style, and sends the tutorial-finished and step-1-started events to several analytics
 * services. onViewCreated reports the screen to New Relic, and onResume makes the next button
 * visible again. finishPage reports the next tap, including whether a photo was set, and returns
 * true, so this step never blocks moving on.
 */
package com.lannozo.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.analytics.FacebookAnalytics;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.newRelic.NewRelicManager;

public class RegistrationPhotoFragment extends RegistrationFragment
{
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_registration_photo, container, false);

        initializeUserPhoto(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());

        // The next button belongs to the activity and is shared by every step, so each step sets
        // its own label and style when its view is built.
        registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_NEXT);
        registrationActivity.setNextStepButtonWhite();

        if (userDetails != null && userDetails.getCountry() != null) {
            MixPanelAnalytics.trackRegistrationStep1Started(userDetails.getCountry().getCode());
        }

        FacebookAnalytics.trackTutorialFinished();
        BranchCustomEvents.trackTutorialFinished(getContext());

        BranchCustomEvents.trackRegistrationStep1Started(getContext());

        // GOOGLE FIREBASE ANALYTICS
        mFirebaseAnalytics.logEvent("tutorial_complete", null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NewRelicManager.Companion.trackAppScreenCustomEvent("View appeared in the screen", "Register Step 1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is set again on every resume, not only on creation, so it is restored after
        // returning to this step.
        registrationActivity.setNextStepButtonVisibility(true);
    }

    @Override
    public Boolean finishPage()
    {
        // Like onCreateView, this skips the event when userDetails or its country is missing.
        if (userDetails != null && userDetails.getCountry() != null) {
            MixPanelAnalytics.trackRegistrationStep1TappedNext(hasSetPhoto, userDetails.getCountry().getCode());
        }

        FacebookAnalytics.trackRegistrationStep1TappedNext();
        BranchCustomEvents.trackRegistrationStep1TappedNext(getContext());

        // No validation happens here; a missing photo is only reported through hasSetPhoto.
        return true;
    }
}
