/*
 * Inflates the phone-code image spinner layout and binds its single flag image to a final field.
 * The inflate overloads create and optionally attach the view, then call bind. bind finds the flag
 * image under the root or throws with its resource name. getRoot returns the ConstraintLayout
 * around it.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ItemPhoneCodeImageSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagImage;

  private ItemPhoneCodeImageSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagImage) {
    this.rootView = rootView;
    this.flagImage = flagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCodeImageSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCodeImageSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent but attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phone_code_image_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCodeImageSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // With only one required view, any failure leaves id at R.id.flagImage, so the message always
    // names the flag image.
    missingId: {
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new ItemPhoneCodeImageSpinnerBinding((ConstraintLayout) rootView, flagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
