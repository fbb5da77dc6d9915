/*
 * Runs a sign-up flow that swaps one registration fragment at a time into a frame. The entered
 * data is kept in a UserDto that is saved to activity preferences, and lookup lists are loaded
 * from the API and passed to whichever fragment is current. One next-step button asks the fragment
 * to validate its page, then advances, checks whether the phone number already has an account, or
 * posts the registration. After the backend creates the user, the SMS step verifies the phone with
 * Firebase phone auth, signs in with the credential, sends the push token, validates the user and
 * loads remote configs, in that order. finishUserConfirmation then stores contact details, records
 * analytics, uploads any chosen photo and opens MainActivity with extras rebuilt from saved intent
 * state. Back navigation and the button depend on shared state: currentPosition (0 to 3 keyed by
 * the REGISTRATION_BUTTON_* values, 4 by PHONE_VALIDATION_STEP), currentFragment and the
 * changing/wrong phone flags.
 */
package com.lannozo.registration;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.lannozo.BuildConfig;
import com.lannozo.R;
import com.lannozo.analytics.FacebookAnalytics;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.analytics.MixPanelCore;
import com.lannozo.analytics.braze.BrazeCore;
import com.lannozo.analytics.braze.BrazeEvent;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.branch.BranchUtils;
import com.lannozo.commons.BaseActivity;
import com.lannozo.configs.RemoteConfigsManager;
import com.lannozo.country_selector.InitialCountrySelectorActivity;
import com.lannozo.database.TonicSharedPreferences;
import com.lannozo.database.repository.impl.UserRepository;
import com.lannozo.dtos.CountryDto;
import com.lannozo.dtos.PhoneCountryCodeDto;
import com.lannozo.dtos.RegistrationFieldDto;
import com.lannozo.dtos.UserCompetencyDto;
import com.lannozo.dtos.UserDto;
import com.lannozo.dtos.UserInterestDto;
import com.lannozo.dtos.UserProfessionDto;
import com.lannozo.dtos.UserRegisterDto;
import com.lannozo.dtos.UserSpecialtyDto;
import com.lannozo.dtos.UserSubSpecialtyDto;
import com.lannozo.login.CountryPhoneData;
import com.lannozo.login.PhoneData;
import com.lannozo.login.UserSignInStatus;
import com.lannozo.main.MainActivity;
import com.lannozo.main.TonicApplication;
import com.lannozo.manager.LocaleManager;
import com.lannozo.manager.UserManager;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.services.APICallerHelper;
import com.lannozo.services.APIError;
import com.lannozo.services.APIResponseExecutor;
import com.lannozo.services.FirebaseMessagingService;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;
import com.lannozo.utils.InternalTestUtils;
import com.lannozo.utils.Mapper;
import com.lannozo.utils.MediaUtils;
import com.lannozo.utils.ProgressDialogDismisser;
import com.lannozo.utils.SharedPrefUtils;
import com.lannozo.utils_form.SpinnerFieldsDefinition;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class RegistrationActivity extends BaseActivity {

    private static final String LOG_TAG = RegistrationActivity.class.getSimpleName();

    // Screen constants
    public static final int PHONE_STEP = 1;
    /**
     * Screen positions passed to goToPosition: PHONE_STEP (1) is the screen after which the phone
     * number is checked against the backend, and PHONE_VALIDATION_STEP (4) shows the SMS code
     * fragment; positions 0, 2 and 3 are reached through the button constants that have those same
     * values.
     */
    public static final int PHONE_VALIDATION_STEP = 4;

    // Button constants
    public static final int REGISTRATION_BUTTON_NEXT = 0;
    /**
     * Modes of the next-step button held in currentButton; goToPosition and onBackPressed also use
     * these values 0 to 3 as screen positions, so REGISTRATION_BUTTON_COMPLETE_REGISTRATION (3) is
     * also the position that shows RegistrationScreen3Fragment and the one Back returns to after a
     * phone change.
     */
    public static final int REGISTRATION_BUTTON_REGISTER_UNCOMPLETE = 1;
    public static final int REGISTRATION_BUTTON_REGISTER = 2;
    public static final int REGISTRATION_BUTTON_COMPLETE_REGISTRATION = 3;

    // Firebase
    private FirebaseAuth mAuth;

    // Private globals
    private TonicApplication application;
    /**
     * Index of the screen now shown, 0 to 4; onBackPressed and goToNextPosition branch on it, so
     * it should only change together with a goToPosition call for the same value.
     */
    private Integer currentPosition;
    private String currentFragmentTag = "";
    private ScrollView scrollView;
    private LinearLayout frameRegistrationFormLayout;
    private TextView termsAndConditions;
    /**
     * Resend token from the last onCodeSent; passing it back into sendVerificationCode makes
     * Firebase resend the SMS rather than start a new verification.
     */
    protected PhoneAuthProvider.ForceResendingToken forceResendingFBToken;
    /**
     * Id from onCodeSent that verifyCode pairs with the typed code; it stays null until Firebase
     * reports a sent code, which is the case the retry branch of verifyCode handles by requesting
     * a new SMS.
     */
    private String verificationId;
    /**
     * Passed to retrieveUserConfigs and saved by finishUserConfirmation only when non-null and
     * non-empty; validateUser resets it to an empty string before the configs are loaded.
     */
    private String accessToken;
    private Headers savedHeaders;
    private int count = 0;
    /**
     * Never reset in this class, so verifyCode gets a single retry per activity instance and every
     * later getCredential failure ends in the retry-exceeded toast.
     */
    private boolean retryDone = false;  //Flag to retry code validation

    // Private members
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by changePhoneNumber; while true, finishing the phone screen posts the registration
     * again instead of advancing, and Back returns to position 3.
     */
    private boolean changingPhoneNumber;
    /**
     * Set by showWrongNumberError when the backend rejects the number; the next Back press returns
     * to position 3 and clears it.
     */
    private boolean wrongPhoneNumber;
    /**
     * Fragment last committed by goToPosition; API callbacks, Firebase callbacks and the button
     * all call into it, and several paths cast it to RegistrationValidateNrFragment, which only
     * holds at position 4.
     */
    private RegistrationFragment currentFragment;
    /**
     * Current button mode; setNextStepButton skips the update when the same mode is set again, and
     * the click handler switches on it.
     */
    private int currentButton;
    private FrameLayout buttonContainer;
    private Button nextStepButton;
    private TextView nextStepButtonText;
    private ProgressBar nextStepButtonProgress;
    /**
     * Activity-private preferences opened in loadUser; setUserDetails and gotPhotoFromGallery
     * write through it, so loadUser has to run before either of them.
     */
    private SharedPreferences pref;
    /**
     * Form data gathered across the screens; it is mapped to UserRegisterDto on registration, and
     * its phone fields feed the existence check and the SMS re-send.
     */
    private UserDto userDetails;
    private UserDto savedUser;
    /**
     * Lookup lists filled by the get*List callbacks; they stay null until the first successful
     * response, and fragments read these public fields after the matching got* notification.
     */
    public List<PhoneCountryCodeDto> phoneCountryCodeList;
    public List<CountryDto> countryList;
    public List<UserProfessionDto> professionList;
    public List<UserSpecialtyDto> specialtyList;
    public List<UserSubSpecialtyDto> subSpecialtyList;
    public List<UserInterestDto> interestSuggestionList;
    public List<UserCompetencyDto> competencyList;
    /**
     * True while an interest-suggestion request is pending; every outcome of
     * getInterestSuggestionList sets it back to false.
     */
    public Boolean loadingInterests;
    /**
     * Server rules for the registration fields of the user's country, filled by getValidFields.
     */
    public RegistrationFieldDto fieldsValidator;

    private boolean doubleBackToExitPressedOnce;

    //Photo variables
    public Uri userPhotoUri;
    /**
     * File path of the chosen photo, restored by loadUser or set by the gallery and camera
     * handlers; both upload methods send the file at this path.
     */
    private String userPhotoPath;
    private ProgressDialog progressDialog;

    /**
     * API client shared by every request in this activity.
     */
    private final MyApiEndpointInterface apiService =
            ServiceGenerator.createService(MyApiEndpointInterface.class);

    /**
     * Pending requests kept so that a newer request can cancel the older one; without this, a slow
     * answer for a previously chosen profession or specialty could overwrite the list for the
     * current one.
     */
    private Call<List<UserSpecialtyDto>> specialtyCall;
    private Call<List<UserInterestDto>> interestSuggestionsCall;
    /**
     * Holds the Rx subscriptions of the sign-in chain; onDestroy disposes it so the chain stops
     * delivering to this activity once it is gone.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Whether a photo was picked or restored; finishUserConfirmation uploads only when true and
     * reports the value to analytics.
     */
    public Boolean photoSet = false;
    /**
     * These two flags are set only when this activity's own permission request is granted; a
     * permission granted earlier leaves them false, and they are reported to analytics in
     * finishUserConfirmation.
     */
    private boolean permissionReadFromDisk = false;
    private boolean permissionCamera = false;

    private UserRepository userRepository;


    /**
     * Registers this activity as the application's current one every time it returns to the front,
     * not only in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        application.setCurrentActivity(this);
    }

    /**
     * Marks the app as being in onboarding or registration while this activity is started;
     * onDestroy clears the mark.
     */
    @Override
    public void onStart() {
        super.onStart();
        TonicApplication.setOnboardingOrRegistration(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        TonicApplication.setOnboardingOrRegistration(true);
    }

    /**
     * Order matters: loadUser runs before the lookups because getValidFields and the terms builder
     * read the user's country, and the views are bound before goToPosition uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAuth = FirebaseAuth.getInstance();

        loadingInterests = false;

        application = (TonicApplication) this.getApplication();
        application.setCurrentActivity(this);

        changingPhoneNumber = false;
        wrongPhoneNumber = false;

        // Restores saved form data and sets the country from the locale; getValidFields just below
        // needs that country's id.
        loadUser();
        // The lookups run in parallel; each stores its result in a public field, notifies
        // whichever fragment is current when its answer arrives, and retries every 3 seconds on
        // failure.
        getCountryList();
        getProfessionList();
        getSubSpecialtyList();
        getCompetencyList();
        getValidFields();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        this.setContentView(R.layout.activity_registration);

        scrollView = findViewById(R.id.registration_main_view);
        frameRegistrationFormLayout = findViewById(R.id.frameRegistrationFormLayout);
        termsAndConditions = findViewById(R.id.terms_of_use);
        if (termsAndConditions == null) {
            return;
        }
        // The builder receives the terms view and the user's country code, and its result replaces
        // termsAndConditions.
        RegistrationTACBuilder registrationTACBuilder = new RegistrationTACBuilder(this);
        termsAndConditions =
                registrationTACBuilder.buildRegistration(
                        this.termsAndConditions, userDetails.getCountry().getCode());
        currentButton = REGISTRATION_BUTTON_NEXT;
        buttonContainer = findViewById(R.id.view_container_reg_button);
        nextStepButton = findViewById(R.id.next_step);
        nextStepButtonText = findViewById(R.id.next_step_text);
        nextStepButtonProgress = findViewById(R.id.next_step_progress);
        // One click handler serves every screen: the current fragment validates its page first,
        // and a false finishPage() keeps the user on the page.
        nextStepButton.setOnClickListener(view -> {
            if (!currentFragment.finishPage()) {
                return;
            }
            // REGISTRATION_BUTTON_COMPLETE_REGISTRATION falls to the default and does nothing
            // here.
            switch (currentButton) {
                case REGISTRATION_BUTTON_NEXT:
                    goToNextPosition();
                    break;
                case REGISTRATION_BUTTON_REGISTER:
                case REGISTRATION_BUTTON_REGISTER_UNCOMPLETE:
                    // After changePhoneNumber, the new number is first checked for an existing
                    // account; otherwise the stored form is posted directly.
                    if (changingPhoneNumber) {
                        checkIfUserRegistered(new PhoneData(userDetails.getPhoneCountryCode(),
                                userDetails.getPhone()));
                    } else {
                        registerUserOnBackend();
                    }
                    break;
                default:
                    break;
            }
        });

        // Set before the first screen shows because the registration success callback stores the
        // user through it.
        userRepository = TonicApplication.getUserRepository();
        // The flow starts at position 0, the photo screen.
        currentPosition = 0;
        goToPosition(currentPosition);
    }

    public void setNextStepButtonVisibility(boolean show) {
        if (show) {
            nextStepButton.setVisibility(View.VISIBLE);
        } else {
            nextStepButton.setVisibility(View.GONE);
        }
    }

    public void setNextStepButtonWhite() {
        nextStepButton.setBackgroundResource(R.drawable.button_background_color);
        nextStepButtonText.setTextColor(getResources().getColor(R.color.pantone_2607_u));
    }

    public void setNextStepButtonBlueberry() {
        nextStepButton.setBackgroundResource(R.drawable.rounded_button);
        nextStepButtonText.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * The progress dialog is dismissed before super.onDestroy, the Rx subscriptions are disposed
     * so the sign-in chain cannot reach a destroyed activity, and the onboarding flag is cleared
     * last.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        disposable.dispose();
        TonicApplication.setOnboardingOrRegistration(false);
    }

    /**
     * Reads the JSON written by setUserDetails back into userDetails, or starts with an empty
     * UserDto; either way the country is replaced with LocaleManager's current country, so a saved
     * country is not kept across restarts.
     */
    public void loadUser() {
        // Restores the user details and photo saved earlier (if there are any)
        this.pref = getPreferences(Context.MODE_PRIVATE);
        String savedUser = this.pref.getString("userDetails", null);
        if (savedUser == null) {
            this.userDetails = new UserDto();
        } else {
            Gson gson = new Gson();
            this.userDetails = gson.fromJson(savedUser, UserDto.class);
        }
        this.userDetails.setCountry(LocaleManager.getCurrentCountry(this));

        // A saved photo path is restored only if the file still exists; otherwise photoSet stays
        // false and no upload happens at the end.
        String savUserPhotoPath = this.pref.getString("userPhoto", null);
        if (savUserPhotoPath != null) {
            File userPhotoFile = new File(savUserPhotoPath);
            if (userPhotoFile.exists()) {
                this.userPhotoUri = Uri.fromFile(userPhotoFile);
                this.userPhotoPath = savUserPhotoPath;
                this.photoSet = true;
            }
        }
    }

    /**
     * The fragment's own backPressed always runs first, then exactly one branch applies: phone
     * fix-up back to position 3, nothing on the SMS step, one step back on positions 1 to 3, and
     * the default Back (finishing the activity) only at position 0.
     */
    @Override
    public void onBackPressed() {
        // Logs the Back tap with the current fragment's tag, for example RegistrationScreen2 at
        // position 2.
        NewRelicManager.Companion.trackAppScreenCustomEvent("User tapped Back", this.currentFragment.getTag());
        currentFragment.backPressed();
        // wrongPhoneNumber is checked before changingPhoneNumber, so if both are set only
        // wrongPhoneNumber is cleared on this press.
        if (wrongPhoneNumber) {
            wrongPhoneNumber = false;
            this.currentPosition = REGISTRATION_BUTTON_COMPLETE_REGISTRATION;
            this.goToPosition(this.currentPosition);
        } else if (changingPhoneNumber) {
            // The user goes back to the screen where it can update the user details
            changingPhoneNumber = false;
            this.currentPosition = REGISTRATION_BUTTON_COMPLETE_REGISTRATION;
            this.goToPosition(this.currentPosition);
        } else if (currentPosition == PHONE_VALIDATION_STEP) {
            // Going back is not allowed while validating the SMS code
        } else if (currentPosition > REGISTRATION_BUTTON_NEXT && currentPosition != PHONE_VALIDATION_STEP) {
            // The user goes back to the previous screen in the registration process
            this.goToPreviousPosition();
        } else {
            // Finish this activity to leave the app
            super.onBackPressed();
        }
    }

    /**
     * Position 3 posts the registration, position 1 first asks the backend whether the number is
     * taken and lets that check decide whether to advance, and every other position advances
     * straight away.
     */
    private void goToNextPosition() {
        if (currentPosition == 3) {
            registerUserOnBackend();
            // return now, the user is going to be registered
            return;
        } else if (currentPosition == PHONE_STEP) {
            checkIfUserRegistered(new PhoneData(userDetails.getPhoneCountryCode(),
                    userDetails.getPhone()));
        } else {
            setNextPosition();
        }
    }

    /**
     * Moves one screen forward, or, while a phone change is in progress, posts the registration
     * again instead of leaving position 1.
     */
    private void setNextPosition() {
        if (changingPhoneNumber) {
            registerUserOnBackend();
        } else {
            currentPosition = currentPosition + 1;
            goToPosition(currentPosition);
        }
    }

    /**
     * Opens the country selector flagged as already registered, carrying the entered country code
     * and number, and finishes so Back does not return to registration.
     */
    private void goToLogin() {
        Intent loginIntent;
        loginIntent = new Intent(this, InitialCountrySelectorActivity.class);
        loginIntent.putExtra("userAlreadyRegistered", true);
        loginIntent.putExtra("countryCode", userDetails.getPhoneCountryCode());
        loginIntent.putExtra("phoneNumber", userDetails.getPhone());
        startActivity(loginIntent);
        finish();
    }

    /**
     * Does nothing at position 0, so currentPosition never goes negative.
     */
    private void goToPreviousPosition() {
        if (currentPosition > 0) {
            currentPosition--;
            goToPosition(currentPosition);
        }
    }

    /**
     * Reached only after the backend registration succeeded; the SMS screen hides the button
     * container.
     */
    private void goToSMSConfirmationStep() {
        currentPosition = PHONE_VALIDATION_STEP;
        goToPosition(currentPosition);
    }

    /**
     * Replaces the form frame with a new fragment for the position and tags it, for example
     * position 2 gives RegistrationScreen2Fragment tagged RegistrationScreen2; a fresh instance is
     * built on every call, so a fragment's own fields do not survive navigation.
     */
    private void goToPosition(int position) {
        // The terms text is hidden for every screen; a fragment can show it again through
        // showTermsAndConditions.
        this.termsAndConditions.setVisibility(View.GONE);
        switch (position) {
            case REGISTRATION_BUTTON_NEXT:
                currentFragment = new RegistrationPhotoFragment();
                currentFragmentTag = "RegistrationPhoto";
                break;
            case REGISTRATION_BUTTON_REGISTER_UNCOMPLETE:
                currentFragment = new RegistrationScreen1Fragment();
                currentFragmentTag = "RegistrationScreen1";
                break;
            case REGISTRATION_BUTTON_REGISTER:
                currentFragment = new RegistrationScreen2Fragment();
                currentFragmentTag = "RegistrationScreen2";
                break;
            case REGISTRATION_BUTTON_COMPLETE_REGISTRATION:
                currentFragment = new RegistrationScreen3Fragment();
                currentFragmentTag = "RegistrationScreen3";
                break;
            // Only this step hides the button container, and no other position here shows it
            // again; changePhoneNumber is what makes it visible.
            case PHONE_VALIDATION_STEP:
                this.termsAndConditions.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                currentFragment = new RegistrationValidateNrFragment();
                currentFragmentTag = "RegistrationValidateSMS";
                break;
            default:
                this.finish();
                break;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.frameRegistrationFormLayout, currentFragment, currentFragmentTag);

        // Commits only while the fragment manager is alive.
        if (!manager.isDestroyed()) {
            if (manager.isStateSaved()) {
                // A plain commit would fail after onSaveInstanceState
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }

        // Smooth scrolling is turned off so the jump to the top of the new screen is immediate.
        scrollView.setSmoothScrollingEnabled(false);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Lets the current fragment reveal the terms text that goToPosition hides.
     */
    protected void showTermsAndConditions() {
        this.termsAndConditions.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the label and style only when the mode changes; every mode uses the same rounded
     * style and only the text differs, so REGISTER and REGISTER_UNCOMPLETE both show
     * registration_register.
     */
    public void setNextStepButton(int nextStep) {
        if (this.currentButton == nextStep) {
            return;
        }
        this.currentButton = nextStep;
        switch (this.currentButton) {
            case REGISTRATION_BUTTON_REGISTER:
                this.nextStepButtonText.setText(getResources().getString(R.string.registration_register));
                setNextStepButtonBlueberry();
                break;
            case REGISTRATION_BUTTON_NEXT:
                this.nextStepButtonText.setText(getResources().getString(R.string.next));
                setNextStepButtonBlueberry();
                break;
            case REGISTRATION_BUTTON_REGISTER_UNCOMPLETE:
                this.nextStepButtonText.setText(getResources().getString(R.string.registration_register));
                setNextStepButtonBlueberry();
                break;
            case REGISTRATION_BUTTON_COMPLETE_REGISTRATION:
                this.nextStepButtonText.setText(getResources().getString(R.string.registration_complete_registration));
                setNextStepButtonBlueberry();
                break;
        }
    }

    /**
     * Used to edit the number from the SMS screen: it shows the button and terms again (both
     * hidden at position 4), records the tap, sets changingPhoneNumber and returns to position 1.
     */
    public void changePhoneNumber() {
        this.buttonContainer.setVisibility(View.VISIBLE);
        this.termsAndConditions.setVisibility(View.VISIBLE);
        MixPanelAnalytics.trackRegistrationWrongPhoneNumberTapped(this.userDetails.getCountry().getCode());
        BranchCustomEvents.trackRegistrationWrongPhoneNumberTapped(this);
        this.changingPhoneNumber = true;
        this.currentPosition = PHONE_STEP;
        this.goToPosition(this.currentPosition);
    }

    /**
     * Returns to position 1 with wrongPhoneNumber set; used when the existence check answers 400
     * or the registration error names an undeliverable number.
     */
    private void showWrongNumberError() {
        MixPanelAnalytics.trackRegistrationInvalidNumberError(this.userDetails.getCountry().getCode());
        BranchCustomEvents.trackRegistrationInvalidNumberError(this);
        this.wrongPhoneNumber = true;
        this.currentPosition = PHONE_STEP;
        this.goToPosition(this.currentPosition);
    }

    /**
     * Replaces the form data and writes it as JSON under the key loadUser reads; commit() writes
     * synchronously, so the data is stored before this returns.
     */
    protected void setUserDetails(UserDto userDetails) {
        this.userDetails = userDetails;
        Gson gson = new Gson();
        String toStore = gson.toJson(this.userDetails);
        SharedPreferences.Editor prefsEditor = this.pref.edit();
        prefsEditor.putString("userDetails", toStore);
        prefsEditor.commit();
    }

    protected UserDto getUserDetails() {
        return this.userDetails;
    }

    public boolean isChangingPhoneNumber() {
        return changingPhoneNumber;
    }

    public boolean isWrongPhoneNumber() {
        return wrongPhoneNumber;
    }

    /**
     * Forwards the view to the current fragment, which owns the date picker and the interests
     * modal.
     */
    public void showDatePicker(View view) {
        this.currentFragment.showDatePicker(view);
    }

    public void showInterestsModal(View view) {
        this.currentFragment.showInterestsModal(view);
    }

    /**
     * Posting defers the scroll until after work already queued on the UI thread, such as layout,
     * so the scroll uses the view's updated height.
     */
    public void scrollDown(final boolean smooth) {
        scrollView.post(() -> {
            if (smooth) {
                scrollView.smoothScrollTo(0, scrollView.getHeight());
            } else {
                scrollView.scrollTo(0, scrollView.getHeight());
            }
        });
    }

    /**
     * A null scroll view or target is ignored; view.getTop() is measured from the view's parent,
     * not from the scroll content.
     */
    public void scrollToView(final View view) {
        if (this.scrollView == null || view == null) {
            return;
        }
        this.scrollView.post(() -> {
            scrollView.smoothScrollTo(0, view.getTop());
        });
    }

    /**
     * Derives two lists from one response: a phone-code entry for every country returned, and a
     * country list in which consecutive entries with the same name are collapsed. A null,
     * unsuccessful or failed response schedules another try after 3 seconds, with no limit on
     * attempts.
     */
    private void getCountryList() {
        Call<List<CountryDto>> callCountry;
        callCountry = this.apiService.getServerCountries();
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, callCountry,
                new APIResponseExecutor<List<CountryDto>>() {

                    @Override
                    public void executeOnResponse(List<CountryDto> response, Headers headers) {
                        if (response != null) {
                            List<PhoneCountryCodeDto> phoneCountryCodeList = new ArrayList<>();
                            List<CountryDto> countryList = new ArrayList<>();
                            // Example: names A, A, B, A give four phone-code entries but countries
                            // A, B, A, because each country is compared only with the last one
                            // added.
                            for (CountryDto country : response) {
                                PhoneCountryCodeDto phonecode = Mapper.map(country, PhoneCountryCodeDto.class);
                                phoneCountryCodeList.add(phonecode);
                                if (!countryList.isEmpty()) {
                                    CountryDto c = countryList.get(countryList.size() - 1);
                                    if (!c.getName().equals(country.getName())) {
                                        countryList.add(country);
                                    }
                                } else {
                                    countryList.add(country);
                                }

                            }
                            // Both fields are assigned before the fragment is notified, so its
                            // handlers see both new lists.
                            RegistrationActivity.this.phoneCountryCodeList = phoneCountryCodeList;
                            RegistrationActivity.this.countryList = countryList;
                            currentFragment.gotPhoneCountryCodeList();
                            currentFragment.gotCountryList();
                        } else {
                            Log.d(LOG_TAG, "Error loading countries, got null. Retrying");
                            scheduleRetry();
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<CountryDto> response, Headers headers, APIError error) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, null);
                        if (error != null) {
                            Log.d(LOG_TAG, "Error loading country list: " + error.getMessage());
                        }
                        scheduleRetry();
                    }

                    @Override
                    public void executeOnFailure(Throwable throwable) {
                        scheduleRetry();
                    }

                    // Each retry creates a new Timer that calls the outer method again after 3000
                    // ms, so the retry builds a new request and goes through the same handling as
                    // the first attempt.
                    private void scheduleRetry() {
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                getCountryList();
                            }
                        };
                        timer.schedule(timerTask, 3000L);
                    }
                },
                null
        );
    }

    /**
     * Same retry pattern as getCountryList; the stored list is the response after
     * removeIgnoredProfessions has filtered it.
     */
    private void getProfessionList() {
        Call<List<UserProfessionDto>> call;
        call = apiService.getServerProfessions();
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<List<UserProfessionDto>>() {

                    @Override
                    public void executeOnResponse(List<UserProfessionDto> response, Headers headers) {
                        if (response != null) {
                            RegistrationActivity.this.professionList =
                                    SpinnerFieldsDefinition.removeIgnoredProfessions(response);
                            currentFragment.gotProfessionList();
                        } else {
                            Log.d(LOG_TAG, "Error loading professions, got null. Retrying");
                            scheduleRetry();
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<UserProfessionDto> response, Headers headers, APIError error) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, null);
                        if (error != null) {
                            Log.d(LOG_TAG, "Error loading profession list: " + error.getMessage());
                        }
                        scheduleRetry();
                    }

                    @Override
                    public void executeOnFailure(Throwable throwable) {
                        scheduleRetry();
                    }

                    private void scheduleRetry() {
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                getProfessionList();
                            }
                        };
                        timer.schedule(timerTask, 3000L);
                    }
                },
                null
        );
    }

    /**
     * Requests the field rules for the user's country id; unlike the list loaders, a successful
     * response is stored even when its body is null, and only unsuccessful or failed calls retry.
     */
    private void getValidFields() {
        Call<RegistrationFieldDto> callFields;
        callFields = this.apiService.getRegistrationfields(this.userDetails.getCountry().getId());
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, callFields,
                new APIResponseExecutor<RegistrationFieldDto>() {

                    @Override
                    public void executeOnResponse(RegistrationFieldDto fieldDto, Headers headers) {
                        RegistrationActivity.this.fieldsValidator = fieldDto;
                        currentFragment.gotValidFields();
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(RegistrationFieldDto response, Headers headers, APIError error) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, null);
                        if (error != null) {
                            Log.d(LOG_TAG, "Error loading fields validator: " + error.getMessage());
                        }
                        scheduleRetry();
                    }

                    @Override
                    public void executeOnFailure(Throwable throwable) {
                        scheduleRetry();
                    }

                    private void scheduleRetry() {
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                getValidFields();
                            }
                        };
                        timer.schedule(timerTask, 3000L);
                    }
                },
                null
        );
    }

    /**
     * Cancels the previous specialty request so only the latest profession's list arrives; the id
     * is captured so that a retry asks for the same profession.
     */
    public void getSpecialtyList(final int id) {
        Call<List<UserSpecialtyDto>> call;
        if (this.specialtyCall != null) {
            this.specialtyCall.cancel();
        }
        call = apiService.getServerSpecialtiesByProfession(id);
        this.specialtyCall = call;
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<List<UserSpecialtyDto>>() {

                    @Override
                    public void executeOnResponse(List<UserSpecialtyDto> response, Headers headers) {
                        if (response != null) {
                            RegistrationActivity.this.specialtyList = response;
                            currentFragment.gotSpecialtyList();
                        } else {
                            Log.d(LOG_TAG, "Error loading specialties, got null. Retrying");
                            scheduleRetry();
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<UserSpecialtyDto> response, Headers headers, APIError error) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, null);
                        if (error != null) {
                            Log.d(LOG_TAG, "Error loading specialty list: " + error.getMessage());
                        }
                        scheduleRetry();
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        // A request cancelled by a newer one fails with a message containing
                        // "Canceled"; retrying it would call getSpecialtyList with the old id,
                        // which would cancel the newer request and fetch the old profession again.
                        if (!t.getMessage().contains("Canceled")) {
                            scheduleRetry();
                        }
                    }

                    private void scheduleRetry() {
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                getSpecialtyList(id);
                            }
                        };
                        timer.schedule(timerTask, 3000L);
                    }
                },
                null
        );
    }

    /**
     * Same retry pattern; subSpecialtyList does not depend on the chosen profession, so it is
     * loaded once at start.
     */
    private void getSubSpecialtyList() {
        Call<List<UserSubSpecialtyDto>> call;
        call = apiService.getServerSubSpecialties();
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<List<UserSubSpecialtyDto>>() {

                    @Override
                    public void executeOnResponse(List<UserSubSpecialtyDto> response, Headers headers) {
                        if (response != null) {
                            RegistrationActivity.this.subSpecialtyList = response;
                            currentFragment.gotSubSpecialtyList();
                        } else {
                            Log.d(LOG_TAG, "Error loading countries, got null. Retrying");
                            scheduleRetry();
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<UserSubSpecialtyDto> response, Headers headers, APIError error) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, null);
                        if (error != null) {
                            Log.d(LOG_TAG, "Error loading country list: " + error.getMessage());
                        }
                        scheduleRetry();
                    }

                    @Override
                    public void executeOnFailure(Throwable throwable) {
                        scheduleRetry();
                    }

                    private void scheduleRetry() {
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                getSubSpecialtyList();
                            }
                        };
                        timer.schedule(timerTask, 3000L);
                    }
                },
                null
        );
    }

    /**
     * Same retry pattern, filling competencyList.
     */
    private void getCompetencyList() {
        Call<List<UserCompetencyDto>> call;
        call = apiService.getServerCompetencies();
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<List<UserCompetencyDto>>() {

                    @Override
                    public void executeOnResponse(List<UserCompetencyDto> response, Headers headers) {
                        if (response != null) {
                            RegistrationActivity.this.competencyList = response;
                            currentFragment.gotCompetencyList();
                        } else {
                            Log.d(LOG_TAG, "Error loading competencies, got null. Retrying");
                            scheduleRetry();
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<UserCompetencyDto> response, Headers headers, APIError error) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, null);
                        if (error != null) {
                            Log.d(LOG_TAG, "Error loading competency list: " + error.getMessage());
                        }
                        scheduleRetry();
                    }

                    @Override
                    public void executeOnFailure(Throwable throwable) {
                        scheduleRetry();
                    }

                    private void scheduleRetry() {
                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                getCompetencyList();
                            }
                        };
                        timer.schedule(timerTask, 3000L);
                    }
                },
                null
        );
    }

    /**
     * Fetches suggestions for the chosen profession and the given specialty and cancels any
     * earlier request. It never retries: every outcome ends with a list (empty on null, error or
     * failure), loadingInterests cleared and the fragment notified.
     */
    public void getInterestSuggestionList(final int specialtyId) {
        loadingInterests = true;
        Call<List<UserInterestDto>> call;
        if (this.interestSuggestionsCall != null) {
            this.interestSuggestionsCall.cancel();
        }
        // The profession comes from userDetails, so one must be chosen before this is called.
        int professionId = this.userDetails.getProfession().getId();
        call = apiService.getInterestSuggestions(professionId, specialtyId);
        this.interestSuggestionsCall = call;
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<List<UserInterestDto>>() {

                    @Override
                    public void executeOnResponse(List<UserInterestDto> response, Headers headers) {
                        if (response != null) {
                            RegistrationActivity.this.interestSuggestionList = response;
                        } else {
                            RegistrationActivity.this.interestSuggestionList = new ArrayList<>();
                        }
                        loadingInterests = false;
                        currentFragment.gotInterestSuggestions();
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(List<UserInterestDto> response, Headers headers, APIError error) {
                        ProgressDialogDismisser.dismissIfNotNull(LOG_TAG, RegistrationActivity.this.progressDialog);
                        RegistrationActivity.this.interestSuggestionList = new ArrayList<>();
                        loadingInterests = false;
                        currentFragment.gotInterestSuggestions();
                        if (error != null) {
                            Log.d(LOG_TAG, "Error: " + error.getMessage());
                        }
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        RegistrationActivity.this.interestSuggestionList = new ArrayList<>();
                        loadingInterests = false;
                        currentFragment.gotInterestSuggestions();
                        Log.d(LOG_TAG, "executeOnFailure - Get suggestion interest fields");
                    }

                },
                null
        );
    }

    /**
     * Replaces the button label with a spinner while a request started by the button runs; each
     * outcome of those requests calls hideProgressButton.
     */
    public void showProgressButton() {
        this.nextStepButtonText.setVisibility(View.GONE);
        this.nextStepButtonProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgressButton() {
        this.nextStepButtonText.setVisibility(View.VISIBLE);
        this.nextStepButtonProgress.setVisibility(View.GONE);
    }

    /**
     * A success status means the number already has an account, so a non-cancelable dialog offers
     * login instead. A 400 is treated as an invalid number, and any other error status, 404
     * included, counts as not registered and moves on.
     */
    public void checkIfUserRegistered(final PhoneData phoneData) {
        showProgressButton();

        // The country code gets a leading plus, so code 44 is sent as "+44"; the number is sent
        // unchanged.
        final CountryPhoneData countryPhoneData = new CountryPhoneData(
                "+" + phoneData.getPhoneCountryCode(), phoneData.getPhone());

        Call<Void> call = this.apiService.loginUsersExist(countryPhoneData);
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<String>() {
                    @Override
                    public void executeOnResponse(String response, Headers header) {
                        hideProgressButton();
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(RegistrationActivity.this, R.style.newDialog);
                        builder.setCancelable(false);
                        // The %{country_code} and %{phone_number} markers in the title are filled
                        // by plain string replacement with the plus-prefixed code and the number.
                        String title = getString(R.string.registration_blocked_register_title)
                                .replace("%{country_code}", "+" + phoneData.getPhoneCountryCode())
                                .replace("%{phone_number}", phoneData.getPhone());
                        builder.setTitle(title);
                        builder.setMessage(R.string.registration_blocked_register_message);
                        builder.setPositiveButton(R.string.registration_go_to_login, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                NewRelicManager.Companion.trackAppScreenCustomEvent("Registration login tapped", "Register Step 2");
                                MixPanelAnalytics.trackRegistrationLoginTapped(userDetails.getCountry().getCode());
                                BranchCustomEvents.trackRegistrationLoginTapped(RegistrationActivity.this);
                                NewRelicManager.Companion.trackCustomEvent("Register - User is registered in DB",
                                        "success",
                                        "success",
                                        "register",
                                        "v0/users/exist"
                                );
                                // goToLogin finishes this activity, so the registration flow is
                                // abandoned at this point.
                                goToLogin();
                            }
                        });
                        // Cancel only closes the dialog; the user stays on the phone screen and
                        // can edit the number.
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                NewRelicManager.Companion.trackAppScreenCustomEvent("Registration cancel login", "Register SMS Code");
                                MixPanelAnalytics.trackRegistrationCancelLogin(userDetails.getCountry().getCode());
                                BranchCustomEvents.trackRegistrationCancelLogin(RegistrationActivity.this);
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(String response, Headers headers, APIError error) {
                        hideProgressButton();
                        // A 404 is only logged here and still takes the setNextPosition branch
                        // below.
                        if (error.getCode() == 404) {
                            NewRelicManager.Companion.trackCustomEvent("Register - User not registered in DB",
                                    "error",
                                    Integer.toString(error.getCode()),
                                    "register",
                                    "v0/users/exist"
                            );
                        }
                        if (error.getCode() == 400) {
                            NewRelicManager.Companion.trackCustomEvent("Register - Error verifying user register in DB",
                                    "error",
                                    Integer.toString(error.getCode()),
                                    "register",
                                    "v0/users/exist"
                            );
                            showWrongNumberError();
                        } else {
                            // Reached for every status except 400; while changingPhoneNumber is
                            // set, this registers again instead of advancing.
                            setNextPosition();
                        }
                    }

                    // With no answer from the server, the user stays on the current screen with an
                    // error dialog and can tap the button again.
                    @Override
                    public void executeOnFailure(Throwable t) {
                        NewRelicManager.Companion.trackCustomEvent("Register - Error verifying user register in DB",
                                "error",
                                t.getMessage(),
                                "register",
                                "v0/users/exist"
                        );
                        hideProgressButton();
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(RegistrationActivity.this, R.style.newDialog);
                        builder.setCancelable(false);
                        builder.setTitle(R.string.error);
                        builder.setMessage(R.string.no_internet_error_message);
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                    }
                },
                null
        );
    }

    /**
     * Shows the spinner, then posts the form.
     */
    public void registerUserOnBackend() {
        showProgressButton();
        continueNewRegisterUserOnBackend();
    }

    /**
     * The button stays disabled while the request runs, so a second tap cannot post a second
     * registration; every outcome enables it again, the success path through
     * finishUserRegistration.
     */
    public void continueNewRegisterUserOnBackend() {
        Log.d(LOG_TAG, "Disabeling buttong");
        this.nextStepButton.setEnabled(false);
        Log.d(LOG_TAG, "Creating call");

        UserDto userRegister = this.getUserDetails();
        Call<UserDto> call = apiService.userRegister(Mapper.map(userRegister, UserRegisterDto.class));
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<UserDto>() {
                    @Override
                    public void executeOnResponse(UserDto data, Headers header) {
                        Log.d(LOG_TAG, "executeOnResponse()");

                        // A successful status with an empty body is handled as a failure.
                        if (data != null) {
                            Log.d(LOG_TAG, "Got user from server, registering");

                            // Each identifier is written to shared preferences only when present,
                            // so a missing field keeps whatever value was stored before.
                            if (data.getUuid() != null) {
                                TonicApplication.saveUUIDToSharedPreferences(data.getUuid());
                            }

                            if (data.getSpecialty() != null && data.getSpecialty().getId() != null) {
                                TonicApplication.saveSpecialtyToSharedPreferences(data.getSpecialty().getId());
                            }

                            if (data.getId() != null) {
                                TonicApplication.saveUserIdToSharedPreferences(data.getId());
                            }

                            if (data.getEmail() != null) {
                                TonicApplication.saveEmailToSharedPreferences(data.getEmail());
                            }

                            if (data.getPhoneCountryCode() != null) {
                                TonicApplication.savePhoneCountryCodeToSharedPreferences(data.getPhoneCountryCode());
                            }

                            if (data.getPhone() != null) {
                                TonicApplication.savePhoneNumberToSharedPreferences(data.getPhone());
                            }

                            // Stores the user in the local database; finishUserConfirmation reads
                            // it back with getOwnUser after the SMS step, so this write has to
                            // happen first.
                            userRepository.addUser(TonicApplication.getRealm(), data);
                            // A copy is also stored through setEncryptedObject under the
                            // ENCRYPTED_USER_DTO key.
                            TonicSharedPreferences.INSTANCE.setEncryptedObject(data, "ENCRYPTED_USER_DTO");
                            NewRelicManager.Companion.trackCustomEvent("Register - Success creating the user", "success", "success", "register", "v0/auth/register");
                            finishUserRegistration();
                        } else {
                            Log.d(LOG_TAG, "No user found on response");
                            hideProgressButton();
                            nextStepButton.setEnabled(true);
                            TonicApplication.showToast(getString(R.string.registration_error_registering_user), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(UserDto data, Headers header, APIError error) {
                        hideProgressButton();
                        nextStepButton.setEnabled(true);
                        // With no error object, only a toast is shown; with one, the code is
                        // logged and only a message about the "To" number changes the screen.
                        if (error == null) {
                            TonicApplication.showToast(getString(R.string.registration_error_registering_user),
                                    Toast.LENGTH_SHORT);
                        } else {
                            Log.d(LOG_TAG, "Error Code: " + Integer.toString(error.getCode()));
                            NewRelicManager.Companion.trackCustomEvent("Register - Error creating the user",
                                    "error",
                                    Integer.toString(error.getCode()),
                                    "register",
                                    "v0/users/exist"
                            );

                            if (error.getMessage() != null) {
                                Log.d(LOG_TAG, "Error Message: " + error.getMessage());
                                // Both texts are matched as substrings of the backend message; any
                                // other wording leaves the user on the current screen with the
                                // button enabled.
                                if (error.getMessage().contains("com.twilio.exception.ApiException: The 'To' number")
                                        || error.getMessage().contains("Error sending message: The 'To' number")) {
                                    showWrongNumberError();
                                    // The wrong phone number error will show always: do not show Toast
                                }
                            }
                        }
                    }

                    // The button comes back so the user can retry from the same screen.
                    @Override
                    public void executeOnFailure(Throwable t) {
                        Log.d(LOG_TAG, "executeOnFailure");
                        NewRelicManager.Companion.trackCustomEvent("Register - Error creating the user",
                                "error",
                                t.getMessage(),
                                "register",
                                "v0/auth/register"
                        );
                        hideProgressButton();
                        nextStepButton.setEnabled(true);
                        TonicApplication.showToast(getResources().getString(R.string.registration_error_registering_user), Toast.LENGTH_SHORT);
                    }
                },
                null
        );
    }

    /**
     * finishUserConfirmation uses this path when no id token is stored: the photo is sent as
     * multipart field "photo" with the access token, and only a non-null body marks it as
     * submitted in preferences.
     */
    private void uploadUserPhoto() {
        File file;
        try {
            file = new File(userPhotoPath);
        } catch (Error e) {
            return;
        }
        // The whole file is the request body, under the name it has on disk.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        Call<String> call = apiService.uploadAvatar(TonicApplication.getAccessToken(), body);
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<String>() {
                    @Override
                    public void executeOnResponse(String response, Headers header) {
                        if (response != null) {
                            TonicApplication.setUserHasSubmittedPhotoToSharedPreferences();
                        } else {
                            Log.e(LOG_TAG, "There was an error uploading the user's photo");
                            TonicApplication.showToast(getResources().getString(R.string.registration_error_uploading_photo), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(String response, Headers headers, APIError error) {
                        // Without an error object nothing is shown; otherwise a 400 logs the
                        // server's message and other codes log a generic line, and both show the
                        // same toast.
                        if (error != null) {
                            if (error.getCode() == 400) {
                                Log.e(LOG_TAG, String.valueOf(error.getMessage()));
                            } else {
                                Log.e(LOG_TAG, "There was an error uploading the user's photo");
                            }
                            TonicApplication.showToast(getResources().getString(R.string.error_uploading_photo), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        Log.e(LOG_TAG, "There was an error uploading the user's photo", t);
                        TonicApplication.showToast(getResources().getString(R.string.error_uploading_photo), Toast.LENGTH_SHORT);
                    }
                },
                null
        );
    }

    /**
     * Used when an id token is stored: the photo goes to the user id kept in preferences, and any
     * success status marks it as submitted because the body is not checked.
     */
    private void newUploadUserPhoto() {
        File file;
        try {
            file = new File(userPhotoPath);
        } catch (Exception e) {
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        String accessToken = TonicApplication.getIdToken();
        long userId = TonicApplication.getUserIdFromSharedPreferences();
        // The token is sent with a "JWT " prefix, so a token abc becomes "JWT abc".
        String sendAccessToken = "JWT " + accessToken;
        Call<Void> call = apiService.uploadPhoto(sendAccessToken, userId, body);
        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call,
                new APIResponseExecutor<String>() {
                    @Override
                    public void executeOnResponse(String response, Headers header) {
                        TonicApplication.setUserHasSubmittedPhotoToSharedPreferences();
                    }

                    @Override
                    public void executeOnResponseNotSuccessful(String response, Headers headers, APIError error) {
                        if (error != null) {
                            if (error.getCode() == 400) {
                                Log.e(LOG_TAG, String.valueOf(error.getMessage()));
                            } else {
                                Log.e(LOG_TAG, "There was an error uploading the user's photo");
                            }
                            TonicApplication.showToast(getResources().getString(R.string.error_uploading_photo), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void executeOnFailure(Throwable t) {
                        Log.e(LOG_TAG, "There was an error uploading the user's photo", t);
                        TonicApplication.showToast(getResources().getString(R.string.error_uploading_photo), Toast.LENGTH_SHORT);
                    }
                },
                null
        );
    }

    /**
     * Enables the button again before moving to the SMS step, where the button container is
     * hidden.
     */
    private void finishUserRegistration() {
        hideProgressButton();
        nextStepButton.setEnabled(true);
        this.goToSMSConfirmationStep();
    }

    /**
     * Shows progress on the SMS screen and hands the typed code to verifyCode.
     */
    public void confirmUser(String smsCode) {
        this.currentFragment.showValidationProgress();
        verifyCode(smsCode);
    }

    /**
     * Final step, reached after sign-in, the push token and validation, whether or not the config
     * load succeeded. It records analytics, saves contact details, uploads any photo, sets
     * BrazeCore attributes and opens MainActivity.
     */
    private void finishUserConfirmation() {
        // The user comes from the local database written by the registration callback, not from
        // userDetails.
        UserDto userRegister = this.userRepository.getOwnUser(TonicApplication.getRealm());

        // Record the finished registration
        MixPanelAnalytics.trackRegistrationFinished(userRegister.getCountry().getCode());
        FacebookAnalytics.trackRegistrationFinished();
        BranchCustomEvents.trackCompleteRegistration(this);
        BranchCustomEvents.trackRegistrationFinished(this);

        TonicApplication.saveCountryCodeToSharedPreferences(userRegister.getCountry().getCode());

        MixPanelAnalytics.registerUser(userRegister);
        MixPanelAnalytics.setHasPhotoProperty(this.photoSet);
        // Permissions are reported only when granted through this activity's own request dialog.
        if (permissionReadFromDisk == true) {
            MixPanelAnalytics.setPermission("permission_read_from_storage", permissionReadFromDisk);
        }
        if (permissionCamera == true) {
            MixPanelAnalytics.setPermission("permission_camera", permissionCamera);
        }

        TonicApplication.saveEmailToSharedPreferences(userRegister.getEmail());
        TonicApplication.savePhoneCountryCodeToSharedPreferences(userRegister.getPhoneCountryCode());
        TonicApplication.savePhoneNumberToSharedPreferences(userRegister.getPhone());

        if (!(accessToken == null || accessToken.equals(""))) {
            TonicApplication.saveAccessTokenToSharedPreferences(accessToken);
        }

        TonicApplication.setPinActive(false);
        // Uses the id-token upload when an id token is stored and the access-token upload
        // otherwise; both run asynchronously and can finish after this activity has closed.
        if (this.photoSet) {
            if (!TonicApplication.getIdToken().equals("")) {
                newUploadUserPhoto();
            } else {
                uploadUserPhoto();
            }
        }

        BrazeCore.INSTANCE.setUserId(this);
        BrazeCore.INSTANCE.setAttributes(this, userRegister);
        BrazeCore.INSTANCE.setCustomAttributes(this, userRegister);

        // The extra tells MainActivity that it was opened from registration.
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("comingFromRegistration", true);

        // Must run before the saved intent state is cleared further down, because it reads the
        // destination and extras from that same store.
        Intent newIntent = updateIntentWithSharedPref(mainIntent);
        MixPanelAnalytics.trackUserRegistered();
        BranchCustomEvents.trackUserRegistered(this);
        BrazeEvent.INSTANCE.addEvent(this, "User Registered", userRegister);

        // [ACQUISITION] Send activation
        Context appContext = TonicApplication.getAppContext();
        // Referral parameters saved under BRANCH_LINK_PROPERTIES_KEY are reported once, only when
        // present.
        final JSONObject referringParams = (JSONObject) TonicSharedPreferences.INSTANCE.getPreferenceObjectJson(
                appContext, "BRANCH_LINK_PROPERTIES_KEY");
        if (referringParams != null) {
            BranchUtils.trackCampaignOpen(referringParams, appContext);
            // Once you have tracked the referringParams clean the SharedPreferences
            TonicSharedPreferences.INSTANCE.clear(appContext);
        }

        // The external id is the stored phone country code followed by the stored number, set only
        // when the preferences flag says it was not set before.
        if (!TonicApplication.wasSetBrazeUserIdInMixpanelIntoSharedPreferences()) {
            final String appboyExternalUserId =
                    TonicApplication.getPhoneCountryCodeFromSharedPreferences()
                            .concat(TonicApplication.getPhoneNumberFromSharedPreferences());
            MixPanelCore.setBrazeExternalUserId(appboyExternalUserId);
        }

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, null);
        NewRelicManager.Companion.trackAppScreenCustomEvent("View disappeared from the screen", "Register SMS Code");

        // Clears every key of the saved intent state, so the destination and extras apply to this
        // one launch only.
        SharedPreferences sharedPref = application.getSharedPreferences(SharedPrefUtils.INTENT_SAVED_STATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.apply();

        // The user is marked as signed in before leaving; finish() removes this activity so Back
        // from MainActivity does not return to the SMS step.
        TonicApplication.saveUserSignInStatusToSharedPreferences(UserSignInStatus.SIGNIN.toString());
        currentFragment.showValidationSuccess();
        startActivity(newIntent);
        finish();
    }

    /**
     * Finishes confirmation whether the config load succeeds or fails, so a config error never
     * stops the user at the SMS screen.
     */
    private void retrieveUserConfigs() {
        RemoteConfigsManager remoteConfigsManager = new RemoteConfigsManager();
        disposable.add(
                remoteConfigsManager.retrieveUserConfigs(accessToken, this)
                        .subscribe(
                                () -> finishUserConfirmation(),
                                throwable -> finishUserConfirmation()));
    }

    /**
     * Second step after the push token: success resets accessToken and loads configs, while
     * failure shows a network toast, stops the progress and shows the resend options so the user
     * can start again.
     */
    private void validateUser() {
        disposable.add(
                UserManager.getInstance().validateUser()
                        .subscribe(() -> {
                            accessToken = "";
                            retrieveUserConfigs();
                        }, throwable -> {
                            TonicApplication.showToast(getString(R.string.no_internet_error_message), Toast.LENGTH_LONG);
                            currentFragment.hideValidationProgress();
                            showResendOptions();
                        }));
    }

    /**
     * First step after the Firebase sign-in: sends the device push token, then validates the user
     * whether or not sending the token succeeded.
     */
    public void setNotificationToken() {
        FirebaseMessagingService.getPushToken(token -> {
            disposable.add(UserManager.getInstance().sendNotificationToken(token)
                    .subscribe(
                            () -> validateUser(),
                            throwable -> validateUser()));
        });
    }

    /**
     * Rebuilds launch extras saved in shared preferences. The destination defaults to 0 when none
     * was saved, only String values of the saved JSON extras are copied, and a branch_params value
     * is parsed again as JSON for campaign tracking.
     */
    private Intent updateIntentWithSharedPref(Intent intent) {
        SharedPreferences sharedPref = application.getSharedPreferences(
                SharedPrefUtils.INTENT_SAVED_STATE, Context.MODE_PRIVATE);

        int destination = sharedPref.getInt(
                SharedPrefUtils.INTENT_SAVED_STATE_DESTINATION, 0);
        intent.putExtra("destination", destination);
        Log.d(LOG_TAG, "Got destination: " +
                Integer.toString(destination));

        String extras = sharedPref.getString(
                SharedPrefUtils.INTENT_SAVED_STATE_EXTRAS, "");
        Log.d(LOG_TAG, "Got extras: " + extras);
        // With no saved extras, only the destination is added.
        if (extras.isEmpty()) {
            return intent;
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(extras);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            return intent;
        }
        // Example: extras {"screen":"news","id":7} add only screen, because id is not a String.
        Iterator<String> keys = jsonObj.keys();
        String branchParams = "";
        while (keys.hasNext()) {
            String currentKey = keys.next();
            try {
                Object currentValue = jsonObj.get(currentKey);
                if (currentValue instanceof String) {
                    intent.putExtra(currentKey, (String) currentValue);
                    if (currentKey.equals("branch_params")) {
                        branchParams = (String) currentValue;
                    }
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, "Got error getting object: " + e.getMessage());
            }
        }

        // branch_params is a JSON string nested inside the extras; if it fails to parse, the
        // intent is still returned with the other extras already added.
        if (branchParams.isEmpty()) {
            return intent;
        }
        JSONObject jsonObjBranch = null;
        try {
            jsonObjBranch = new JSONObject(branchParams);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Got error creating JSON Object: " + e.getMessage());
            return intent;
        }
        BranchUtils.trackRegistrationFromCampaign(jsonObjBranch);
        return intent;
    }

    /**
     * The positive button opens the gallery and the negative one the camera; dismissing the dialog
     * does neither.
     */
    public void getUserPhoto() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(RegistrationActivity.this, R.style.newDialog);
        builder.setTitle(R.string.registration_avatar_title);
        builder.setMessage(R.string.registration_avatar_message);
        builder.setPositiveButton(R.string.registration_avatar_gallery,
                (dialog, which) -> openGallery());
        builder.setNegativeButton(R.string.onboarding_sign_up_avatar_camera,
                (dialog, which) -> openCamera());
        builder.show();
    }

    /**
     * Runs in two passes when permission is missing: the first pass asks for it, and
     * onRequestPermissionsResult calls this method again on grant, which then reaches the else
     * branch.
     */
    private void openCamera() {
        // Open the application camera app to take the photo
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The application does not have permission to use the camera, ask for it
            Log.d(LOG_TAG, "No permission to use camera. Will ask for it");
            requestPermissions(new String[]{Manifest.permission.CAMERA}, TonicApplication.MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            NewRelicManager.Companion.trackAppScreenCustomEvent("View appeared in the screen", "Register Open External App Camera");
            // Keeps the Uri where the camera app writes the photo; gotPhotoFromCamera later takes
            // the file name from it.
            userPhotoUri = com.lannozo.utils.MediaUtils.selectImageFromCamera(this);
        }
    }

    private void openGallery() {
        // Open the device gallery app
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The application does not have permission to read the external storage, ask for it
            Log.d(LOG_TAG, "No permission to read external storage. Will ask for it");
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, TonicApplication.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        } else {
            NewRelicManager.Companion.trackAppScreenCustomEvent("View appeared in the screen", "Register Open External App Gallery");
            // The picked image returns through onActivityResult to gotPhotoFromGallery.
            MediaUtils.selectImageFromGallery(this);
        }
    }

    /**
     * Resolves the picked image to a file path through MediaStore's DATA column, uses a resized
     * copy in the private attachments folder when resizing works, and saves the path so loadUser
     * can restore it. Any exception ends in a toast instead of a crash.
     */
    private void gotPhotoFromGallery(Intent returnIntent) {
        // Handle the photo taken from the gallery
        if (returnIntent != null) {
            // Retrieve the path of the attach
            Cursor returnCursor;
            try {
                Log.d(LOG_TAG, "Selected photo from gallery");
                userPhotoUri = returnIntent.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                returnCursor = getContentResolver().query(
                        userPhotoUri, filePathColumn, null, null, null);
                // A null cursor ends the method without changing photoSet or the saved path.
                if (returnCursor == null) {
                    // Unselected image
                    return;
                }
                // Move to first row
                returnCursor.moveToFirst();
                int columnIndex = returnCursor.getColumnIndex(filePathColumn[0]);
                userPhotoPath = returnCursor.getString(columnIndex);
                returnCursor.close();

                // Resize image
                String mediaFileName = MediaUtils.getMediaFileName(userPhotoPath);
                String newAttachmentPath = MediaUtils.getAttachmentsPrivateDirectory() +
                        mediaFileName;
                // If resizing fails, the original gallery path is kept and uploaded as it is.
                if (MediaUtils.resizeImage(userPhotoPath, newAttachmentPath)) {
                    userPhotoPath = newAttachmentPath;
                }

                SharedPreferences.Editor prefsEditor = this.pref.edit();
                prefsEditor.putString("userPhoto", userPhotoPath);
                prefsEditor.commit();

                // The flags are set only after the path has been saved, so within this method
                // photoSet is true only with a stored path behind it.
                this.photoSet = true;
                this.currentFragment.hasSetPhoto = true;
                this.currentFragment.setPhoto();
            } catch (Exception e) {
                // Avoid crash the application
                TonicApplication.showToast(getResources().getString(R.string.registration_selected_image_error), Toast.LENGTH_SHORT);
                Log.d(LOG_TAG, "" + e.getMessage());
            }
        } else {
            Log.e(LOG_TAG, "User profile: onActivityResult null cursor.");
        }
    }

    /**
     * Expects the photo file in the private attachments folder under the name taken from
     * userPhotoUri. It is resized with no target path and the result is not checked. Unlike the
     * gallery path, this path is not written to preferences.
     */
    private void gotPhotoFromCamera() {
        // Handle the photo taken from the camera
        // Resize image
        try {
            String mediaFileName = MediaUtils.getMediaFileName(this.userPhotoUri.toString());
            this.userPhotoPath = MediaUtils.getAttachmentsPrivateDirectory() +
                    mediaFileName;
            MediaUtils.resizeImage(this.userPhotoPath, null);
            this.photoSet = true;
            this.currentFragment.hasSetPhoto = true;
            this.currentFragment.setPhoto();
        } catch (Exception e) {
            // Avoid crash the application
            TonicApplication.showToast(getResources().getString(R.string.registration_selected_image_error), Toast.LENGTH_SHORT);
            Log.d(LOG_TAG, "" + e.getMessage());
        }
    }

    /**
     * On grant, the flag is set and the matching open method runs again; on denial nothing opens
     * and the flag stays false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case TonicApplication.MY_PERMISSIONS_REQUEST_CAMERA:
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera permission granted, open the camera
                    permissionCamera = true;
                    Log.d(LOG_TAG, "onRequestPermissionsResult: granted");
                    openCamera();
                } else {
                    Log.d(LOG_TAG, "onRequestPermissionsResult: denied");
                }
                break;
            case TonicApplication.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Storage permission granted, open the gallery
                    permissionReadFromDisk = true;
                    Log.d(LOG_TAG, "onRequestPermissionsResult: granted");
                    openGallery();
                } else {
                    Log.d(LOG_TAG, "onRequestPermissionsResult: denied");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Codes 41 and 42 deliver the photo picked from the gallery or the camera. Code 80 returns
        // the interests picker result to the current fragment. A non-OK result is ignored.
        switch (requestCode) {
            case MediaUtils.REQUEST_IMAGE_GALLERY:
                if (resultCode == RESULT_OK) {
                    gotPhotoFromGallery(returnIntent);
                }
                break;
            case TonicApplication.REQUEST_IMAGE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    gotPhotoFromCamera();
                }
                break;
            case TonicApplication.OPEN_INTEREST_MODAL:
                if (resultCode == RESULT_OK) {
                    currentFragment.gotInterestResult(returnIntent);
                }
                break;
        }
    }

    // Starts the Firebase phone verification, resending the code when a token is given
    protected void sendVerificationCode(String phoneNumber, final PhoneAuthProvider.ForceResendingToken token) {
        // Clears auto-retrieval on the fragment before each send; the callbacks below set it
        // again.
        NewRelicManager.Companion.trackAppScreenCustomEvent("sendVerificationCode - phoneNumber: " + phoneNumber, "Register SMS Code");
        currentFragment.isAutoRetrieval(false);

        // Disable PHONE auth for testing
        mAuth.getFirebaseAuthSettings().setAppVerificationDisabledForTesting(BuildConfig.IS_TESTING.get());

        PhoneAuthOptions options;
        // Firebase waits up to 15 seconds for automatic SMS retrieval before calling
        // onCodeAutoRetrievalTimeOut.
        Long timeOutDuration = 15L;
        // The two builders differ only by setForceResendingToken.
        if(token == null){
            // This is the first attempt
            options =
                    PhoneAuthOptions.newBuilder(mAuth)
                            .setPhoneNumber(phoneNumber)
                            .setTimeout(timeOutDuration, TimeUnit.SECONDS)
                            .setActivity(this) // Activity (for callback binding)
                            .setCallbacks(mCallBack)  // StateChanged listener
                            .build();
        }else{
            // This is a retry so we need to invoke the forceResendingToken
            options =
                    PhoneAuthOptions.newBuilder(mAuth)
                            .setPhoneNumber(phoneNumber)
                            .setTimeout(timeOutDuration, TimeUnit.SECONDS)
                            .setActivity(this) // Activity (for callback binding)
                            .setCallbacks(mCallBack)  // StateChanged listener
                            .setForceResendingToken(token)
                            .build();
        }
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Firebase verification callbacks; each one updates currentFragment, which is expected to be
     * the SMS fragment at position 4.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                @Override
                public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    super.onCodeSent(s, forceResendingToken);
                    currentFragment.hideValidationProgress();
                    // verifyCode needs verificationId to build a credential from the typed code,
                    // and a later resend needs the token.
                    verificationId = s;
                    forceResendingFBToken = forceResendingToken;
                    currentFragment.isAutoRetrieval(false);
                    NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - onCodeSent", "Register SMS Code");
                }


                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    Log.d(LOG_TAG, "i value onVerificationCompleted===> " + InternalTestUtils.INSTANCE.getIgnoreAutoRetrieval());

                    // When the InternalTestUtils flag is set, automatic verification is ignored
                    // and the code has to be typed.
                    if(InternalTestUtils.INSTANCE.getIgnoreAutoRetrieval() == true){
                        return;
                    }

                    currentFragment.hideValidationProgress();

                    NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - onVerificationCompleted", "Register SMS Code");
                    NewRelicManager.Companion.trackCustomEvent("Register - Success verifying phone number",
                            "success",
                            "success",
                            "register",
                            "verifyPhoneNumber (Firebase)"
                    );

                    // The credential can carry no SMS code when Firebase verifies without one;
                    // sign-in goes ahead with the credential either way.
                    String code = phoneAuthCredential.getSmsCode();
                    if (code != null) {
                        NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - Code received", "Register SMS Code");
                        Log.d("Registration", "Code received");
                        currentFragment.isAutoRetrieval(true);
                        currentFragment.setValidationCode(code);
                    } else {
                        NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - Code: null", "Register SMS Code");
                        currentFragment.isAutoRetrieval(false);
                        Log.d("Registration", "Code: null");
                    }
                    currentFragment.showValidationProgress();
                    signInWithPhoneAuthCredential(phoneAuthCredential);
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    currentFragment.hideValidationProgress();

                    NewRelicManager.Companion.trackAppScreenErrorCustomEvent("Error", "Register SMS Code", e.getMessage(), "Register", "Firebase - onVerificationFailed");
                    NewRelicManager.Companion.trackCustomEvent("Register - Error verifying phone number",
                            "error",
                            e.getMessage(),
                            "register",
                            "verifyPhoneNumber (Firebase)"
                    );

                    // The cast to RegistrationValidateNrFragment is inside the try, so on any
                    // other fragment only the log line runs.
                    if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        // Invalid request
                        try {
                            TonicApplication.showToast(getResources().getString(R.string.registration_phone_error_invalid), Toast.LENGTH_LONG);
                            ((RegistrationValidateNrFragment) currentFragment).setMessageError(R.string.registration_phone_error_invalid);
                            currentFragment.invalidFields();
                        } catch (Exception ex) {
                            Log.e(LOG_TAG, ex.getMessage());
                        }
                    } else if (e instanceof FirebaseTooManyRequestsException) {
                        TonicApplication.showToast(getString(R.string.registration_limit_error), Toast.LENGTH_LONG);
                    } else {
                        TonicApplication.showToast(getResources().getString(R.string.registration_error_registering_user), Toast.LENGTH_LONG);
                    }
                    currentFragment.isAutoRetrieval(false);
                }

                // Auto-retrieval has given up; the user can still type the code, which then goes
                // through verifyCode.
                @Override
                public void onCodeAutoRetrievalTimeOut(String s) {
                    super.onCodeAutoRetrievalTimeOut(s);
                    currentFragment.hideValidationProgress();
                    currentFragment.isAutoRetrieval(false);
                    NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - onCodeAutoRetrievalTimeOut", "Register SMS Code");
                    NewRelicManager.Companion.trackCustomEvent("Login - TimeOut",
                            "TimeOut",
                            s,
                            "register",
                            "onCodeAutoRetrievalTimeOut (Firebase)"
                    );
                }
            };

    /**
     * Signs in through UserManager; success starts the push-token, validation and config chain,
     * and an error goes to errorInSignInProcess.
     */
    public void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        disposable.add(UserManager.getInstance().signInWithCredential(credential)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean value) {
                        NewRelicManager.Companion.trackAppScreenCustomEvent("signInWithCredential - onSuccess", "Register SMS Code");
                        NewRelicManager.Companion.trackCustomEvent("Register - Success signing in",
                                "success",
                                "success",
                                "register",
                                "signIn (Firebase)"
                        );

                        NewRelicManager.Companion.trackCustomEvent("Register - Success getting user claims",
                                "success",
                                "success",
                                "register",
                                "getIDTokenResult (Firebase)"
                        );

                        NewRelicManager.Companion.trackCustomEvent("Register - Success getting id token",
                                "success",
                                "success",
                                "register",
                                "getIDToken (Firebase)"
                        );

                        setNotificationToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorInSignInProcess(e);

                    }
                })
        );
    }

    /**
     * Hides progress and the resend timer, shows the resend options, logs the failure and marks
     * the fields invalid; errors other than invalid credentials also show a generic toast.
     */
    public void errorInSignInProcess(Throwable e){

        currentFragment.hideValidationProgress();
        ((RegistrationValidateNrFragment) currentFragment).setResendOptionsTimerVisibility(View.GONE);
        showResendOptions();
        NewRelicManager.Companion.trackAppScreenErrorCustomEvent("Error", "Register SMS Code", e.getMessage(), "Register", "signInWithCredential - onError");
        NewRelicManager.Companion.trackCustomEvent("Register - Error signing in",
                "error",
                e.getMessage(),
                "register",
                "signIn (Firebase)"
        );
        NewRelicManager.Companion.trackCustomEvent("Register - Error getting user claims",
                "error",
                e.getMessage(),
                "register",
                "getIDTokenResult (Firebase)"
        );
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // Invalid request
            NewRelicManager.Companion.trackCustomEvent("Register - Error getting id token",
                    "error",
                    e.getMessage(),
                    "register",
                    "getIDToken (Firebase)"
            );
            currentFragment.invalidFields();
        } else {
            // Invalid request
            currentFragment.invalidFields();
            TonicApplication.showToast(getResources().getString(R.string.registration_error_registering_user), Toast.LENGTH_LONG);
        }
        if (e.getMessage().equals("Invalid code")) {
            currentFragment.invalidFields();
        }


    }

    public void showProgress(){
        currentFragment.showValidationProgress();
    }

    /**
     * Shows the resend label and both resend choices on the SMS fragment; on any other fragment
     * the cast fails, the exception is dropped and nothing changes.
     */
    private void showResendOptions(){
        try {
            ((RegistrationValidateNrFragment) currentFragment).setResendOptionsLabelVisibility(View.VISIBLE);
            ((RegistrationValidateNrFragment) currentFragment).setSendCodeBySmsVisibility(View.VISIBLE);
            ((RegistrationValidateNrFragment) currentFragment).setSendCodeByCallVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a credential from verificationId and the code and signs in. If getCredential throws,
     * the field is cleared and resend options appear, and on the first failure a retry follows:
     * with both values present it calls itself once with the same code, otherwise it asks Firebase
     * to send a new code to "+" plus country code plus number.
     */
    protected void verifyCode(String code) {
        currentFragment.showValidationProgress();
        PhoneAuthCredential credential = null;
        try{
            NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - getCredential", "Register SMS Code");
            credential = PhoneAuthProvider.getCredential(verificationId, code);

        }catch (Exception e){
            NewRelicManager.Companion.trackAppScreenErrorCustomEvent("Error", "Register SMS Code", e.getMessage(), "Register", "getCredential");
            currentFragment.clearSMSField();
            showResendOptions();

            // Example: if the code is typed before onCodeSent stored verificationId, the first
            // failure sends a new SMS, and any later failure in this activity shows the
            // retry-exceeded toast.
            if(retryDone == false){
                retryDone = true;
                if(verificationId != null && code != null){
                    NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - retry getCredential - verificationId: " + verificationId, "Register SMS Code");
                    // The nested call signs in by itself when it succeeds; this outer call then
                    // has a null credential and skips the sign-in below, so the sign-in never runs
                    // twice.
                    verifyCode(code);
                }else{
                    currentFragment.hideValidationProgress();
                    if(userDetails != null && userDetails.getPhoneCountryCode() != null && userDetails.getPhone() != null){
                        NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - retry getCredential - countryCode: " + userDetails.getPhoneCountryCode() + " phone: " + userDetails.getPhone(), "Register SMS Code");
                        // Example: country code 1 and number 5550100 give "+15550100"; no resend
                        // token is passed, so Firebase starts a new verification.
                        String phone = "+" + userDetails.getPhoneCountryCode() + userDetails.getPhone();
                        sendVerificationCode(phone, null);
                    }else{
                        NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - retry getCredential - countryCode: null phone: null", "Register SMS Code");
                        TonicApplication.showToast(getResources().getString(R.string.registration_error_registering_user), Toast.LENGTH_LONG);
                    }
                }
            }else{
                NewRelicManager.Companion.trackAppScreenCustomEvent("Firebase - retry exceeded - getCredential", "Register SMS Code");
                currentFragment.hideValidationProgress();
                TonicApplication.showToast(getResources().getString(R.string.registration_error_registering_user), Toast.LENGTH_LONG);
            }

        }

        // A null credential here means getCredential threw and the catch branch has already
        // handled it.
        if(credential != null){
            signInWithPhoneAuthCredential(credential);
        }
    }
}
