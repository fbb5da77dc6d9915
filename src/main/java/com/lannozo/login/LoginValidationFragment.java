/*
 * onCreateView shows the number, wires the code field and the resend buttons, and at once asks
 * Firebase to send a code by SMS. The Firebase callbacks keep verificationId and resendToken,
 * which validateCode and the SMS resend use later. validationType decides whether a typed code
 * goes to Firebase or to the view model's external check. Results come back through the view
 * model's LiveData: a sent push token triggers loadUser, a finished login triggers goToMain, and
 * sign-in errors feed showCodeError.
 */
package com.lannozo.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.databinding.FragmentLoginValidationBinding;
import com.lannozo.main.MainActivity;
import com.lannozo.main.TonicApplication;
import com.lannozo.manager.UserManager;
import com.lannozo.services.FirebaseMessagingService;
import com.lannozo.utils.Resource;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Login step 2: the code sent by SMS (Firebase phone auth) or read out in a call (external
 * verification) signs the user in; then the push token, the user and the configurations are
 * fetched and the user is saved before MainActivity opens.
 */
public class LoginValidationFragment extends Fragment {

    /**
     * A code is submitted when the field holds exactly this many characters, for example on the
     * sixth digit typed.
     */
    private static final int CODE_LENGTH = 6;

    private FragmentLoginValidationBinding binding;
    private LoginValidationViewModel viewModel;
    private LoginValidationFragmentArgs args;
    /**
     * Stays NONE until a resend option is tapped; NONE and SMS both validate through Firebase, and
     * only TEXT_TO_SPEECH uses the external check.
     */
    private PhoneValidationType validationType = PhoneValidationType.NONE;
    /**
     * Set only by onCodeSent; while it is null, a code typed on the Firebase path is rejected as
     * invalid.
     */
    private String verificationId;
    /**
     * Null for the first send; an SMS resend passes it back to force a new code for the same
     * number.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Holds the sign-in subscriptions, which onDestroyView clears so no result arrives after the
     * view is gone.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginValidationBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(LoginValidationViewModel.class);
        args = LoginValidationFragmentArgs.fromBundle(getArguments() != null ? getArguments() : new Bundle());
        PhoneData phoneData = args.getPhoneData();

        // The number is written as "(+code) number" into a string that holds HTML markup, which
        // fromHtml turns into styled text.
        binding.tvSmsCodeInfoLabel.setText(HtmlCompat.fromHtml(getString(
                R.string.registration_confirmation_code_waiting_sms_code,
                "(+" + phoneData.getPhoneCountryCode() + ") " + phoneData.getPhone()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        observeViewModel();

        binding.edtSmsValidation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The first character of a new attempt clears the previous error text and the
                // error line colour.
                if (s.length() == 1) {
                    binding.tvValidationCodeError.setVisibility(View.GONE);
                    binding.edtSmsValidation.clearErrorLineColor();
                }
                // Deleting the last digit and typing it again submits the code a second time.
                if (s.length() == CODE_LENGTH) {
                    validateCode(s.toString());
                }
            }
        });
        binding.txvReceiveCodeBySms.setOnClickListener(v -> {
            validationType = PhoneValidationType.SMS;
            // The chosen channel is stored first so that validateCode knows which path a typed
            // code takes; then the view model's resend timer starts for that channel.
            viewModel.startResendCodeTimer(true, LoginValidationViewModel.Companion.getSIXTEEN_SECONDS(), validationType);
            MixPanelAnalytics.trackLoginResendSMSCodeTapped();
            // Uses the saved resend token, which is null if Firebase never reported a sent code.
            sendVerificationCode(resendToken);
        });
        binding.txvReceiveCodeByCall.setOnClickListener(v -> {
            validationType = PhoneValidationType.TEXT_TO_SPEECH;
            viewModel.startResendCodeTimer(true, LoginValidationViewModel.Companion.getSIXTEEN_SECONDS(), validationType);
            MixPanelAnalytics.trackLoginVoiceCallTapped(MixPanelAnalytics.Provider.Vonage);
            // The call is only requested here; the view model decides whether it goes ahead.
            viewModel.canSendCodeThroughCall("+" + phoneData.getPhoneCountryCode(), phoneData.getPhone());
        });
        binding.smsWrongNumber.setOnClickListener(v -> {
            MixPanelAnalytics.trackLoginWrongNumberTapped();
            // Returns to the first step with the phone and the deep link, so the number can be
            // corrected there.
            NavHostFragment.findNavController(this).navigate(
                    LoginValidationFragmentDirections.actionLoginValidationFragmentToLoginFragment()
                            .setPhoneData(phoneData)
                            .setDeeplinkUrl(args.getDeeplinkUrl()));
        });

        // Runs each time the view is created, so coming back to this screen sends a new SMS,
        // always without a resend token.
        sendVerificationCode(null);
        return binding.getRoot();
    }

    private void observeViewModel() {
        viewModel.getShowResendOptionsLabel().observe(getViewLifecycleOwner(), show -> visible(binding.txvResendOptionsLabel, show));
        viewModel.getShowResendCodeBySms().observe(getViewLifecycleOwner(), show -> visible(binding.txvReceiveCodeBySms, show));
        viewModel.getShowResendCodeByCall().observe(getViewLifecycleOwner(), show -> visible(binding.txvReceiveCodeByCall, show));
        viewModel.getImgValidationSuccess().observe(getViewLifecycleOwner(), show -> visible(binding.imgValidationOk, show));
        viewModel.getShowResendOptionsTimer().observe(getViewLifecycleOwner(), show -> visible(binding.txvResendOptionsTimerLabel, show));
        // The seconds text replaces the %{seconds} placeholder in the string; it is not passed as
        // a format argument.
        viewModel.getUpdateResendOptionsTimer().observe(getViewLifecycleOwner(), seconds -> binding.txvResendOptionsTimerLabel.setText(
                getString(R.string.validation_code_received_question).replace("%{seconds}", seconds)));
        viewModel.getUpdateResendOptionsLabel().observe(getViewLifecycleOwner(), text -> binding.txvResendOptionsLabel.setText(text));
        // A null error leaves the screen unchanged.
        viewModel.getErrorInSignIn().observe(getViewLifecycleOwner(), error -> {
            if (error != null) showCodeError(R.string.registration_confirmation_code_error_invalid);
        });
        // Any emission, whatever its value, starts loading the user.
        viewModel.getSendNotificationLiveData().observe(getViewLifecycleOwner(), sent -> loadUser());
        // Any emission counts as a finished login.
        viewModel.getLoginLiveData().observe(getViewLifecycleOwner(), loggedIn -> goToMain());
    }

    private void sendVerificationCode(PhoneAuthProvider.ForceResendingToken token) {
        PhoneData phoneData = args.getPhoneData();
        // The number is plus, country code and national number joined with nothing between;
        // Firebase waits up to 15 seconds to retrieve the SMS automatically before the code must
        // be typed.
        PhoneAuthOptions.Builder options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber("+" + phoneData.getPhoneCountryCode() + phoneData.getPhone())
                .setTimeout(15L, TimeUnit.SECONDS)
                .setActivity(requireActivity())
                .setCallbacks(callbacks);
        if (token != null) options.setForceResendingToken(token);
        PhoneAuthProvider.verifyPhoneNumber(options.build());
    }

    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                    // Replaces the id from any earlier send, so only the latest send's code is
                    // checked.
                    verificationId = id;
                    resendToken = token;
                }

                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {
                    // Instant verification or automatic retrieval signs the user in without a
                    // typed code.
                    signIn(credential);
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    // An invalid-credentials failure means Firebase rejected the number; every
                    // other failure shows the generic registration error.
                    showCodeError(e instanceof FirebaseAuthInvalidCredentialsException
                            ? R.string.registration_phone_error_invalid : R.string.registration_error_registering_user);
                }
            };

    private void validateCode(String code) {
        // The timer stops so the resend options do not change while the code is being checked.
        viewModel.cancelTimer();
        binding.tvValidationCodeError.setVisibility(View.GONE);
        binding.prgLoadingValidation.setVisibility(View.VISIBLE);
        PhoneData phoneData = args.getPhoneData();
        if (validationType == PhoneValidationType.TEXT_TO_SPEECH) {
            viewModel.validateExternalCode("+" + phoneData.getPhoneCountryCode(), phoneData.getPhone(), code);
        } else if (verificationId == null) {
            showCodeError(R.string.registration_confirmation_code_error_invalid);
        } else {
            signIn(PhoneAuthProvider.getCredential(verificationId, code));
        }
    }

    private void signIn(PhoneAuthCredential credential) {
        // On success the push token is fetched and sent, and that emission in turn triggers
        // loadUser; every sign-in error, network errors included, shows as an invalid code.
        disposable.add(UserManager.getInstance().signInWithCredential(credential)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        signedIn -> FirebaseMessagingService.getPushToken(token -> viewModel.sendNotificationToken(token)),
                        error -> showCodeError(R.string.registration_confirmation_code_error_invalid)));
    }

    private void loadUser() {
        // Read once and reused for startUserLogin, so the request and the login use the same
        // token.
        String idToken = TonicApplication.getIdToken();
        // The header value is "JWT " followed by the token.
        viewModel.getUserDetails("JWT " + idToken, TonicApplication.getUserIdFromSharedPreferences())
                .observe(getViewLifecycleOwner(), resource -> {
                    // A success without data, and LOADING, leave the screen as it is.
                    if (resource.getStatus() == Resource.Status.SUCCESS && resource.getData() != null) {
                        viewModel.startUserLogin(idToken, resource.getData());
                    } else if (resource.getStatus() == Resource.Status.ERROR) {
                        showCodeError(R.string.registration_error_registering_user);
                    }
                });
    }

    private void goToMain() {
        MixPanelAnalytics.trackLoginFinished();
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.putExtra("comingFromRegistration", args.getComingFromRegistration());
        if (args.getDeeplinkUrl() != null) {
            intent.putExtra("deeplinkUrl", args.getDeeplinkUrl());
        }
        // The new task replaces the whole back stack, so pressing back on the home screen does not
        // return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * The user stays on the screen with the error and both ways to get a new code.
     */
    private void showCodeError(int text) {
        // Firebase callbacks can arrive after onDestroyView has set binding to null.
        if (binding == null) return;
        binding.prgLoadingValidation.setVisibility(View.GONE);
        binding.tvValidationCodeError.setText(text);
        binding.tvValidationCodeError.setVisibility(View.VISIBLE);
        binding.edtSmsValidation.setErrorLineColor();
        binding.txvResendOptionsLabel.setVisibility(View.VISIBLE);
        binding.txvReceiveCodeBySms.setVisibility(View.VISIBLE);
        binding.txvReceiveCodeByCall.setVisibility(View.VISIBLE);
    }

    private static void visible(View view, Boolean show) {
        // Boolean.TRUE.equals treats a null value as hidden instead of unboxing it.
        view.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes running sign-ins but keeps the container usable for the next view.
        disposable.clear();
        viewModel.cancelTimer();
        binding = null;
    }
}
