/*
 * Wraps the pin-pad activity layout so callers get its CoordinatorLayout root and its one
 * FrameLayout child as typed fields instead of looking them up each time. Both inflate overloads
 * lead to bind, which checks that the required child exists before it builds the binding.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ActivityPinPadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout pinPadFragment;

  private ActivityPinPadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout pinPadFragment) {
    this.rootView = rootView;
    this.pinPadFragment = pinPadFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // that root can be added by hand and still passed to bind. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pin_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_pad_fragment;
      FrameLayout pinPadFragment = ViewBindings.findChildViewById(rootView, id);
      if (pinPadFragment == null) {
        break missingId;
      }

      return new ActivityPinPadBinding((CoordinatorLayout) rootView, pinPadFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
