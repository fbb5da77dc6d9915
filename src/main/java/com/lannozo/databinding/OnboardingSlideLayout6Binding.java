/*
 * Wraps the onboarding_slide_layout6 resource in a holder exposing its root ConstraintLayout and
 * seven child views: two guidelines, three spaces and two text views, with no image view. The
 * inflate overloads produce the tree and pass it to bind. bind resolves the children in a fixed
 * order and constructs the holder only if each is present. The first missing one ends binding with
 * an exception that names its id.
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

public final class OnboardingSlideLayout6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Space space1Slide6;

  @NonNull
  public final Space space2Slide6;

  @NonNull
  public final Space space3Slide6;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Takes the root plus seven views already null-checked by bind; nothing here can fail.
   */
  private OnboardingSlideLayout6Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Space space1Slide6,
      @NonNull Space space2Slide6, @NonNull Space space3Slide6, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.space1Slide6 = space1Slide6;
    this.space2Slide6 = space2Slide6;
    this.space3Slide6 = space3Slide6;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static OnboardingSlideLayout6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSlideLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the new root rather than parent, which
    // bind requires. A non-null parent is still needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_slide_layout6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideLayout6Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On any null lookup, control breaks here past the return. For example, with space2_slide_6
    // absent, guideline1, guideline2 and space1_slide_6 are found, id becomes R.id.space2_slide_6,
    // and the remaining two lookups never run.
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

      id = R.id.space1_slide_6;
      Space space1Slide6 = ViewBindings.findChildViewById(rootView, id);
      if (space1Slide6 == null) {
        break missingId;
      }

      id = R.id.space2_slide_6;
      Space space2Slide6 = ViewBindings.findChildViewById(rootView, id);
      if (space2Slide6 == null) {
        break missingId;
      }

      id = R.id.space3_slide_6;
      Space space3Slide6 = ViewBindings.findChildViewById(rootView, id);
      if (space3Slide6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new OnboardingSlideLayout6Binding((ConstraintLayout) rootView, guideline1, guideline2,
          space1Slide6, space2Slide6, space3Slide6, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the full resource name of the first missing id; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
