/*
 * Inflates the second onboarding slide and binds its eight named children, two guidelines, an
 * image, three spaces and two text views, to final fields. The inflate overloads create the slide
 * and pass it to bind. bind resolves the children in field order and throws on the first one
 * missing. It reuses the guideline ids of the first slide, but each lookup searches only under the
 * given root, so two slides bound at once keep separate guideline references. getRoot exposes the
 * ConstraintLayout that positions everything against those guidelines.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class OnboardingSlideLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewSlide2;

  @NonNull
  public final Space space1Slide2;

  @NonNull
  public final Space space2Slide2;

  @NonNull
  public final Space space3Slide2;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView txvSlide2Title;

  private OnboardingSlideLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imageViewSlide2, @NonNull Space space1Slide2, @NonNull Space space2Slide2,
      @NonNull Space space3Slide2, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView txvSlide2Title) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageViewSlide2 = imageViewSlide2;
    this.space1Slide2 = space1Slide2;
    this.space2Slide2 = space2Slide2;
    this.space3Slide2 = space3Slide2;
    this.textView8 = textView8;
    this.txvSlide2Title = txvSlide2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlideLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the slide is built detached and its root layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSlideLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is explicit below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_slide_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideLayout2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Lookups run guideline1, guideline2, image, the three spaces, then the two texts; whichever
    // fails first is the one named in the exception.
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

      // The image is checked right after the guidelines, so a slide missing both the image and a
      // space reports R.id.imageView_slide_2.
      id = R.id.imageView_slide_2;
      ImageView imageViewSlide2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSlide2 == null) {
        break missingId;
      }

      id = R.id.space1_slide_2;
      Space space1Slide2 = ViewBindings.findChildViewById(rootView, id);
      if (space1Slide2 == null) {
        break missingId;
      }

      id = R.id.space2_slide_2;
      Space space2Slide2 = ViewBindings.findChildViewById(rootView, id);
      if (space2Slide2 == null) {
        break missingId;
      }

      // If the first two spaces exist but this one does not, id is left at R.id.space3_slide_2 and
      // the two text views are never looked up.
      id = R.id.space3_slide_2;
      Space space3Slide2 = ViewBindings.findChildViewById(rootView, id);
      if (space3Slide2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txv_slide_2_title;
      AppCompatTextView txvSlide2Title = ViewBindings.findChildViewById(rootView, id);
      if (txvSlide2Title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new OnboardingSlideLayout2Binding((ConstraintLayout) rootView, guideline1, guideline2,
          imageViewSlide2, space1Slide2, space2Slide2, space3Slide2, textView8, txvSlide2Title);
    }
    // The resource name is resolved only on this failure path, from whichever id the break left
    // behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
