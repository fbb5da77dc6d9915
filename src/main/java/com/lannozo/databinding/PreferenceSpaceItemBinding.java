/*
 * Wraps the inflated preference_space_item layout, whose root view is also its only named view, so
 * callers get the same view from getRoot() and from viewContactUs. Both inflate overloads inflate
 * the layout and then call bind, which does no id lookup.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannozo.R;

/**
 * A view binding for PreferenceSpaceItemBinding
 */
public final class PreferenceSpaceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewContactUs;

  private PreferenceSpaceItemBinding(@NonNull View rootView, @NonNull View viewContactUs) {
    this.rootView = rootView;
    this.viewContactUs = viewContactUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the inflated
    // root comes back; attaching happens below, and a true attachToParent needs a non-null parent.
    View rootView = inflater.inflate(R.layout.preference_space_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static PreferenceSpaceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields, so viewContactUs == getRoot() always holds.
    return new PreferenceSpaceItemBinding(rootView, rootView);
  }
}
