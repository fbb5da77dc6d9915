/*
 * Wraps the spinner_hint layout, whose root is itself a TextView, so getRoot and spinnerHint
 * return the same object. inflate creates the view and passes it to bind, which only null-checks
 * and casts it.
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

public final class SpinnerHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerHint;

  private SpinnerHintBinding(@NonNull TextView rootView, @NonNull TextView spinnerHint) {
    this.rootView = rootView;
    this.spinnerHint = spinnerHint;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the view is added on the next
    // line; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerHintBinding bind(@NonNull View rootView) {
    // Reports the parameter name here rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    TextView spinnerHint = (TextView) rootView;

    return new SpinnerHintBinding((TextView) rootView, spinnerHint);
  }
}
