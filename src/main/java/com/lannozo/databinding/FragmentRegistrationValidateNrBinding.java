/*
 * Gives typed, non-null handles to the nineteen child views of the
 * fragment_registration_validate_nr layout and to its FrameLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required id in a fixed order.
 * It then either calls the private constructor with all the views or throws, naming the first id
 * it could not find. Once built, the object holds only final references, and getRoot returns the
 * same root view each time.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;
import com.lannozo.ui.components.ui_components.TonicSMSValidationEditText;

/**
 * Instances come only from bind, so every public field is non-null once an instance exists. A view
 * removed from the layout, or given another id, makes bind throw at runtime rather than fail to
 * compile.
 */
public final class FragmentRegistrationValidateNrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameValidation;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgValidationOk;

  @NonNull
  public final TextView phoneNumberDescription;

  @NonNull
  public final ProgressBar prgLoadingValidation;

  /**
   * Declared with the project's TonicSMSValidationEditText type, so bind throws ClassCastException
   * if the view with id registration_sms_token is not that class or a subclass of it.
   */
  @NonNull
  public final TonicSMSValidationEditText registrationSmsToken;

  @NonNull
  public final TextView registrationSmsTokenError;

  /**
   * Typed as ConstraintLayout, so the view with id sign_up_scroll_view must be a ConstraintLayout,
   * or a subclass of it, for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout signUpScrollView;

  @NonNull
  public final TextView smsCodeTitle;

  @NonNull
  public final TextView smsWrongNumber;

  @NonNull
  public final Space space1ValidationScreen;

  @NonNull
  public final Space space2ValidationScreen;

  @NonNull
  public final Space space3ValidationScreen;

  @NonNull
  public final TextView tvSmsCodeInfoLabel;

  @NonNull
  public final TextView txvReceiveCodeByCall;

  @NonNull
  public final TextView txvReceiveCodeBySms;

  @NonNull
  public final TextView txvResendOptionsLabel;

  @NonNull
  public final TextView txvResendOptionsTimerLabel;

  /**
   * Private so that callers go through bind, which has already rejected any null view; the
   * arguments are stored without further checks.
   */
  private FragmentRegistrationValidateNrBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameValidation, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imgValidationOk,
      @NonNull TextView phoneNumberDescription, @NonNull ProgressBar prgLoadingValidation,
      @NonNull TonicSMSValidationEditText registrationSmsToken,
      @NonNull TextView registrationSmsTokenError, @NonNull ConstraintLayout signUpScrollView,
      @NonNull TextView smsCodeTitle, @NonNull TextView smsWrongNumber,
      @NonNull Space space1ValidationScreen, @NonNull Space space2ValidationScreen,
      @NonNull Space space3ValidationScreen, @NonNull TextView tvSmsCodeInfoLabel,
      @NonNull TextView txvReceiveCodeByCall, @NonNull TextView txvReceiveCodeBySms,
      @NonNull TextView txvResendOptionsLabel, @NonNull TextView txvResendOptionsTimerLabel) {
    this.rootView = rootView;
    this.frameValidation = frameValidation;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgValidationOk = imgValidationOk;
    this.phoneNumberDescription = phoneNumberDescription;
    this.prgLoadingValidation = prgLoadingValidation;
    this.registrationSmsToken = registrationSmsToken;
    this.registrationSmsTokenError = registrationSmsTokenError;
    this.signUpScrollView = signUpScrollView;
    this.smsCodeTitle = smsCodeTitle;
    this.smsWrongNumber = smsWrongNumber;
    this.space1ValidationScreen = space1ValidationScreen;
    this.space2ValidationScreen = space2ValidationScreen;
    this.space3ValidationScreen = space3ValidationScreen;
    this.tvSmsCodeInfoLabel = tvSmsCodeInfoLabel;
    this.txvReceiveCodeByCall = txvReceiveCodeByCall;
    this.txvReceiveCodeBySms = txvReceiveCodeBySms;
    this.txvResendOptionsLabel = txvResendOptionsLabel;
    this.txvResendOptionsTimerLabel = txvResendOptionsTimerLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationValidateNrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not resolve the root's layout params from the XML
    // against any container; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationValidateNrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would search and cast the wrong
    // view. The parent is still supplied so that the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_registration_validate_nr, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException. The
    // view is added before bind runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationValidateNrBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. Code
    // after the block runs only through a break, because the block ends in a return.
    missingId: {
      id = R.id.frame_validation;
      // findChildViewById returns null when no matching view exists. A view of the wrong class
      // instead throws ClassCastException at this assignment and never reaches the break.
      FrameLayout frameValidation = ViewBindings.findChildViewById(rootView, id);
      if (frameValidation == null) {
        break missingId;
      }

      // For example, if frame_validation exists but guideline1 does not, id becomes
      // R.id.guideline1, the lookup returns null, and the break carries that id to the exception;
      // later views are never searched.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_validation_ok;
      ImageView imgValidationOk = ViewBindings.findChildViewById(rootView, id);
      if (imgValidationOk == null) {
        break missingId;
      }

      id = R.id.phone_number_description;
      TextView phoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.prg_loading_validation;
      ProgressBar prgLoadingValidation = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingValidation == null) {
        break missingId;
      }

      id = R.id.registration_sms_token;
      TonicSMSValidationEditText registrationSmsToken = ViewBindings.findChildViewById(rootView, id);
      if (registrationSmsToken == null) {
        break missingId;
      }

      id = R.id.registration_sms_token_error;
      TextView registrationSmsTokenError = ViewBindings.findChildViewById(rootView, id);
      if (registrationSmsTokenError == null) {
        break missingId;
      }

      id = R.id.sign_up_scroll_view;
      ConstraintLayout signUpScrollView = ViewBindings.findChildViewById(rootView, id);
      if (signUpScrollView == null) {
        break missingId;
      }

      id = R.id.sms_code_title;
      TextView smsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTitle == null) {
        break missingId;
      }

      id = R.id.sms_wrong_number;
      TextView smsWrongNumber = ViewBindings.findChildViewById(rootView, id);
      if (smsWrongNumber == null) {
        break missingId;
      }

      id = R.id.space1_validation_screen;
      Space space1ValidationScreen = ViewBindings.findChildViewById(rootView, id);
      if (space1ValidationScreen == null) {
        break missingId;
      }

      id = R.id.space2_validation_screen;
      Space space2ValidationScreen = ViewBindings.findChildViewById(rootView, id);
      if (space2ValidationScreen == null) {
        break missingId;
      }

      id = R.id.space3_validation_screen;
      Space space3ValidationScreen = ViewBindings.findChildViewById(rootView, id);
      if (space3ValidationScreen == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_info_label;
      TextView tvSmsCodeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeInfoLabel == null) {
        break missingId;
      }

      id = R.id.txv_receive_code_by_call;
      TextView txvReceiveCodeByCall = ViewBindings.findChildViewById(rootView, id);
      if (txvReceiveCodeByCall == null) {
        break missingId;
      }

      id = R.id.txv_receive_code_by_sms;
      TextView txvReceiveCodeBySms = ViewBindings.findChildViewById(rootView, id);
      if (txvReceiveCodeBySms == null) {
        break missingId;
      }

      id = R.id.txv_resend_options_label;
      TextView txvResendOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvResendOptionsLabel == null) {
        break missingId;
      }

      id = R.id.txv_resend_options_timer_label;
      TextView txvResendOptionsTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvResendOptionsTimerLabel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when all children
      // were found.
      return new FragmentRegistrationValidateNrBinding((FrameLayout) rootView, frameValidation,
          guideline1, guideline2, imgValidationOk, phoneNumberDescription, prgLoadingValidation,
          registrationSmsToken, registrationSmsTokenError, signUpScrollView, smsCodeTitle,
          smsWrongNumber, space1ValidationScreen, space2ValidationScreen, space3ValidationScreen,
          tvSmsCodeInfoLabel, txvReceiveCodeByCall, txvReceiveCodeBySms, txvResendOptionsLabel,
          txvResendOptionsTimerLabel);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
