/*
 * Connects the onboarding_slide_layout5 resource to a holder with its root ConstraintLayout and
 * eight child views. The inflate overloads create the tree and defer to bind. bind checks the
 * children one by one, in the same order as the fields, and calls the private constructor only
 * after every lookup succeeds. Otherwise it throws with the resource name of the first missing id.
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

public final class OnboardingSlideLayout5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private OnboardingSlideLayout5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imageViewSlide5, @NonNull Space space1Slide5,
      @NonNull Space space2Slide5, @NonNull Space space3Slide5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7) {
    this.rootView = rootView;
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

  /**
   * Delegates with a null parent and attachToParent false; a root made this way is not in any
   * hierarchy until the caller adds it.
   */
  @NonNull
  public static OnboardingSlideLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static OnboardingSlideLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which is what bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.onboarding_slide_layout5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideLayout5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null result breaks out with id still set to that lookup. If, say, only textView7
    // is absent, all seven earlier views are found and the throw reports R.id.textView7.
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

      // Runs only when none of the eight lookups broke out of the block.
      return new OnboardingSlideLayout5Binding((ConstraintLayout) rootView, guideline1, guideline2,
          imageViewSlide5, space1Slide5, space2Slide5, space3Slide5, textView6, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind keeps its @NonNull result; views after the missing
    // one are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
