/*
 * Binds view_input_phone_code, a LinearLayout holding a phone-code container, a phone-number edit
 * field, a country flag image, and three texts for code, label and error. inflate builds the tree
 * and calls bind. bind finds the six children by id in a fixed order and either builds the binding
 * or throws, naming the first id not found. All fields are final and set once, so callers reach
 * the same view objects for the binding's whole life.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ViewInputPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPhoneCodeContainer;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  @NonNull
  public final AppCompatImageView imvCountryFlag;

  @NonNull
  public final AppCompatTextView txvErrorPhoneCode;

  @NonNull
  public final AppCompatTextView txvPhoneCode;

  @NonNull
  public final AppCompatTextView txvPhoneNumberLabel;

  /**
   * Private, so the only path to an instance is bind, after all six lookups have succeeded.
   */
  private ViewInputPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlPhoneCodeContainer,
      @NonNull AppCompatEditText edtPhoneNumber,
      @NonNull AppCompatImageView imvCountryFlag,
      @NonNull AppCompatTextView txvErrorPhoneCode, @NonNull AppCompatTextView txvPhoneCode,
      @NonNull AppCompatTextView txvPhoneNumberLabel) {
    this.rootView = rootView;
    this.ctlPhoneCodeContainer = ctlPhoneCodeContainer;
    this.edtPhoneNumber = edtPhoneNumber;
    this.imvCountryFlag = imvCountryFlag;
    this.txvErrorPhoneCode = txvErrorPhoneCode;
    this.txvPhoneCode = txvPhoneCode;
    this.txvPhoneNumberLabel = txvPhoneNumberLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed just for layout params and is never attached here; the explicit add
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so after a break id names the first missing view.
    // Order: container, edit field, flag, error text, code text, label. For example, with only
    // txv_phone_code and txv_phone_number_label missing, the message names txv_phone_code.
    missingId: {
      id = R.id.ctl_phone_code_container;
      ConstraintLayout ctlPhoneCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlPhoneCodeContainer == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      AppCompatEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imv_country_flag;
      AppCompatImageView imvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imvCountryFlag == null) {
        break missingId;
      }

      id = R.id.txv_error_phone_code;
      AppCompatTextView txvErrorPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (txvErrorPhoneCode == null) {
        break missingId;
      }

      id = R.id.txv_phone_code;
      AppCompatTextView txvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (txvPhoneCode == null) {
        break missingId;
      }

      id = R.id.txv_phone_number_label;
      AppCompatTextView txvPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvPhoneNumberLabel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewInputPhoneCodeBinding((LinearLayout) rootView, ctlPhoneCodeContainer,
          edtPhoneNumber, imvCountryFlag, txvErrorPhoneCode, txvPhoneCode, txvPhoneNumberLabel);
    }
    // Converts the failing id to its resource name; the thrown message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
