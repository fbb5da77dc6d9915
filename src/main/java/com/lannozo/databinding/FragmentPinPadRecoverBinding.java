/*
 * Binds the PIN recovery layout, a LinearLayout root holding a new-PIN button, an email input with
 * its error text, a license row with its error text, and a heading text. Both inflate overloads
 * build the tree from R.layout.fragment_pin_pad_recover. bind resolves eight children by id and
 * stops at the first one that is absent. Only a fully resolved set reaches the private
 * constructor, so every field is non-null and final.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentPinPadRecoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNewPin;

  /**
   * The ids changePinLayout and pinText also appear in the PIN pad layout. Each binding searches
   * only below its own root, so the two never pick up each other's views.
   */
  @NonNull
  public final LinearLayout changePinLayout;

  @NonNull
  public final TextView emailErrorView;

  @NonNull
  public final AppCompatEditText emailView;

  @NonNull
  public final TextView licenseErrorView;

  @NonNull
  public final LinearLayout licenseLayout;

  @NonNull
  public final AppCompatTextView licenseViewPinpad;

  @NonNull
  public final TextView pinText;

  private FragmentPinPadRecoverBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNewPin, @NonNull LinearLayout changePinLayout,
      @NonNull TextView emailErrorView, @NonNull AppCompatEditText emailView,
      @NonNull TextView licenseErrorView, @NonNull LinearLayout licenseLayout,
      @NonNull AppCompatTextView licenseViewPinpad, @NonNull TextView pinText) {
    this.rootView = rootView;
    this.buttonNewPin = buttonNewPin;
    this.changePinLayout = changePinLayout;
    this.emailErrorView = emailErrorView;
    this.emailView = emailView;
    this.licenseErrorView = licenseErrorView;
    this.licenseLayout = licenseLayout;
    this.licenseViewPinpad = licenseViewPinpad;
    this.pinText = pinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinPadRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinPadRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root that bind casts, not the parent. Attaching
    // is left to addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_pad_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinPadRecoverBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order is buttonNewPin, changePinLayout, email_error_view, email_view,
    // license_error_view, license_layout, license_view_pinpad, pinText. The search stops at the
    // first null, and later ids are not checked.
    missingId: {
      id = R.id.buttonNewPin;
      Button buttonNewPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewPin == null) {
        break missingId;
      }

      id = R.id.changePinLayout;
      LinearLayout changePinLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePinLayout == null) {
        break missingId;
      }

      id = R.id.email_error_view;
      TextView emailErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorView == null) {
        break missingId;
      }

      id = R.id.email_view;
      // The found view is cast to AppCompatEditText, so a plain view with this id throws
      // ClassCastException here instead of reaching the missing-view error.
      AppCompatEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.license_error_view;
      TextView licenseErrorView = ViewBindings.findChildViewById(rootView, id);
      if (licenseErrorView == null) {
        break missingId;
      }

      id = R.id.license_layout;
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.license_view_pinpad;
      AppCompatTextView licenseViewPinpad = ViewBindings.findChildViewById(rootView, id);
      if (licenseViewPinpad == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentPinPadRecoverBinding((LinearLayout) rootView, buttonNewPin,
          changePinLayout, emailErrorView, emailView, licenseErrorView, licenseLayout,
          licenseViewPinpad, pinText);
    }
    // Example: if license_view_pinpad is absent, the six lookups before it pass and id is
    // R.id.license_view_pinpad at the break. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
