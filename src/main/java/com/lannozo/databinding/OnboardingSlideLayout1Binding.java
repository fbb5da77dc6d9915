/*
 * Inflates the first onboarding slide and binds its seven named children, two guidelines, three
 * spaces and two text views, to final fields. Both inflate overloads build the slide, attach it
 * only on request, and hand it to bind. bind looks up the children in field order and throws
 * naming the first absent one. The constructor is private and only bind calls it, after all seven
 * lookups succeed. getRoot returns the ConstraintLayout, whose guidelines and spaces shape the
 * layout even though they draw nothing.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class OnboardingSlideLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Space space1Slide1;

  @NonNull
  public final Space space2Slide1;

  @NonNull
  public final Space space3Slide1;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView txvSlide1Title;

  private OnboardingSlideLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Space space1Slide1,
      @NonNull Space space2Slide1, @NonNull Space space3Slide1,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView txvSlide1Title) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.space1Slide1 = space1Slide1;
    this.space2Slide1 = space2Slide1;
    this.space3Slide1 = space3Slide1;
    this.textView3 = textView3;
    this.txvSlide1Title = txvSlide1Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlideLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the slide detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSlideLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is done below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.onboarding_slide_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Guidelines and spaces are checked first, so a layout missing both a guideline and a text
    // view reports R.id.guideline1; if only txvSlide1Title is absent, six lookups succeed before
    // id ends at R.id.txv_slide_1_title.
    missingId: {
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

      // The spaces are required like any other child; a missing one throws even though it renders
      // nothing.
      id = R.id.space1_slide_1;
      Space space1Slide1 = ViewBindings.findChildViewById(rootView, id);
      if (space1Slide1 == null) {
        break missingId;
      }

      id = R.id.space2_slide_1;
      Space space2Slide1 = ViewBindings.findChildViewById(rootView, id);
      if (space2Slide1 == null) {
        break missingId;
      }

      id = R.id.space3_slide_1;
      Space space3Slide1 = ViewBindings.findChildViewById(rootView, id);
      if (space3Slide1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txv_slide_1_title;
      AppCompatTextView txvSlide1Title = ViewBindings.findChildViewById(rootView, id);
      if (txvSlide1Title == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
      return new OnboardingSlideLayout1Binding((ConstraintLayout) rootView, guideline1, guideline2,
          space1Slide1, space2Slide1, space3Slide1, textView3, txvSlide1Title);
    }
    // Only one missing view is reported per call, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
