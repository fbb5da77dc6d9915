/*
 * Binds the fragment_login_validation layout, whose root is a ScrollView. Inside it sit a
 * ConstraintLayout container, the SMS code field, a progress bar, a confirmation image, title and
 * error labels, resend options and spacers. inflate builds the tree and passes its root to bind,
 * which finds each child by ID in a fixed order. bind leaves the labeled block at the first one
 * not found and throws with that ID's resource name. When all are found it casts the root to
 * ScrollView and builds the binding. The fields are final and set only in the constructor.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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

public final class FragmentLoginValidationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TonicSMSValidationEditText edtSmsValidation;

  @NonNull
  public final FrameLayout frameValidation;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgValidationOk;

  /**
   * Unlike the login binding's container, this one is found by ID under the root rather than being
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutLoginContainer;

  @NonNull
  public final ProgressBar prgLoadingValidation;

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
  public final TextView tvLoginValidationTitle;

  @NonNull
  public final TextView tvSmsCodeInfoLabel;

  @NonNull
  public final TextView tvValidationCodeError;

  @NonNull
  public final TextView txvReceiveCodeByCall;

  @NonNull
  public final TextView txvReceiveCodeBySms;

  @NonNull
  public final TextView txvResendOptionsLabel;

  @NonNull
  public final TextView txvResendOptionsTimerLabel;

  private FragmentLoginValidationBinding(@NonNull ScrollView rootView,
      @NonNull TonicSMSValidationEditText edtSmsValidation,
      @NonNull FrameLayout frameValidation, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imgValidationOk,
      @NonNull ConstraintLayout layoutLoginContainer, @NonNull ProgressBar prgLoadingValidation,
      @NonNull TextView smsCodeTitle, @NonNull TextView smsWrongNumber,
      @NonNull Space space1ValidationScreen, @NonNull Space space2ValidationScreen,
      @NonNull Space space3ValidationScreen, @NonNull TextView tvLoginValidationTitle,
      @NonNull TextView tvSmsCodeInfoLabel, @NonNull TextView tvValidationCodeError,
      @NonNull TextView txvReceiveCodeByCall, @NonNull TextView txvReceiveCodeBySms,
      @NonNull TextView txvResendOptionsLabel, @NonNull TextView txvResendOptionsTimerLabel) {
    this.rootView = rootView;
    this.edtSmsValidation = edtSmsValidation;
    this.frameValidation = frameValidation;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgValidationOk = imgValidationOk;
    this.layoutLoginContainer = layoutLoginContainer;
    this.prgLoadingValidation = prgLoadingValidation;
    this.smsCodeTitle = smsCodeTitle;
    this.smsWrongNumber = smsWrongNumber;
    this.space1ValidationScreen = space1ValidationScreen;
    this.space2ValidationScreen = space2ValidationScreen;
    this.space3ValidationScreen = space3ValidationScreen;
    this.tvLoginValidationTitle = tvLoginValidationTitle;
    this.tvSmsCodeInfoLabel = tvSmsCodeInfoLabel;
    this.tvValidationCodeError = tvValidationCodeError;
    this.txvReceiveCodeByCall = txvReceiveCodeByCall;
    this.txvReceiveCodeBySms = txvReceiveCodeBySms;
    this.txvResendOptionsLabel = txvResendOptionsLabel;
    this.txvResendOptionsTimerLabel = txvResendOptionsTimerLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the returned root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root itself, which bind must
    // receive. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_login_validation, parent, false);
    // A true value needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginValidationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it keeps the ID of the first view not found,
    // which the error path then turns into a name.
    int id;
    // Labeled block: any break jumps past the return to the exception below, so no partly filled
    // binding is ever built.
    missingId: {
      // Order matters for the report. For example, if edt_sms_validation is present but both
      // frame_validation and sms_code_title are missing, id holds frame_validation's value at the
      // break and only that view is named.
      id = R.id.edt_sms_validation;
      // findChildViewById searches the descendants of rootView and returns null for an absent ID.
      // The assignment casts the result, so a view of a different class throws ClassCastException
      // instead.
      TonicSMSValidationEditText edtSmsValidation = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsValidation == null) {
        break missingId;
      }

      id = R.id.frame_validation;
      FrameLayout frameValidation = ViewBindings.findChildViewById(rootView, id);
      if (frameValidation == null) {
        break missingId;
      }

      // The same R.id.guideline1 is also bound by the login layout. The search is limited to this
      // rootView, so the two layouts do not clash.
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

      id = R.id.layout_login_container;
      // This container is looked up like any other child. A root that is itself a ConstraintLayout
      // would not satisfy this lookup unless a descendant carries the ID.
      ConstraintLayout layoutLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginContainer == null) {
        break missingId;
      }

      id = R.id.prg_loading_validation;
      ProgressBar prgLoadingValidation = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingValidation == null) {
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

      id = R.id.tv_login_validation_title;
      TextView tvLoginValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginValidationTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_info_label;
      TextView tvSmsCodeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_validation_code_error;
      TextView tvValidationCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationCodeError == null) {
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

      // The ScrollView cast comes after every lookup. A root of another type therefore fails with
      // ClassCastException here even when all the children exist.
      return new FragmentLoginValidationBinding((ScrollView) rootView, edtSmsValidation,
          frameValidation, guideline1, guideline2, imgValidationOk, layoutLoginContainer,
          prgLoadingValidation, smsCodeTitle, smsWrongNumber, space1ValidationScreen,
          space2ValidationScreen, space3ValidationScreen, tvLoginValidationTitle,
          tvSmsCodeInfoLabel, tvValidationCodeError, txvReceiveCodeByCall, txvReceiveCodeBySms,
          txvResendOptionsLabel, txvResendOptionsTimerLabel);
    }
    // The resource name, for example "com.lannozo:id/sms_code_title", is used in the message
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as this NullPointerException, so holders of a binding never
    // see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
