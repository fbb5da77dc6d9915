/*
 * Binds a layout whose top element is a ConstraintLayout and exposes no child views, so the
 * binding only holds and returns the root. Both inflate methods end in bind, which checks the view
 * and wraps it.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lannozo.R;

public final class InitialCountrySelectorActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InitialCountrySelectorActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialCountrySelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialCountrySelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.initial_country_selector_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialCountrySelectorActivityBinding bind(@NonNull View rootView) {
    // There are no child lookups that would touch rootView first, so a null argument is caught
    // here and fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new InitialCountrySelectorActivityBinding((ConstraintLayout) rootView);
  }
}
