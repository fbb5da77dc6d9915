/*
 * Binds the fragment_telemed_call_ended layout. bind looks up eight required children: an image,
 * two buttons, two guidelines, a space and two text views. It stores them with the
 * ConstraintLayout root through the private constructor. inflate only creates the tree and calls
 * bind, so a missing or wrongly typed view fails at creation rather than when a field is used.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentTelemedCallEndedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatButton btnCallEndedBackHome;

  @NonNull
  public final AppCompatButton btnCallEndedStartNewCall;

  /**
   * R.id.guideline1 is a single app-wide id, also used by the registration binding. The lookup is
   * made under this binding's root, so the match comes from this view tree.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Space space1TelemedCallEnded;

  @NonNull
  public final AppCompatTextView txvTelemedCallEndedLabel1;

  @NonNull
  public final AppCompatTextView txvTelemedCallEndedMessage;

  private FragmentTelemedCallEndedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatButton btnCallEndedBackHome,
      @NonNull AppCompatButton btnCallEndedStartNewCall, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Space space1TelemedCallEnded,
      @NonNull AppCompatTextView txvTelemedCallEndedLabel1,
      @NonNull AppCompatTextView txvTelemedCallEndedMessage) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnCallEndedBackHome = btnCallEndedBackHome;
    this.btnCallEndedStartNewCall = btnCallEndedStartNewCall;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.space1TelemedCallEnded = space1TelemedCallEnded;
    this.txvTelemedCallEndedLabel1 = txvTelemedCallEndedLabel1;
    this.txvTelemedCallEndedMessage = txvTelemedCallEndedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelemedCallEndedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelemedCallEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally so that the returned view is the layout root, not the
    // parent, before bind searches it; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_telemed_call_ended, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // Attaching happens before bind, so a failing bind leaves the view added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelemedCallEndedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block through a break is the only way to reach the throw, and id then holds the
    // first lookup that returned null.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_call_ended_back_home;
      AppCompatButton btnCallEndedBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnCallEndedBackHome == null) {
        break missingId;
      }

      id = R.id.btn_call_ended_start_new_call;
      AppCompatButton btnCallEndedStartNewCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCallEndedStartNewCall == null) {
        break missingId;
      }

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

      // For example, if every earlier view is present but space_1_telemed_call_ended is missing,
      // id is set to that id, the lookup returns null, and the two text views are never searched.
      id = R.id.space_1_telemed_call_ended;
      Space space1TelemedCallEnded = ViewBindings.findChildViewById(rootView, id);
      if (space1TelemedCallEnded == null) {
        break missingId;
      }

      id = R.id.txv_telemed_call_ended_label_1;
      AppCompatTextView txvTelemedCallEndedLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedCallEndedLabel1 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_call_ended_message;
      AppCompatTextView txvTelemedCallEndedMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedCallEndedMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentTelemedCallEndedBinding((ConstraintLayout) rootView, appCompatImageView,
          btnCallEndedBackHome, btnCallEndedStartNewCall, guideline1, guideline2,
          space1TelemedCallEnded, txvTelemedCallEndedLabel1, txvTelemedCallEndedMessage);
    }
    // getResourceName turns the failing id into its full name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
