/*
 * Binds the custom help screen built around the AppIntro library's pager. It has a RelativeLayout
 * root with back, next and done image buttons, a skip button, a bottom bar with a separator, an
 * indicator container and the pager itself. The inflate methods create the views and call bind.
 * bind looks up eight ids below the root, reuses the root itself as topLayout, and passes
 * everything to the private constructor. A failed lookup throws an exception that names the
 * missing id.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.appintro.internal.AppIntroViewPager;
import com.lannozo.R;

public final class HelpLayoutCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView bottomSeparator;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final Button skip;

  /**
   * This is the same object as rootView, so topLayout and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppIntroViewPager viewPager;

  private HelpLayoutCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull RelativeLayout bottom, @NonNull TextView bottomSeparator,
      @NonNull ImageButton done, @NonNull FrameLayout indicatorContainer,
      @NonNull ImageButton next, @NonNull Button skip, @NonNull RelativeLayout topLayout,
      @NonNull AppIntroViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.bottomSeparator = bottomSeparator;
    this.done = done;
    this.indicatorContainer = indicatorContainer;
    this.next = next;
    this.skip = skip;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the layout root itself, not the parent;
    // the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.help_layout_custom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpLayoutCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are resolved in this order; id is updated before each lookup so that a break
      // leaves it on the one that failed.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      // The separator is typed as a TextView; a view of another class under this id throws
      // ClassCastException on assignment.
      TextView bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.done;
      ImageButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // There is no lookup here, because the root is the top layout itself. This step cannot fail
      // and leaves id at R.id.skip until the next assignment.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.view_pager;
      AppIntroViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as topLayout. The cast requires a
      // RelativeLayout root.
      return new HelpLayoutCustomBinding((RelativeLayout) rootView, back, bottom, bottomSeparator,
          done, indicatorContainer, next, skip, topLayout, viewPager);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
