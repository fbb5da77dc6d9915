/*
 * Inflates or binds the profile_photo_component layout and exposes its root FrameLayout plus two
 * required children, a FrameLayout and an AppCompatImageView. The inflate overloads create the
 * view tree and hand its root to bind. bind looks up each child by id in a fixed order and builds
 * an instance only when both are found. The fields are final and set once in the private
 * constructor, so a binding always points at the same views.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

/**
 * A view binding for ProfilePhotoComponentBinding
 */
public final class ProfilePhotoComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout registrationPhotoLayout;

  @NonNull
  public final AppCompatImageView registrationPhotoView;

  private ProfilePhotoComponentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout registrationPhotoLayout,
      @NonNull AppCompatImageView registrationPhotoView) {
    this.rootView = rootView;
    this.registrationPhotoLayout = registrationPhotoLayout;
    this.registrationPhotoView = registrationPhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotoComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent; the addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_photo_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePhotoComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.registration_photo_layout;
      FrameLayout registrationPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationPhotoLayout == null) {
        break missingId;
      }

      id = R.id.registration_photo_view;
      AppCompatImageView registrationPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (registrationPhotoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ProfilePhotoComponentBinding((FrameLayout) rootView, registrationPhotoLayout,
          registrationPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
