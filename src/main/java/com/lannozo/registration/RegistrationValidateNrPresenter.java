/*
 * Backs the code confirmation screen with a resend countdown and the voice-call verification flow,
 * and reports results to the RegistrationValidateNrContract view on the main thread.
 * canSendCodeThroughVoiceCall checks status and then starts the call. validateExternalCode
 * exchanges the typed code for a custom token and signs in with it before telling the view that
 * authentication finished. All requests share one CompositeDisposable, which dispose clears.
 */
package com.lannozo.registration;

import android.os.CountDownTimer;
import android.view.View;

import com.lannozo.R;
import com.lannozo.login.PhoneValidationType;
import com.lannozo.manager.UserManager;
import com.lannozo.repository.AuthExternalVerificationRepository;
import com.lannozo.repository.AuthExternalVerificationRepositoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class RegistrationValidateNrPresenter {
	private RegistrationValidateNrContract view;
	private CompositeDisposable compositeDisposable;
	/**
	 * Holds the timer from the most recent startResendCodeTimer call, which cancelTimer stops.
	 */
	private CountDownTimer timer;
	private AuthExternalVerificationRepositoryContract externalVerificationRepo;

	RegistrationValidateNrPresenter(RegistrationValidateNrContract view) {
		this.view = view;
		this.compositeDisposable = new CompositeDisposable();

		externalVerificationRepo = new AuthExternalVerificationRepository();
	}

	void dispose() {
		// clear disposes every pending subscription but keeps the container usable, so later
		// requests can still be added.
		this.compositeDisposable.clear();
	}

	void startResendCodeTimer(final boolean clickedInResendOptions, long milliSeconds,
							  PhoneValidationType type) {
		// Each type sets its own label string; any other type leaves the label unchanged.
		if (type == PhoneValidationType.NONE) {
			view.changeResendOptionsLabelText(R.string.registration_confirmation_code_resend);
		}
		if (type == PhoneValidationType.SMS) {
			view.changeResendOptionsLabelText(R.string.code_resend_confirmation);
		}
		if (type == PhoneValidationType.TEXT_TO_SPEECH) {
			view.changeResendOptionsLabelText(R.string.code_phone_call_confirmation);
		}

		// Only a start from the resend options hides both options and shows the countdown; with
		// false, onTick also skips the text update.
		if (clickedInResendOptions) {
			view.setSendCodeBySmsVisibility(View.GONE);
			view.setSendCodeByCallVisibility(View.GONE);
			view.setResendOptionsTimerVisibility(View.VISIBLE);
		}

		// Ticks every second, and the remaining time is truncated to whole seconds, so 15400 ms
		// left shows 15.
		timer = new CountDownTimer(milliSeconds, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				if (clickedInResendOptions) {
					view.changeResendOptionsTimerText(millisUntilFinished / 1000);
				}

			}

			// When time runs out, the label returns to the resend text and both options reappear,
			// whatever type started the timer.
			@Override
			public void onFinish() {
				view.changeResendOptionsLabelText(R.string.registration_confirmation_code_resend);
				view.setResendOptionsTimerVisibility(View.GONE);
				view.setResendOptionsLabelVisibility(View.VISIBLE);
				view.setSendCodeBySmsVisibility(View.VISIBLE);
				view.setSendCodeByCallVisibility(View.VISIBLE);
			}

		}.start();
	}

	public void cancelTimer() {
		timer.cancel();
	}

	private void startAuthExternalVerification(final String phoneCode, final String phoneNumber) {
		// The country code gets a "+" prefix and the "tts" channel is requested; neither success
		// nor failure reaches the view.
		compositeDisposable.add(externalVerificationRepo
				.start("+" + phoneCode, phoneNumber, "tts")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableSingleObserver<Boolean>() {
					@Override
					public void onSuccess(Boolean startSuccessful) {
						// We don't need to do anything here, since we're just starting the call to vonage
					}

					@Override
					public void onError(Throwable e) {

					}
				})
		);
	}

	void canSendCodeThroughVoiceCall(final String phoneCode, final String phoneNumber) {
		// The status check gets the code with every "+" removed, while the follow-up start adds
		// one. The call starts on any successful response without inspecting the Boolean, and
		// failures are not reported.
		compositeDisposable.add(externalVerificationRepo
				.verifyStatus(phoneCode.replace("+", ""), phoneNumber)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableSingleObserver<Boolean>() {
					@Override
					public void onSuccess(Boolean checkIfUserCanVerify) {
						startAuthExternalVerification(phoneCode, phoneNumber);
					}

					@Override
					public void onError(Throwable e) {

					}
				})
		);
	}

	void validateExternalCode(String phoneCode, String phoneNumber, String code) {
		// Shows the activity's progress first. Failure hides the timer and passes the error to the
		// view, while success continues into signInWithCustomToken.
		view.showProgress();
		compositeDisposable.add(externalVerificationRepo
				.validateExternalCode("+" + phoneCode, phoneNumber, code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableSingleObserver<String>() {


					@Override
					public void onSuccess(String customToken) {
						signInWithCustomToken(customToken);
					}

					@Override
					public void onError(Throwable e) {
						view.setResendOptionsTimerVisibility(View.GONE);
						view.errorInAuthentication(e);
					}


				})
		);
	}

	/**
	 * Signs in with the token from validateExternalCode; success ends the flow through
	 * finishAuthentication, and failure goes to errorInAuthentication.
	 */
	private void signInWithCustomToken(String customToken) {
		compositeDisposable.add(UserManager.getInstance().signInWithCustomToken(customToken)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableSingleObserver<Boolean>() {

					@Override
					public void onSuccess(Boolean signedIn) {
						view.finishAuthentication();
					}

					@Override
					public void onError(Throwable e) {
						view.errorInAuthentication(e);
					}
				})
		);
	}

}
