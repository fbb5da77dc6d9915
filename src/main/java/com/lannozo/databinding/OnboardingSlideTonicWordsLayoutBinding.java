/*
 * Binds the onboarding_slide_tonic_words_layout resource to an object holding its root
 * ConstraintLayout and eight child views as final fields. Either inflate overload builds the tree
 * and forwards it to bind, and bind can also be called directly on a tree that already exists.
 * Each child is found by id in a fixed order. The private constructor runs only after all eight
 * are present, so an instance never has a null field.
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
 * Built only by bind; the fields are public and final, so callers read views directly without
 * further lookups.
 */
public final class OnboardingSlideTonicWordsLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it must be a ConstraintLayout for the cast in
   * bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewSlide7;

  @NonNull
  public final Space space1Slide7;

  @NonNull
  public final Space space2Slide7;

  @NonNull
  public final Space space3Slide5;

  @NonNull
  public final AppCompatTextView textViewTonicWords1;

  @NonNull
  public final AppCompatTextView textViewTonicWords2;

  private OnboardingSlideTonicWordsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imageViewSlide7, @NonNull Space space1Slide7,
      @NonNull Space space2Slide7, @NonNull Space space3Slide5,
      @NonNull AppCompatTextView textViewTonicWords1,
      @NonNull AppCompatTextView textViewTonicWords2) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageViewSlide7 = imageViewSlide7;
    this.space1Slide7 = space1Slide7;
    this.space2Slide7 = space2Slide7;
    this.space3Slide5 = space3Slide5;
    this.textViewTonicWords1 = textViewTonicWords1;
    this.textViewTonicWords2 = textViewTonicWords2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static OnboardingSlideTonicWordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSlideTonicWordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new layout root, which bind needs. When
    // attachToParent is true, parent must be non-null and the root is added to it below, after
    // inflation.
    View root = inflater.inflate(R.layout.onboarding_slide_tonic_words_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideTonicWordsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at that view. For instance, if
    // textView_tonic_words_1 is absent, the six earlier views are found and id is
    // R.id.textView_tonic_words_1 at the throw.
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

      id = R.id.imageView_slide_7;
      ImageView imageViewSlide7 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSlide7 == null) {
        break missingId;
      }

      id = R.id.space1_slide_7;
      Space space1Slide7 = ViewBindings.findChildViewById(rootView, id);
      if (space1Slide7 == null) {
        break missingId;
      }

      id = R.id.space2_slide_7;
      Space space2Slide7 = ViewBindings.findChildViewById(rootView, id);
      if (space2Slide7 == null) {
        break missingId;
      }

      id = R.id.space3_slide_5;
      Space space3Slide5 = ViewBindings.findChildViewById(rootView, id);
      if (space3Slide5 == null) {
        break missingId;
      }

      id = R.id.textView_tonic_words_1;
      AppCompatTextView textViewTonicWords1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTonicWords1 == null) {
        break missingId;
      }

      id = R.id.textView_tonic_words_2;
      AppCompatTextView textViewTonicWords2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTonicWords2 == null) {
        break missingId;
      }

      // Runs only once all eight lookups have succeeded.
      return new OnboardingSlideTonicWordsLayoutBinding((ConstraintLayout) rootView, guideline1,
          guideline2, imageViewSlide7, space1Slide7, space2Slide7, space3Slide5, textViewTonicWords1,
          textViewTonicWords2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; getResourceName converts the id to its
    // package:type/entry form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
