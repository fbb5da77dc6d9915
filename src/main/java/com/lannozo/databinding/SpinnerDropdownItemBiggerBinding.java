/*
 * Wraps the spinner_dropdown_item_bigger layout. Its root is cast to TextView and used directly,
 * so bind looks up no IDs and exposes that one view both as getRoot() and as spinnerHint.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannozo.R;

public final class SpinnerDropdownItemBiggerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerHint;

  private SpinnerDropdownItemBiggerBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerHint) {
    this.rootView = rootView;
    this.spinnerHint = spinnerHint;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBiggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBiggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown_item_bigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBiggerBinding bind(@NonNull View rootView) {
    // This check tests the argument itself, not a child lookup; a null root throws with the
    // message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a TextView, or this throws ClassCastException; spinnerHint and rootView
    // then refer to the same object.
    TextView spinnerHint = (TextView) rootView;

    return new SpinnerDropdownItemBiggerBinding((TextView) rootView, spinnerHint);
  }
}
