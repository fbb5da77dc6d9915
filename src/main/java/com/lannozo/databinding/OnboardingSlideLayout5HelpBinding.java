/*
 * Binds the onboarding_slide_layout5_help resource, giving typed access to its root
 * ConstraintLayout and nine child views, including the FrameLayout frameBottom. Creation always
 * passes through bind, whether it is reached from the inflate overloads or called on an existing
 * tree. bind looks up each child by id in a fixed order, starting with frame_bottom, and builds
 * the instance only when none is absent. A missing child aborts binding with an exception carrying
 * that id's resource name.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Immutable once built; the private constructor is called only from bind after all nine views were
 * found.
 */
public final class OnboardingSlideLayout5HelpBinding implements ViewBinding {
  /**
   * getRoot returns this field; the cast in bind means the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewSlide5;

  @NonNull
  public final Space space1Slide5;

  @NonNull
  public final Space space2Slide5;

  @NonNull
  public final Space space3Slide5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  private OnboardingSlideLayout5HelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameBottom, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imageViewSlide5,
      @NonNull Space space1Slide5, @NonNull Space space2Slide5, @NonNull Space space3Slide5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7) {
    this.rootView = rootView;
    this.frameBottom = frameBottom;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageViewSlide5 = imageViewSlide5;
    this.space1Slide5 = space1Slide5;
    this.space2Slide5 = space2Slide5;
    this.space3Slide5 = space3Slide5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlideLayout5HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, and the root is added to it only after
   * inflation.
   */
  @NonNull
  public static OnboardingSlideLayout5HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so inflate returns the
    // inflated root and not parent. bind is applied to that root in both cases.
    View root = inflater.inflate(R.layout.onboarding_slide_layout5_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches below rootView, so the
   * required ids must sit on its descendants.
   */
  @NonNull
  public static OnboardingSlideLayout5HelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return with id left on the failed lookup. If frame_bottom is absent, id is
    // R.id.frame_bottom and none of the other eight views is searched.
    missingId: {
      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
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

      id = R.id.imageView_slide_5;
      ImageView imageViewSlide5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSlide5 == null) {
        break missingId;
      }

      id = R.id.space1_slide_5;
      Space space1Slide5 = ViewBindings.findChildViewById(rootView, id);
      if (space1Slide5 == null) {
        break missingId;
      }

      id = R.id.space2_slide_5;
      Space space2Slide5 = ViewBindings.findChildViewById(rootView, id);
      if (space2Slide5 == null) {
        break missingId;
      }

      id = R.id.space3_slide_5;
      Space space3Slide5 = ViewBindings.findChildViewById(rootView, id);
      if (space3Slide5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new OnboardingSlideLayout5HelpBinding((ConstraintLayout) rootView, frameBottom,
          guideline1, guideline2, imageViewSlide5, space1Slide5, space2Slide5, space3Slide5,
          textView6, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry name, so the message shows which required id
    // could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
