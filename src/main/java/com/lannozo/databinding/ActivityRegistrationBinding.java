/*
 * Binds the registration layout, whose root is a LinearLayout, to nine typed child views: an
 * ImageView, two layout containers, a Button with a ProgressBar and a TextView, a ScrollView,
 * another TextView and a FrameLayout. Callers either inflate the layout or wrap an existing root
 * with bind. bind looks up the children in a fixed order and constructs the binding only when all
 * of them are present, so every public field is non-null.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout frameRegistrationFormLayout;

  @NonNull
  public final RelativeLayout mainRegistrationLayout;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final ProgressBar nextStepProgress;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final ScrollView registrationMainView;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final FrameLayout viewContainerRegButton;

  /**
   * The constructor is private, so instances come only from bind after every view has been
   * checked. The fields are final and keep the same views for the binding's whole lifetime.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout frameRegistrationFormLayout,
      @NonNull RelativeLayout mainRegistrationLayout, @NonNull Button nextStep,
      @NonNull ProgressBar nextStepProgress, @NonNull TextView nextStepText,
      @NonNull ScrollView registrationMainView, @NonNull TextView termsOfUse,
      @NonNull FrameLayout viewContainerRegButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.frameRegistrationFormLayout = frameRegistrationFormLayout;
    this.mainRegistrationLayout = mainRegistrationLayout;
    this.nextStep = nextStep;
    this.nextStepProgress = nextStepProgress;
    this.nextStepText = nextStepText;
    this.registrationMainView = registrationMainView;
    this.termsOfUse = termsOfUse;
    this.viewContainerRegButton = viewContainerRegButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root is returned unattached, and the caller is
    // responsible for adding it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself. If it attached, the
    // returned view would be the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a lookup yields null and breaks out, that
    // exact id goes into the error. For example, a layout that lacks next_step fails with that
    // name even if later views are also missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.frameRegistrationFormLayout;
      LinearLayout frameRegistrationFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameRegistrationFormLayout == null) {
        break missingId;
      }

      id = R.id.main_registration_layout;
      RelativeLayout mainRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.next_step;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.next_step_progress;
      ProgressBar nextStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextStepProgress == null) {
        break missingId;
      }

      id = R.id.next_step_text;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.registration_main_view;
      ScrollView registrationMainView = ViewBindings.findChildViewById(rootView, id);
      if (registrationMainView == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.view_container_reg_button;
      FrameLayout viewContainerRegButton = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerRegButton == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes bind was given this layout's root; a view of another type
      // throws a ClassCastException.
      return new ActivityRegistrationBinding((LinearLayout) rootView, backButton,
          frameRegistrationFormLayout, mainRegistrationLayout, nextStep, nextStepProgress,
          nextStepText, registrationMainView, termsOfUse, viewContainerRegButton);
    }
    // This line is reached only through a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
