/*
 * Wraps a layout whose root is a plain View and looks up no child views, so the binding holds only
 * that root. inflate creates the view detached, optionally adds it to parent, and passes it to
 * bind.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannozo.R;

public final class ActivityTelemedicineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityTelemedicineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelemedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelemedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_telemedicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelemedicineBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the parameter, instead of
    // producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTelemedicineBinding(rootView);
  }
}
