package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lannozo.R;

/**
 * A view binding implementation for the "adapter_dialog_item_country" layout resource.
 */
public final class AdapterDialogItemCountryBinding implements ViewBinding {
  /**
   * The whole layout is this single text view, so there are no child views to look up.
   */
  @NonNull
  private final AppCompatTextView rootView;

  private AdapterDialogItemCountryBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Inflate the view binding for the related layout resource without attaching it to
   * a parent view. Programmatically inflate views using the {@code inflater} instance.
   *
   * @param inflater The inflater used to inflate the underlying root view
   * @return the binding for the inflated view
   */
  @NonNull
  public static AdapterDialogItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view binding for the related layout resource and attach it to {@code parent} if
   * {@code attachToParent} is set to true. Programmatically inflate views using the {@code
   * inflater} instance.
   *
   * @param inflater The inflater used to inflate the underlying root view
   * @param parent The view group that this layout will be attached to
   * @param attachToParent true to attach the inflated view to the parent view
   * @return the binding for the inflated view
   */
  @NonNull
  public static AdapterDialogItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_dialog_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view hierarchy to the related view binding class.
   *
   * @param rootView The root of the existing view hierarchy to bind
   * @return the view binding object corresponding to the view hierarchy 
   */
  @NonNull
  public static AdapterDialogItemCountryBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation. The exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. It is not reported as a missing view.
    return new AdapterDialogItemCountryBinding((AppCompatTextView) rootView);
  }
}
