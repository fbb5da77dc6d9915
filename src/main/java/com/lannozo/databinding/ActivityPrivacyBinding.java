/*
 * Gives typed access to the privacy screen layout: a ConstraintLayout root with an AppBarLayout, a
 * Toolbar, two ConstraintLayout items, two TextViews and two ImageViews. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up all eight children by id and
 * builds the binding only when every one is present. Callers then reach the views through public
 * final fields and the root through getRoot.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lannozo.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPcArrowForward;

  @NonNull
  public final ImageView imvTcArrowForward;

  @NonNull
  public final ConstraintLayout pcItem;

  @NonNull
  public final AppBarLayout privacyAppBarLayout;

  @NonNull
  public final Toolbar privacyToolbar;

  @NonNull
  public final ConstraintLayout tcItem;

  @NonNull
  public final TextView tvPcItem;

  @NonNull
  public final TextView tvTcItem;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPcArrowForward, @NonNull ImageView imvTcArrowForward,
      @NonNull ConstraintLayout pcItem, @NonNull AppBarLayout privacyAppBarLayout,
      @NonNull Toolbar privacyToolbar, @NonNull ConstraintLayout tcItem,
      @NonNull TextView tvPcItem, @NonNull TextView tvTcItem) {
    this.rootView = rootView;
    this.imvPcArrowForward = imvPcArrowForward;
    this.imvTcArrowForward = imvTcArrowForward;
    this.pcItem = pcItem;
    this.privacyAppBarLayout = privacyAppBarLayout;
    this.privacyToolbar = privacyToolbar;
    this.tcItem = tcItem;
    this.tvPcItem = tvPcItem;
    this.tvTcItem = tvTcItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must attach the returned root itself,
    // for example by handing getRoot to the activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up at each step, so after a break it names the view that was
    // missing. Views are checked in a fixed order, and only the first missing one is reported even
    // if later ones are also absent.
    int id;
    missingId: {
      id = R.id.imv_pc_arrow_forward;
      ImageView imvPcArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (imvPcArrowForward == null) {
        break missingId;
      }

      id = R.id.imv_tc_arrow_forward;
      ImageView imvTcArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (imvTcArrowForward == null) {
        break missingId;
      }

      id = R.id.pcItem;
      ConstraintLayout pcItem = ViewBindings.findChildViewById(rootView, id);
      if (pcItem == null) {
        break missingId;
      }

      id = R.id.privacyAppBarLayout;
      AppBarLayout privacyAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyAppBarLayout == null) {
        break missingId;
      }

      id = R.id.privacyToolbar;
      Toolbar privacyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privacyToolbar == null) {
        break missingId;
      }

      id = R.id.tcItem;
      ConstraintLayout tcItem = ViewBindings.findChildViewById(rootView, id);
      if (tcItem == null) {
        break missingId;
      }

      id = R.id.tvPcItem;
      TextView tvPcItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPcItem == null) {
        break missingId;
      }

      id = R.id.tvTcItem;
      TextView tvTcItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTcItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all the children were found.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, imvPcArrowForward,
          imvTcArrowForward, pcItem, privacyAppBarLayout, privacyToolbar, tcItem, tvPcItem,
          tvTcItem);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the id that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
