/*
 * Inflates the phone-code spinner layout and binds its flag image to a final field. Either inflate
 * overload builds the view, attaching it only when asked, and hands it to bind. bind resolves the
 * one required child and throws naming it if absent; the id matches the image spinner's, but each
 * lookup searches only under its own root.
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

public final class ItemPhoneCodeSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagImage;

  private ItemPhoneCodeSpinnerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPhoneCodeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and its layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCodeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only; adding it to parent is a separate step that requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_phone_code_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCodeSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // A single lookup, so a failure always reports R.id.flagImage.
    missingId: {
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new ItemPhoneCodeSpinnerBinding((ConstraintLayout) rootView, flagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
