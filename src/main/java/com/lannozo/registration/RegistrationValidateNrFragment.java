/*
 * Drives the registration screen where the user enters the six-digit phone confirmation code. It
 * acts as the view that RegistrationValidateNrPresenter reports to through
 * RegistrationValidateNrContract. When the view is created it registers an SMS retrieval receiver,
 * starts a resend countdown and asks the activity to send the code. A received or typed code fills
 * the field, and a full-length code triggers finishPage. finishPage confirms through the activity
 * for SMS codes or through the presenter for voice-call codes, chosen by validationType, which the
 * resend buttons change.
 */
package com.lannozo.registration;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.login.LoginValidationViewModel;
import com.lannozo.login.PhoneValidationType;
import com.lannozo.main.TonicApplication;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.ui.components.ui_components.TonicSMSValidationEditText;
import com.lannozo.utils.InternalTestUtils;
import com.lannozo.utils.SmsReceiver;
import com.lannozo.utils.TextViewListener;
import com.lannozo.utils_form.FormComponentValidationCode;

public class RegistrationValidateNrFragment extends RegistrationFragment implements
		SmsReceiver.OTPReceiveListener, RegistrationValidateNrContract {

	/**
	 * Length at which the text listener submits the code without a button press.
	 */
	private static final int CODE_LENGTH = 6;
	private TextView txvWrongNumber;
	private TextView txvReceiveCodeBySms;
	private TextView txvReceiveCodeByCall;
	private TextView txvSmsCodeInfo;
	private TextView txvResendOptionsLabel;
	private TextView txvResendOptionsTimer;
	private TonicSMSValidationEditText validationEditText;
	private ProgressBar prgLoadingValidation;
	private ImageView imgValidationOk;
	private TextView txvError;
	private FormComponentValidationCode validationField;
	private RegistrationValidateNrPresenter presenter;
	/**
	 * Selects the confirmation path in finishPage: NONE and SMS confirm through the activity,
	 * TEXT_TO_SPEECH through the presenter. Starts as NONE in onCreate and changes only when a
	 * resend option is tapped.
	 */
	private PhoneValidationType validationType;
	private ConstraintLayout layoutContainer;
	/**
	 * While true, reaching CODE_LENGTH characters leaves the code in the field without submitting
	 * it; set through isAutoRetrieval(boolean).
	 */
	private boolean isAutoRetrieval = false;
	/**
	 * Created with the fragment so the same instance is registered in onCreateView and
	 * unregistered in onDestroy.
	 */
	private final SmsReceiver smsReceiver = new SmsReceiver();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created once per fragment instance in onCreate, so it outlives recreated views; it is
		// disposed in onDestroy.
		this.presenter = new RegistrationValidateNrPresenter(this);
		this.validationType = PhoneValidationType.NONE;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Retrieval starts before the code is requested further down. The listener is attached
		// before registering, so the receiver has a target when the broadcast arrives.
		TonicApplication.startSmsRetriever();
		IntentFilter filter = new IntentFilter();
		filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
		smsReceiver.setOTPListener(this);
		// Exported because the retrieval broadcast comes from Google Play services rather than
		// from this app.
		ContextCompat.registerReceiver(requireContext(), smsReceiver, filter, ContextCompat.RECEIVER_EXPORTED);


		view = inflater.inflate(R.layout.fragment_registration_validate_nr,
				container, false);

		validationEditText = view
				.findViewById(R.id.registration_sms_token);
		prgLoadingValidation = view.findViewById(R.id.prg_loading_validation);
		imgValidationOk = view.findViewById(R.id.img_validation_ok);
		txvWrongNumber = view.findViewById(R.id.sms_wrong_number);
		txvReceiveCodeBySms = view.findViewById(R.id.txv_receive_code_by_sms);
		txvReceiveCodeByCall = view.findViewById(R.id.txv_receive_code_by_call);
		txvSmsCodeInfo = view.findViewById(R.id.tv_sms_code_info_label);
		txvResendOptionsLabel = view
				.findViewById(R.id.txv_resend_options_label);
		layoutContainer = view.findViewById(R.id.sign_up_scroll_view);
		txvResendOptionsTimer = view.findViewById(R.id.txv_resend_options_timer_label);
		txvError = view.findViewById(R.id.registration_sms_token_error);

		// The first countdown uses type NONE with clickedInResendOptions true. The SMS and call
		// options therefore stay hidden and the timer counts down until the presenter's onFinish
		// shows them.
		setResendOptionsLabelVisibility(View.VISIBLE);
		presenter.startResendCodeTimer(true, LoginValidationViewModel.Companion.getSIXTEEN_SECONDS(),
				PhoneValidationType.NONE);

		registrationActivity.setNextStepButton(RegistrationActivity.REGISTRATION_BUTTON_COMPLETE_REGISTRATION);

		setupViews();

		MixPanelAnalytics.trackRegistrationPhoneConfirmationStarted(userDetails.getCountry().getCode());
		BranchCustomEvents.trackRegistrationPhoneConfirmationStarted(getContext());
		// The number is "+", then the country code, then the local number, so country code 34 and
		// number 612 give "+34612". No resend token is passed on this first send, unlike the SMS
		// resend button.
		registrationActivity.sendVerificationCode(
				"+" + userDetails.getPhoneCountryCode() + userDetails.getPhone(), null);

		setOnclickListeners();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The activity's next-step button stays hidden on this page; the code is submitted from
		// the text listener instead.
		registrationActivity.setNextStepButtonVisibility(false);
	}

	@Override
	protected void showValidationProgress() {
		setResendOptionsLabelVisibility(View.GONE);
		setResendOptionsTimerVisibility(View.GONE);
		setSendCodeBySmsVisibility(View.GONE);
		setSendCodeByCallVisibility(View.GONE);
		imgValidationOk.setVisibility(View.GONE);
		prgLoadingValidation.setVisibility(View.VISIBLE);
	}

	@Override
	public void showValidationSuccess() {
		setResendOptionsLabelVisibility(View.GONE);
		setResendOptionsTimerVisibility(View.GONE);
		setSendCodeBySmsVisibility(View.GONE);
		setSendCodeByCallVisibility(View.GONE);
		prgLoadingValidation.setVisibility(View.GONE);
		imgValidationOk.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears both status indicators but does not bring back the resend controls hidden by the
	 * progress and success states.
	 */
	@Override
	public void hideValidationProgress() {
		prgLoadingValidation.setVisibility(View.GONE);
		imgValidationOk.setVisibility(View.GONE);
	}

	/**
	 * Wraps the code field in a form component that owns validation and error text, then fills the
	 * description with the user's phone number.
	 */
	private void setupViews() {
		validationField = new FormComponentValidationCode(R.id.registration_sms_token,
				0, R.id.registration_sms_token_error, view);

		validationField.setTextListener(new TextViewListener() {
			@Override
			protected void onTextChanged(String before, String old, String aNew, String after) {
				// The first typed character clears the error from a previous attempt and restores
				// the hint label that invalidFields hid.
				if (validationField.editView.getText().length() == 1) {
					validationField.errorView.setVisibility(View.INVISIBLE);
					setSmsCodeInfoVisibility(View.VISIBLE);
					((TonicSMSValidationEditText) validationField.editView).clearErrorLineColor();
					((TonicSMSValidationEditText) validationField.editView).invalidate();
				}
				// A full code submits directly through finishPage, bracketed by startUpdates and
				// endUpdates; this is skipped while auto retrieval is flagged.
				if (validationField.editView.getText().length() == CODE_LENGTH) {
					Log.d("Registration", "isAutoRetrieval: " + isAutoRetrieval);
					if (!isAutoRetrieval) {
						startUpdates();
						finishPage();
						endUpdates();
					}
				}
			}
		});
		validationField.setEmptyError(getResources().getString(
				R.string.registration_confirmation_code_error_mandatory));
		validationField.setInvalidError(getResources().getString(
				R.string.registration_confirmation_code_error_invalid));

		TextView txvDescription = view.findViewById(R.id.phone_number_description);
		String phoneCodePlaceHolder, phoneNumberPlaceHolder;
		// userDetails may not be loaded yet, so the activity reloads it; if it is still null,
		// placeholder digits are shown instead of the number.
		if (userDetails == null) {
			registrationActivity.loadUser();
			userDetails = registrationActivity.getUserDetails();
			if (userDetails != null) {
				phoneCodePlaceHolder = userDetails.getPhoneCountryCode();
				phoneNumberPlaceHolder = userDetails.getPhone();
			} else {
				phoneCodePlaceHolder = "000";
				phoneNumberPlaceHolder = "000000000";
			}
		} else {
			phoneCodePlaceHolder = userDetails.getPhoneCountryCode();
			phoneNumberPlaceHolder = userDetails.getPhone();
		}
		// HtmlCompat parses the bold markup, so code 34 and number 612 render as a bold "(+34)
		// 612" inside the localized message.
		String phoneNumber = "<b>(+" + phoneCodePlaceHolder + ") " + phoneNumberPlaceHolder
				+ "</b>";
		Spanned text = HtmlCompat.fromHtml(
				String.format(getString(R.string.registration_confirmation_code_waiting_sms_code), phoneNumber),
				HtmlCompat.FROM_HTML_MODE_LEGACY);
		txvDescription.setText(text);
	}

	@Override
	public void invalidFields() {
		// Hides the hint so the field's error text takes its place; the return value of hasError
		// is not used.
		setSmsCodeInfoVisibility(View.GONE);
		validationField.hasError();
	}

	@Override
	public void clearSMSField() {
		// Emptying the field brings the hint back, as the text listener does on the first typed
		// character.
		validationField.setText("");
		setSmsCodeInfoVisibility(View.VISIBLE);
	}

	@Override
	public Boolean finishPage() {
		if (validationField.validate()) {
			presenter.cancelTimer();
			setResendOptionsTimerVisibility(View.GONE);
			setResendOptionsLabelVisibility(View.GONE);
			changeResendOptionsLabelText(R.string.registration_confirmation_code_resend);
			txvError.setVisibility(View.GONE);

			setSmsCodeInfoVisibility(View.GONE);

			if (validationType == PhoneValidationType.SMS || validationType == PhoneValidationType.NONE ) {
				registrationActivity.confirmUser(
						validationField.editView.getText().toString());
			}

			if (validationType == PhoneValidationType.TEXT_TO_SPEECH) {
				String phoneCode = userDetails.getPhoneCountryCode();
				String phoneNumber = userDetails.getPhone();
				presenter.validateExternalCode(phoneCode, phoneNumber, validationField.editView
						.getText().toString());
			}
		}

		return false;
	}


	@Override
	public void onOTPReceived(String otp) {
		// An empty code from the receiver is ignored, so it does not wipe what the user typed.
		if (!otp.equals("")) {
			validationField.setText(otp);
		}
	}

	@Override
	public void onOTPTimeOut() {
		TonicApplication.showToast("Time out, please resend", Toast.LENGTH_LONG);
	}

	@Override
	protected void setValidationCode(String validationCode) {
		validationField.setText(validationCode);
	}

	@Override
	protected void isAutoRetrieval(boolean value) {
		isAutoRetrieval = value;
	}


	/**
	 * Wires the wrong-number, SMS resend, voice-call and keyboard-dismiss taps; the long-press
	 * hook exists only for internal test users.
	 */
	private void setOnclickListeners() {
		txvWrongNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewRelicManager.Companion.trackAppScreenCustomEvent("Wrong phonenumber tapped",
						"Register SMS Code");
				registrationActivity.changePhoneNumber();

			}

		});

		txvReceiveCodeBySms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting SMS makes later submissions confirm through the activity. Unlike the
				// first send, this resend passes the activity's stored resend token.
				validationType = PhoneValidationType.SMS;
				presenter.startResendCodeTimer(true, LoginValidationViewModel.Companion.getSIXTEEN_SECONDS(),
						validationType);
				MixPanelAnalytics.trackResendSMSCodeTapped(userDetails.getCountry().getCode());
				BranchCustomEvents.trackResendSMSCodeTapped(getContext());				NewRelicManager.Companion.trackAppScreenCustomEvent("Resend SMS code tapped",
						"Register SMS Code");
				registrationActivity.sendVerificationCode(
						"+" + userDetails.getPhoneCountryCode() + userDetails.getPhone(),
						registrationActivity.forceResendingFBToken);
			}
		});

		txvReceiveCodeByCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches later submissions to the presenter's external validation. The presenter
				// checks status before starting the call and reports neither step back to this
				// screen.
				validationType = PhoneValidationType.TEXT_TO_SPEECH;
				presenter.startResendCodeTimer(true, LoginValidationViewModel.Companion.getSIXTEEN_SECONDS(),
						validationType);
				String phoneCode = userDetails.getPhoneCountryCode();
				String phoneNumber = userDetails.getPhone();
				presenter.canSendCodeThroughVoiceCall(phoneCode, phoneNumber);
				NewRelicManager.Companion.trackAppScreenCustomEvent("Voice call tapped",
						"Register SMS Code");
				MixPanelAnalytics.trackVoiceCallTapped(userDetails.getCountry().getCode(), MixPanelAnalytics.Provider.Vonage);
			}
		});

		layoutContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
			}
		});

		// The long press is attached only when the user is flagged as internal; it opens the
		// auto-retrieval test dialog.
		if (InternalTestUtils.INSTANCE.getUserInternal()) {
			layoutContainer.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					InternalTestUtils.INSTANCE.showIgnoreAutoRetrievalDialog(registrationActivity);
					return true;
				}
			});
		}
	}

	@Override
	public void setResendOptionsLabelVisibility(int visibility) {
		txvResendOptionsLabel.setVisibility(visibility);
	}

	@Override
	public void setSendCodeBySmsVisibility(final int visibility) {
		txvReceiveCodeBySms.setVisibility(visibility);
	}

	public void setSendCodeBySmsEnable(final boolean status) {
		txvReceiveCodeBySms.setEnabled(status);
	}

	@Override
	public void setSendCodeByCallVisibility(int visibility) {
		txvReceiveCodeByCall.setVisibility(visibility);
	}

	public void setSendCodeByCallEnable(boolean status) {
		txvReceiveCodeByCall.setEnabled(status);
	}

	@Override
	public void setSmsCodeInfoVisibility(final int visibility) {
		txvSmsCodeInfo.setVisibility(visibility);
	}

	@Override
	public void setResendOptionsTimerVisibility(final int visibility) {
		txvResendOptionsTimer.setVisibility(visibility);
	}

	@Override
	public void changeResendOptionsLabelText(final int stringId) {
		txvResendOptionsLabel.setText(stringId);
	}

	@Override
	public void changeResendOptionsTimerText(final long time) {
		// The string's "%{seconds}" token is replaced directly instead of through format
		// arguments, so a time of 12 shows 12 in its place.
		try {
			String text = getResources().getString(R.string.validation_code_received_question)
					.replace("%{seconds}", Long.toString(time));
			txvResendOptionsTimer.setText(text);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposes pending presenter requests so their callbacks stop reaching this fragment, then
		// removes the receiver registered in onCreateView.
		presenter.dispose();
		requireContext().unregisterReceiver(smsReceiver);
	}

	private void hideKeyboard() {
		// The code field's window token identifies the window whose soft keyboard is hidden.
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);

		inputMethodManager.hideSoftInputFromWindow(
				validationEditText.getWindowToken(), 0);
	}


	/**
	 * Last step of the voice-call path, called by the presenter once custom-token sign-in
	 * succeeds.
	 */
	@Override
	public void finishAuthentication() {
		((RegistrationActivity)getActivity()).setNotificationToken();
	}

	@Override
	public void errorInAuthentication(Throwable error) {
		((RegistrationActivity)getActivity()).errorInSignInProcess(error);
	}

	@Override
	public void showProgress() {
		((RegistrationActivity)getActivity()).showProgress();
	}

	@Override
	public void finishOTPListener() {

	}

	/**
	 * Replaces the message the field shows the next time the code fails validation.
	 */
	public void setMessageError(final int idText) {
		validationField.setInvalidError(getResources().getString(idText));
	}
}
