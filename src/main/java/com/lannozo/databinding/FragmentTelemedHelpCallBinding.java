/*
 * Wraps the view tree of the fragment_telemed_help_call layout, whose root is a ScrollView, so
 * callers can reach its children through typed final fields instead of repeated lookups. Both
 * inflate overloads build the tree and hand it to bind. bind can also be called directly on a tree
 * that already exists. It resolves every required child by id in a fixed order and only then calls
 * the private constructor. The resulting object only stores references, and getRoot returns the
 * top view for the caller to attach or show.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentTelemedHelpCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the same root view for both this
   * field and scrollVideoCallHelp, so the two always refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnTelemedHelpCallOk;

  @NonNull
  public final AppCompatCheckBox cbxTelemedHelpCallNotShowAgain;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgBgPurple;

  @NonNull
  public final LinearLayout lnlTelemedHelpCallStepsContainer;

  /**
   * Not a child lookup: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ScrollView scrollVideoCallHelp;

  @NonNull
  public final Space space1TelemedHelpCall;

  @NonNull
  public final Space space4TelemedHelpCall;

  @NonNull
  public final AppCompatTextView txvTelemedHelpCallLabel1;

  @NonNull
  public final AppCompatTextView txvTelemedHelpCallLabel2;

  @NonNull
  public final AppCompatTextView txvTelemedHelpCallLabel3;

  @NonNull
  public final AppCompatTextView txvTelemedHelpCallStepLabel1;

  @NonNull
  public final AppCompatTextView txvTelemedHelpCallStepLabel2;

  @NonNull
  public final AppCompatTextView txvTelemedHelpCallStepLabel3;

  @NonNull
  public final AppCompatTextView txvTelemedHelpCallStepLabel4;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null. The constructor itself only stores what it is given.
   */
  private FragmentTelemedHelpCallBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull AppCompatButton btnTelemedHelpCallOk,
      @NonNull AppCompatCheckBox cbxTelemedHelpCallNotShowAgain, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imgBgPurple,
      @NonNull LinearLayout lnlTelemedHelpCallStepsContainer, @NonNull ScrollView scrollVideoCallHelp,
      @NonNull Space space1TelemedHelpCall, @NonNull Space space4TelemedHelpCall,
      @NonNull AppCompatTextView txvTelemedHelpCallLabel1,
      @NonNull AppCompatTextView txvTelemedHelpCallLabel2,
      @NonNull AppCompatTextView txvTelemedHelpCallLabel3,
      @NonNull AppCompatTextView txvTelemedHelpCallStepLabel1,
      @NonNull AppCompatTextView txvTelemedHelpCallStepLabel2,
      @NonNull AppCompatTextView txvTelemedHelpCallStepLabel3,
      @NonNull AppCompatTextView txvTelemedHelpCallStepLabel4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTelemedHelpCallOk = btnTelemedHelpCallOk;
    this.cbxTelemedHelpCallNotShowAgain = cbxTelemedHelpCallNotShowAgain;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgBgPurple = imgBgPurple;
    this.lnlTelemedHelpCallStepsContainer = lnlTelemedHelpCallStepsContainer;
    this.scrollVideoCallHelp = scrollVideoCallHelp;
    this.space1TelemedHelpCall = space1TelemedHelpCall;
    this.space4TelemedHelpCall = space4TelemedHelpCall;
    this.txvTelemedHelpCallLabel1 = txvTelemedHelpCallLabel1;
    this.txvTelemedHelpCallLabel2 = txvTelemedHelpCallLabel2;
    this.txvTelemedHelpCallLabel3 = txvTelemedHelpCallLabel3;
    this.txvTelemedHelpCallStepLabel1 = txvTelemedHelpCallStepLabel1;
    this.txvTelemedHelpCallStepLabel2 = txvTelemedHelpCallStepLabel2;
    this.txvTelemedHelpCallStepLabel3 = txvTelemedHelpCallStepLabel3;
    this.txvTelemedHelpCallStepLabel4 = txvTelemedHelpCallStepLabel4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * a container and is left detached for the caller to place.
   */
  @NonNull
  public static FragmentTelemedHelpCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelemedHelpCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is given, it only supplies layout
    // params for the root. This makes the inflater return the inflated root rather than the
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.fragment_telemed_help_call, parent, false);
    // A non-null parent is required when this is true, because addView is called on it without a
    // check. Passing null with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelemedHelpCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // absent. For example, if btn_back is found but btn_telemed_help_call_ok is not, the second
    // check breaks with id equal to R.id.btn_telemed_help_call_ok and all later lookups are
    // skipped.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns null when no view under rootView carries the id. The result type
      // is taken from the local variable, so a view with this id but of another class fails with a
      // ClassCastException rather than a null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_telemed_help_call_ok;
      AppCompatButton btnTelemedHelpCallOk = ViewBindings.findChildViewById(rootView, id);
      if (btnTelemedHelpCallOk == null) {
        break missingId;
      }

      id = R.id.cbx_telemed_help_call_not_show_again;
      AppCompatCheckBox cbxTelemedHelpCallNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbxTelemedHelpCallNotShowAgain == null) {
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

      id = R.id.img_bg_purple;
      ImageView imgBgPurple = ViewBindings.findChildViewById(rootView, id);
      if (imgBgPurple == null) {
        break missingId;
      }

      id = R.id.lnl_telemed_help_call_steps_container;
      LinearLayout lnlTelemedHelpCallStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnlTelemedHelpCallStepsContainer == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it gets no lookup and no null check. The cast
      // throws ClassCastException if bind is given a root of another type.
      ScrollView scrollVideoCallHelp = (ScrollView) rootView;

      id = R.id.space_1_telemed_help_call;
      Space space1TelemedHelpCall = ViewBindings.findChildViewById(rootView, id);
      if (space1TelemedHelpCall == null) {
        break missingId;
      }

      id = R.id.space_4_telemed_help_call;
      Space space4TelemedHelpCall = ViewBindings.findChildViewById(rootView, id);
      if (space4TelemedHelpCall == null) {
        break missingId;
      }

      id = R.id.txv_telemed_help_call_label_1;
      AppCompatTextView txvTelemedHelpCallLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedHelpCallLabel1 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_help_call_label_2;
      AppCompatTextView txvTelemedHelpCallLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedHelpCallLabel2 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_help_call_label_3;
      AppCompatTextView txvTelemedHelpCallLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedHelpCallLabel3 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_help_call_step_label_1;
      AppCompatTextView txvTelemedHelpCallStepLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedHelpCallStepLabel1 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_help_call_step_label_2;
      AppCompatTextView txvTelemedHelpCallStepLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedHelpCallStepLabel2 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_help_call_step_label_3;
      AppCompatTextView txvTelemedHelpCallStepLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedHelpCallStepLabel3 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_help_call_step_label_4;
      AppCompatTextView txvTelemedHelpCallStepLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedHelpCallStepLabel4 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the private
      // rootView field and is the same object passed as scrollVideoCallHelp.
      return new FragmentTelemedHelpCallBinding((ScrollView) rootView, btnBack, btnTelemedHelpCallOk,
          cbxTelemedHelpCallNotShowAgain, guideline1, guideline2, imgBgPurple,
          lnlTelemedHelpCallStepsContainer, scrollVideoCallHelp, space1TelemedHelpCall,
          space4TelemedHelpCall, txvTelemedHelpCallLabel1, txvTelemedHelpCallLabel2,
          txvTelemedHelpCallLabel3, txvTelemedHelpCallStepLabel1, txvTelemedHelpCallStepLabel2,
          txvTelemedHelpCallStepLabel3, txvTelemedHelpCallStepLabel4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // package:id/entry form, for the message. It throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
