/*
 * Binds the profiles screen layout: a CoordinatorLayout root with an AppBarLayout, a Toolbar and a
 * NonSwipeableViewPager container, exposed as final fields. inflate creates the tree detached,
 * optionally adds it to a parent, and then calls bind. bind looks up the three children in order
 * and either returns a complete binding or throws, naming the first id it could not find.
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

public final class ActivityProfilesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NonSwipeableViewPager containerProfiles;

  @NonNull
  public final Toolbar toolbarProfiles;

  private ActivityProfilesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NonSwipeableViewPager containerProfiles,
      @NonNull Toolbar toolbarProfiles) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerProfiles = containerProfiles;
    this.toolbarProfiles = toolbarProfiles;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the inflated root itself. When attaching, the root is
    // added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilesBinding bind(@NonNull View rootView) {
    // The labeled block is left early on the first lookup that returns null. When every lookup
    // succeeds the method returns from inside the block, so the code after it runs only for a
    // missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_profiles;
      NonSwipeableViewPager containerProfiles = ViewBindings.findChildViewById(rootView, id);
      if (containerProfiles == null) {
        break missingId;
      }

      id = R.id.toolbar_profiles;
      Toolbar toolbarProfiles = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfiles == null) {
        break missingId;
      }

      // rootView must be the CoordinatorLayout root of this layout, or the cast throws a
      // ClassCastException.
      return new ActivityProfilesBinding((CoordinatorLayout) rootView, appBarLayout,
          containerProfiles, toolbarProfiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
