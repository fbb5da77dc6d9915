/*
 * Binds the onboarding_slide_layout4 resource to a typed holder exposing its root ConstraintLayout
 * and eight child views. Callers either go through one of the inflate overloads, which build the
 * tree and delegate to bind, or call bind directly on a tree they already have. bind resolves each
 * child by id in a set order and constructs the holder only when all are found. Any absent child
 * ends binding with an exception naming that id.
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

public final class OnboardingSlideLayout4Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewSlide4;

  @NonNull
  public final Space space1Slide4;

  @NonNull
  public final Space space2Slide4;

  @NonNull
  public final Space space3Slide4;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView txvSlide4Title;

  private OnboardingSlideLayout4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imageViewSlide4, @NonNull Space space1Slide4,
      @NonNull Space space2Slide4, @NonNull Space space3Slide4,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView txvSlide4Title) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageViewSlide4 = imageViewSlide4;
    this.space1Slide4 = space1Slide4;
    this.space2Slide4 = space2Slide4;
    this.space3Slide4 = space3Slide4;
    this.textView10 = textView10;
    this.txvSlide4Title = txvSlide4Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root carries
   * no container-specific layout params.
   */
  @NonNull
  public static OnboardingSlideLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSlideLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with true would return parent rather than the
    // new root. The optional addView below keeps bind working on the inflated layout.
    View root = inflater.inflate(R.layout.onboarding_slide_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches among rootView's children, so each required id must be
   * on a descendant of rootView.
   */
  @NonNull
  public static OnboardingSlideLayout4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block past the return. For example, if the first seven
    // views resolve but txv_slide_4_title does not, id is R.id.txv_slide_4_title at the throw.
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

      id = R.id.imageView_slide_4;
      ImageView imageViewSlide4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSlide4 == null) {
        break missingId;
      }

      id = R.id.space1_slide_4;
      Space space1Slide4 = ViewBindings.findChildViewById(rootView, id);
      if (space1Slide4 == null) {
        break missingId;
      }

      id = R.id.space2_slide_4;
      Space space2Slide4 = ViewBindings.findChildViewById(rootView, id);
      if (space2Slide4 == null) {
        break missingId;
      }

      id = R.id.space3_slide_4;
      Space space3Slide4 = ViewBindings.findChildViewById(rootView, id);
      if (space3Slide4 == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.txv_slide_4_title;
      AppCompatTextView txvSlide4Title = ViewBindings.findChildViewById(rootView, id);
      if (txvSlide4Title == null) {
        break missingId;
      }

      return new OnboardingSlideLayout4Binding((ConstraintLayout) rootView, guideline1, guideline2,
          imageViewSlide4, space1Slide4, space2Slide4, space3Slide4, textView10, txvSlide4Title);
    }
    // Turns the integer id into its full resource name so the exception message identifies which
    // view in the layout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
