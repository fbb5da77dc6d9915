/*
 * Binds the activity_unavailable_country_confirmation layout, whose RelativeLayout root must
 * contain an image view and a text view with fixed ids. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the two children in order and stops at the first absent
 * one, throwing a NullPointerException that names its resource.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class ActivityUnavailableCountryConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView thankYouTextView;

  private ActivityUnavailableCountryConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView thankYouTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.thankYouTextView = thankYouTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnavailableCountryConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnavailableCountryConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false lets the parent supply layout params while attaching is done
    // by this method. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_unavailable_country_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnavailableCountryConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // If image_view is present but thank_you_text_view is absent, id holds
    // R.id.thank_you_text_view when the block is left.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.thank_you_text_view;
      TextView thankYouTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTextView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A non-RelativeLayout root that also
      // lacks a child therefore reports the missing view first.
      return new ActivityUnavailableCountryConfirmationBinding((RelativeLayout) rootView, imageView,
          thankYouTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
