/*
 * Binds the activity_user_profile layout: a CoordinatorLayout root holding an app bar, a toolbar
 * and a NonSwipeableViewPager container. inflate creates the view tree and defers to bind. bind
 * resolves the three children by id and builds the holder only when all of them are found, so no
 * field of an instance is ever null.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lannozo.R;
import com.lannozo.ui.components.ui_components.NonSwipeableViewPager;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as NonSwipeableViewPager, so a view of another class under this id fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final NonSwipeableViewPager containerUserProfile;

  @NonNull
  public final Toolbar toolbarUserProfile;

  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NonSwipeableViewPager containerUserProfile,
      @NonNull Toolbar toolbarUserProfile) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerUserProfile = containerUserProfile;
    this.toolbarUserProfile = toolbarUserProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in the order app bar, pager, toolbar. If both the pager and the toolbar were
    // missing, only the pager's name would appear in the error, because the first failure ends the
    // search.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_user_profile;
      NonSwipeableViewPager containerUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerUserProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_user_profile;
      Toolbar toolbarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserProfile == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a CoordinatorLayout is reported as
      // ClassCastException only after every child has been found.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          containerUserProfile, toolbarUserProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
