/*
 * Wraps the onboarding_slide_layout3 resource in an object holding its root ConstraintLayout and
 * eight child views as final public fields. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks each child up by id in a fixed order and only then calls the
 * private constructor. Binding either yields a fully populated instance or throws on the first
 * absent child, so no field is ever null.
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

/**
 * Only bind creates instances, since the constructor is private, and every field is assigned once
 * there.
 */
public final class OnboardingSlideLayout3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewSlide3;

  @NonNull
  public final Space space1Slide3;

  @NonNull
  public final Space space2Slide3;

  @NonNull
  public final Space space3Slide3;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView txvSlide3Title;

  private OnboardingSlideLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imageViewSlide3, @NonNull Space space1Slide3,
      @NonNull Space space2Slide3, @NonNull Space space3Slide3,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView txvSlide3Title) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageViewSlide3 = imageViewSlide3;
    this.space1Slide3 = space1Slide3;
    this.space2Slide3 = space2Slide3;
    this.space3Slide3 = space3Slide3;
    this.textView9 = textView9;
    this.txvSlide3Title = txvSlide3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlideLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static OnboardingSlideLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. Passing true here
    // would make inflate return parent instead of the new root, so attaching is done separately
    // below and bind always receives the inflated layout.
    View root = inflater.inflate(R.layout.onboarding_slide_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideLayout3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block before the return, with id still holding the lookup that
    // failed. For example, if both guidelines resolve but imageView_slide_3 does not, id is
    // R.id.imageView_slide_3 when control reaches the throw.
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

      id = R.id.imageView_slide_3;
      ImageView imageViewSlide3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSlide3 == null) {
        break missingId;
      }

      id = R.id.space1_slide_3;
      Space space1Slide3 = ViewBindings.findChildViewById(rootView, id);
      if (space1Slide3 == null) {
        break missingId;
      }

      id = R.id.space2_slide_3;
      Space space2Slide3 = ViewBindings.findChildViewById(rootView, id);
      if (space2Slide3 == null) {
        break missingId;
      }

      id = R.id.space3_slide_3;
      Space space3Slide3 = ViewBindings.findChildViewById(rootView, id);
      if (space3Slide3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txv_slide_3_title;
      AppCompatTextView txvSlide3Title = ViewBindings.findChildViewById(rootView, id);
      if (txvSlide3Title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new OnboardingSlideLayout3Binding((ConstraintLayout) rootView, guideline1, guideline2,
          imageViewSlide3, space1Slide3, space2Slide3, space3Slide3, textView9, txvSlide3Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even if later ones are also missing. getResourceName
    // supplies the package:type/entry form, so the message names the id instead of a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
