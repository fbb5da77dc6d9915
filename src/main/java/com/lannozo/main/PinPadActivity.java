/*
 * Hosts a pin pad fragment and runs a small state machine over action for logging in, setting,
 * confirming and removing a PIN. The fragment reports through userSubmitPin and userCancelled.
 * Setting a PIN takes two submissions: the first is held in temporaryPin, and the second is
 * compared with it before its SHA-256 hash is saved. Each step swaps in a fresh PinPadFragment,
 * and the outcome goes back to the caller through setResult before finishing.
 */
package com.lannozo.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannozo.R;
import com.lannozo.commons.BaseActivity;
import com.lannozo.utils.SHA256MessageHasher;

public class PinPadActivity extends BaseActivity {

    private static final String LOG_TAG = PinPadActivity.class.getSimpleName();

    private PinPadFragment currentFragment; // The currently shown pin pad fragment
    private TonicApplication application;
    private String savedPin;
    private boolean firstTime;

    protected int action;
    /**
     * Internal state only, entered after the first entry in set-new-pin mode; it is never read
     * from the launching intent.
     */
    protected static final int ACTION_CONFIRM_NEW_PIN = 100;

    public static final int ACTION_LOGIN = 0;
    public static final int ACTION_SET_NEW_PIN = 1;
    public static final int ACTION_SET_NEW_PIN_FIRST_TIME = 2;
    public static final int ACTION_REMOVE_PIN = 3;

    private String temporaryPin;

    @Override
    protected void onResume() {
        super.onResume();
        application.setCurrentActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_pad);
        firstTime = false;
        application = (TonicApplication) this.getApplication();
        application.setCurrentActivity(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras the activity defaults to login; extras without pinPadAction give -1.
            action = extras.getInt("pinPadAction", -1);
        } else {
            action = ACTION_LOGIN;
        }

        // First-time setup runs the normal set-new-pin flow but sets firstTime and skips loading
        // the saved hash. Every other mode loads it for validatePin.
        if (action == ACTION_SET_NEW_PIN_FIRST_TIME) {
            action = ACTION_SET_NEW_PIN;
            firstTime = true;
        } else {
            savedPin = TonicApplication.getSavedPin();
        }
        loadFragment();
    }

    /**
     * Replaces whatever occupies pin_pad_fragment and keeps the new instance, so validatePin can
     * clear its entry after a wrong PIN.
     */
    public void loadFragment() {
        PinPadFragment fragment = new PinPadFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.pin_pad_fragment, fragment);
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * currentFragment is not updated here and still refers to the last pin pad fragment.
     */
    public void startRecoverPin() {
        PinPadRecoverFragment fragment = new PinPadRecoverFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.pin_pad_fragment, fragment);
        transaction.commit();
    }

    /**
     * Cancelling the confirmation step returns to the first entry instead of leaving. Cancelling
     * while setting a PIN turns the PIN feature off, and the activity then finishes with
     * RESULT_CANCELED.
     */
    public void userCancelled() {
        if (action == ACTION_CONFIRM_NEW_PIN) {
            action = ACTION_SET_NEW_PIN;
            loadFragment();
            return;
        } else if (action == ACTION_SET_NEW_PIN) {
            TonicApplication.setPinActive(false);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    public void userSubmitPin(String input) {
        switch (action) {
            case ACTION_LOGIN:
                if (validatePin(input)) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case ACTION_SET_NEW_PIN:
                temporaryPin = input;
                action = ACTION_CONFIRM_NEW_PIN;
                loadFragment();
                break;
            case ACTION_CONFIRM_NEW_PIN:
                // A mismatch shows an error and restarts from the first entry; the next submission
                // overwrites temporaryPin.
                if (!input.equals(temporaryPin)) {
                    TonicApplication.showToast(getResources().getString(R.string.pin_pad_error_incorrect), Toast.LENGTH_SHORT);
                    action = ACTION_SET_NEW_PIN;
                    loadFragment();
                    break;
                }
                // Only the hash is stored, and it is saved before the PIN is marked active.
                TonicApplication.saveEncryptedPinToSharedPreferences(SHA256MessageHasher.hash(input));
                TonicApplication.setPinActive(true);
                setResult(RESULT_OK);
                finish();
                break;
            case ACTION_REMOVE_PIN:
                if (validatePin(input)) {
                    TonicApplication.clearPin();
                    TonicApplication.setPinActive(false);
                    setResult(RESULT_OK);
                    finish();
                    break;
                }
        }
    }

    /**
     * Compares the SHA-256 hash of the entry with savedPin loaded in onCreate. With no saved hash
     * it returns false without a toast and without clearing the pad. A wrong PIN shows the error
     * and clears the current fragment's entry.
     */
    private boolean validatePin(String enteredPin) {
        String encryptedPin = SHA256MessageHasher.hash(enteredPin);

        if (savedPin == null || encryptedPin.equals("")) {
            Log.e(LOG_TAG, "No saved PIN?");
            return false;
        }
        if (encryptedPin.equals(savedPin)) {
            return true;
        }
        TonicApplication.showToast(getResources().getString(R.string.pin_pad_error_incorrect), Toast.LENGTH_SHORT);
        currentFragment.clearPin();
        return false;
    }
}
