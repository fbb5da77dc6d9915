/*
 * Inflates the drop-down row for a phone-code picker and binds its two text views into final
 * fields. The inflate overloads create the row, attach it only on request, and pass it to bind.
 * bind resolves the country-name text, then the phone-code text, and throws naming the first one
 * it cannot find. getRoot exposes the ConstraintLayout holding both.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ItemPhoneCodeDropDownSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView phoneCodeText;

  private ItemPhoneCodeDropDownSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryNameText, @NonNull TextView phoneCodeText) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
    this.phoneCodeText = phoneCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCodeDropDownSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row starts detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCodeDropDownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told never to attach; the explicit addView below is the only attachment path, and
    // it requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phone_code_drop_down_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCodeDropDownSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // If countryNameText exists but phoneCodeText does not, id is left at R.id.phoneCodeText and
    // the exception names it, not the first view.
    missingId: {
      id = R.id.countryNameText;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.phoneCodeText;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeText == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemPhoneCodeDropDownSpinnerBinding((ConstraintLayout) rootView, countryNameText,
          phoneCodeText);
    }
    // getResourceName maps the id back to its readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
