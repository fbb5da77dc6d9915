/*
 * Fragments extend this to gain trackEvent, which builds a parameter Bundle and passes it to the
 * activity's FirebaseAnalytics instance.
 */
package com.lannozo.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base fragment for the screens that report user actions to analytics.
 */
public class TrackedFragment extends Fragment {

    /**
     * Logs an analytics event named after the category, with the action and the label as
     * parameters.
     */
    public void trackEvent(String category, String action, String label) {
        // A detached fragment has no activity to supply the analytics context, so the event is
        // dropped silently.
        if (getActivity() == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        FirebaseAnalytics.getInstance(getActivity()).logEvent(category, params);
    }
}
