/*
 * Binds the PIN pad layout under a FrameLayout root: ten digit buttons, a backspace button, a
 * forgot-PIN button, four indicator images, a text and a change-PIN container. Both inflate
 * overloads inflate R.layout.fragment_pin_pad and hand the root to bind. bind makes eighteen child
 * lookups and fills the nineteenth field, mainLoginPinPadLayout, from the root itself. The private
 * constructor runs only after every lookup succeeds, so a binding never holds a null view. All
 * fields are final, so each binding stays fixed to the view tree it was made from.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentPinPadBinding implements ViewBinding {
  /**
   * Same object as mainLoginPinPadLayout; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * buttonDigit0 through buttonDigit9 are ten separate fields, each found under its own id; no
   * field is derived from another.
   */
  @NonNull
  public final Button buttonDigit0;

  @NonNull
  public final Button buttonDigit1;

  @NonNull
  public final Button buttonDigit2;

  @NonNull
  public final Button buttonDigit3;

  @NonNull
  public final Button buttonDigit4;

  @NonNull
  public final Button buttonDigit5;

  @NonNull
  public final Button buttonDigit6;

  @NonNull
  public final Button buttonDigit7;

  @NonNull
  public final Button buttonDigit8;

  @NonNull
  public final Button buttonDigit9;

  /**
   * Backspace and forgot-PIN are plain Button fields like the digits, and the binding attaches no
   * behaviour to any of them.
   */
  @NonNull
  public final Button buttonDigitBackspace;

  @NonNull
  public final Button buttonForgotPin;

  @NonNull
  public final LinearLayout changePinLayout;

  /**
   * Never searched for: bind assigns the root view here, so the layout's root must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout mainLoginPinPadLayout;

  /**
   * pinCircle1 through pinCircle4 come from the ids pin_circle_1 through pin_circle_4; the field
   * names drop the underscores, but the ids keep them.
   */
  @NonNull
  public final ImageView pinCircle1;

  @NonNull
  public final ImageView pinCircle2;

  @NonNull
  public final ImageView pinCircle3;

  @NonNull
  public final ImageView pinCircle4;

  @NonNull
  public final TextView pinText;

  /**
   * Receives only views that bind has already found and type-checked. Because the constructor is
   * private, no binding can be built from outside with a null view.
   */
  private FragmentPinPadBinding(@NonNull FrameLayout rootView, @NonNull Button buttonDigit0,
      @NonNull Button buttonDigit1, @NonNull Button buttonDigit2, @NonNull Button buttonDigit3,
      @NonNull Button buttonDigit4, @NonNull Button buttonDigit5, @NonNull Button buttonDigit6,
      @NonNull Button buttonDigit7, @NonNull Button buttonDigit8, @NonNull Button buttonDigit9,
      @NonNull Button buttonDigitBackspace, @NonNull Button buttonForgotPin,
      @NonNull LinearLayout changePinLayout, @NonNull FrameLayout mainLoginPinPadLayout,
      @NonNull ImageView pinCircle1, @NonNull ImageView pinCircle2, @NonNull ImageView pinCircle3,
      @NonNull ImageView pinCircle4, @NonNull TextView pinText) {
    this.rootView = rootView;
    this.buttonDigit0 = buttonDigit0;
    this.buttonDigit1 = buttonDigit1;
    this.buttonDigit2 = buttonDigit2;
    this.buttonDigit3 = buttonDigit3;
    this.buttonDigit4 = buttonDigit4;
    this.buttonDigit5 = buttonDigit5;
    this.buttonDigit6 = buttonDigit6;
    this.buttonDigit7 = buttonDigit7;
    this.buttonDigit8 = buttonDigit8;
    this.buttonDigit9 = buttonDigit9;
    this.buttonDigitBackspace = buttonDigitBackspace;
    this.buttonForgotPin = buttonForgotPin;
    this.changePinLayout = changePinLayout;
    this.mainLoginPinPadLayout = mainLoginPinPadLayout;
    this.pinCircle1 = pinCircle1;
    this.pinCircle2 = pinCircle2;
    this.pinCircle3 = pinCircle3;
    this.pinCircle4 = pinCircle4;
    this.pinText = pinText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root that bind casts, not the
    // parent. Attaching is done afterwards by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinPadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups follow field-name order from buttonDigit0 to pinText, and id is set before each
    // search. The first null breaks out of the block, so only one missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.buttonDigit0;
      Button buttonDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit0 == null) {
        break missingId;
      }

      id = R.id.buttonDigit1;
      Button buttonDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit1 == null) {
        break missingId;
      }

      id = R.id.buttonDigit2;
      Button buttonDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit2 == null) {
        break missingId;
      }

      id = R.id.buttonDigit3;
      Button buttonDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit3 == null) {
        break missingId;
      }

      id = R.id.buttonDigit4;
      Button buttonDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit4 == null) {
        break missingId;
      }

      id = R.id.buttonDigit5;
      Button buttonDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit5 == null) {
        break missingId;
      }

      id = R.id.buttonDigit6;
      Button buttonDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit6 == null) {
        break missingId;
      }

      id = R.id.buttonDigit7;
      Button buttonDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit7 == null) {
        break missingId;
      }

      id = R.id.buttonDigit8;
      Button buttonDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit8 == null) {
        break missingId;
      }

      id = R.id.buttonDigit9;
      Button buttonDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigit9 == null) {
        break missingId;
      }

      id = R.id.buttonDigitBackspace;
      Button buttonDigitBackspace = ViewBindings.findChildViewById(rootView, id);
      if (buttonDigitBackspace == null) {
        break missingId;
      }

      id = R.id.buttonForgotPin;
      Button buttonForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPin == null) {
        break missingId;
      }

      id = R.id.changePinLayout;
      LinearLayout changePinLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePinLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched, because findChildViewById looks only below rootView.
      // A root of any other type throws ClassCastException here.
      FrameLayout mainLoginPinPadLayout = (FrameLayout) rootView;

      id = R.id.pin_circle_1;
      ImageView pinCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (pinCircle1 == null) {
        break missingId;
      }

      id = R.id.pin_circle_2;
      ImageView pinCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (pinCircle2 == null) {
        break missingId;
      }

      id = R.id.pin_circle_3;
      ImageView pinCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (pinCircle3 == null) {
        break missingId;
      }

      id = R.id.pin_circle_4;
      ImageView pinCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (pinCircle4 == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The root is cast again for the
      // rootView field, so rootView and mainLoginPinPadLayout are the same view.
      return new FragmentPinPadBinding((FrameLayout) rootView, buttonDigit0, buttonDigit1,
          buttonDigit2, buttonDigit3, buttonDigit4, buttonDigit5, buttonDigit6, buttonDigit7,
          buttonDigit8, buttonDigit9, buttonDigitBackspace, buttonForgotPin, changePinLayout,
          mainLoginPinPadLayout, pinCircle1, pinCircle2, pinCircle3, pinCircle4, pinText);
    }
    // Example: a layout lacking pinText passes the seventeen earlier lookups and breaks with id
    // equal to R.id.pinText. getResourceName then yields a package:id/pinText string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
