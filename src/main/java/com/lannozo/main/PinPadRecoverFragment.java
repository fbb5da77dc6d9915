/*
 * Lets a user who forgot their PIN start setting a new one by typing the email and license stored
 * on their own user record. On a click, an empty field gets a required error. Otherwise both
 * values are compared, ignoring case, with the stored user; on a match the fragment opens
 * PinPadActivity in set-new-pin mode and finishes the current activity. onCreate records the
 * screen with Firebase Analytics.
 */
package com.lannozo.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.commons.Analytics;
import com.lannozo.model.User;

public class PinPadRecoverFragment extends TrackedFragment {

    private static final String LOG_TAG = PinPadRecoverFragment.class.getSimpleName();

    private Button getNewPinButton;
    private View view;
    private EditText editTextEmailNewPin;
    private TextView editTextLicenseNewPin;

    private FirebaseAnalytics mFirebaseAnalytics;

    public PinPadRecoverFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), Analytics.Tags.All_set_screen.getValue() , null /* class override */);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Activity thisActivity = getActivity();

        View view = inflater.inflate(R.layout.fragment_pin_pad_recover, container, false);
        // Requests pan adjustment and a visible keyboard for the email field that takes focus
        // below.
        thisActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        editTextEmailNewPin = view.findViewById(R.id.email_view);
        // Empty edit text
        editTextEmailNewPin.setText("");
        editTextEmailNewPin.requestFocus();

        editTextLicenseNewPin = view.findViewById(R.id.license_view_pinpad);
        // Empty edit text
        editTextLicenseNewPin.setText("");

        getNewPinButton = view.findViewById(R.id.buttonNewPin);
        // If the layout lacks buttonNewPin, the screen has no submit action.
        if (getNewPinButton != null) {
            getNewPinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(LOG_TAG, "get New Pin button clicked");
                    // Open a different version of the pin pad with Change Pin specifications
                    // Check the validness of email and medical license
                    String email = "";
                    String license = "";
                    String editTextEmailNewPinString = editTextEmailNewPin.getText().toString();
                    String editTextLicenseNewPinString = editTextLicenseNewPin.getText().toString();

                    // Only one required error is shown per click: email is checked first, and
                    // license only once the email is filled in.
                    if (editTextEmailNewPinString.isEmpty()) {
                        String errorMessage = getResources().getString(R.string.forgot_pin_email_error_required);
                        editTextEmailNewPin.setError(errorMessage);
                    } else if (editTextLicenseNewPinString.isEmpty()) {
                        String errorMessage = getResources().getString(R.string.forgot_pin_medical_license_error_required);
                        editTextLicenseNewPin.setError(errorMessage);
                    } else {
                        // The intent is built before the comparison but started only on a match.
                        // ACTION_SET_NEW_PIN in pinPadAction is what PinPadActivity reads to
                        // choose its mode.
                        Intent intent = new Intent(getActivity(), PinPadActivity.class);
                        intent.putExtra("pinActions", "changePin");
                        intent.putExtra("createNewPin", true);
                        intent.putExtra("recoverPin", true);
                        intent.putExtra("pinPadAction", PinPadActivity.ACTION_SET_NEW_PIN);


                        // The stored record is read from the local Realm through the user
                        // repository; these values, not the form, are the reference.
                        User user = TonicApplication.getUserRepository().getOwnUserEntity(TonicApplication.getRealm());
                        license = user.getLicense();
                        email = user.getEmail();

                        Log.d(LOG_TAG, "user email: " + email);
                        Log.d(LOG_TAG, "user license: " + license);

                        // Both must match ignoring case. On success the new pin pad starts and
                        // this activity finishes, so back does not return here.
                        if (email.equalsIgnoreCase(editTextEmailNewPinString)
                                && license.equalsIgnoreCase(editTextLicenseNewPinString)) {
                            startActivity(intent);
                            getActivity().finish();
                        }

                        // Each field is checked on its own with exact equals and gets its own
                        // error, so after a mismatch the user sees which field was wrong.
                        if (!email.equals(editTextEmailNewPinString)) {
                            editTextEmailNewPin.setError(getResources().getString(R.string.forgot_pin_email_error));
                        }
                        if (!license.equals(editTextLicenseNewPinString)) {
                            editTextLicenseNewPin.setError(getResources().getString(R.string.forgot_pin_medical_license_error));
                        }
                    }
                }
            });
        }
        thisActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }
}
