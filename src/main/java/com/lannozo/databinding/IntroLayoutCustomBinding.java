/*
 * Binds the custom intro screen for the AppIntro pager. It has a ConstraintLayout root with back,
 * next, skip and done buttons, an indicator container and the pager. The inflate methods create
 * the hierarchy and call bind. bind looks up six ids, reuses the root as topLayout, and builds the
 * object through the private constructor. A missing id throws an exception that names it.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.appintro.internal.AppIntroViewPager;
import com.lannozo.R;

public final class IntroLayoutCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button done;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final Button next;

  @NonNull
  public final Button skip;

  /**
   * This is the same object as rootView; getRoot and topLayout return one view.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppIntroViewPager viewPager;

  private IntroLayoutCustomBinding(@NonNull ConstraintLayout rootView, @NonNull Button back,
      @NonNull Button done, @NonNull FrameLayout indicatorContainer, @NonNull Button next,
      @NonNull Button skip, @NonNull ConstraintLayout topLayout,
      @NonNull AppIntroViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.indicatorContainer = indicatorContainer;
    this.next = next;
    this.skip = skip;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.intro_layout_custom, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLayoutCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order; id is assigned first so that a break leaves it naming the view
      // that was not found.
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step cannot fail and id stays at R.id.skip
      // until the pager lookup.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      id = R.id.view_pager;
      AppIntroViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed both as rootView and as topLayout. The cast requires a ConstraintLayout
      // root.
      return new IntroLayoutCustomBinding((ConstraintLayout) rootView, back, done, indicatorContainer,
          next, skip, topLayout, viewPager);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
