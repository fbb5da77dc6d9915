/*
 * Binds user_profile_view, a ConstraintLayout holding an avatar placeholder frame, an initials
 * text, name and specialty texts, and an avatar image. inflate builds the tree and calls bind.
 * bind searches for the five children by id in a fixed order and either returns a binding holding
 * all of them plus the root, or throws an exception naming the first absent id. The fields are
 * final and set once, so a binding keeps pointing at the views found when bind ran.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class UserProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout drawerAvatarPlaceholder;

  @NonNull
  public final AppCompatTextView drawerMessageAuthorInitials;

  @NonNull
  public final AppCompatTextView drawerName;

  @NonNull
  public final AppCompatTextView drawerSpecialty;

  @NonNull
  public final AppCompatImageView imageItemAvatar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UserProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout drawerAvatarPlaceholder,
      @NonNull AppCompatTextView drawerMessageAuthorInitials,
      @NonNull AppCompatTextView drawerName, @NonNull AppCompatTextView drawerSpecialty,
      @NonNull AppCompatImageView imageItemAvatar) {
    this.rootView = rootView;
    this.drawerAvatarPlaceholder = drawerAvatarPlaceholder;
    this.drawerMessageAuthorInitials = drawerMessageAuthorInitials;
    this.drawerName = drawerName;
    this.drawerSpecialty = drawerSpecialty;
    this.imageItemAvatar = imageItemAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, the view is added
    // explicitly and the parent must not be null.
    View root = inflater.inflate(R.layout.user_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: placeholder, initials, name, specialty, avatar. If drawer_name
    // and image_item_avatar are both missing, the break happens at drawer_name, so id and the
    // message refer to it.
    missingId: {
      id = R.id.drawer_avatar_placeholder;
      FrameLayout drawerAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (drawerAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.drawer_message_author_initials;
      AppCompatTextView drawerMessageAuthorInitials = ViewBindings.findChildViewById(rootView, id);
      if (drawerMessageAuthorInitials == null) {
        break missingId;
      }

      id = R.id.drawer_name;
      AppCompatTextView drawerName = ViewBindings.findChildViewById(rootView, id);
      if (drawerName == null) {
        break missingId;
      }

      id = R.id.drawer_specialty;
      AppCompatTextView drawerSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (drawerSpecialty == null) {
        break missingId;
      }

      id = R.id.image_item_avatar;
      AppCompatImageView imageItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageItemAvatar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new UserProfileViewBinding((ConstraintLayout) rootView, drawerAvatarPlaceholder,
          drawerMessageAuthorInitials, drawerName, drawerSpecialty, imageItemAvatar);
    }
    // Reached only through a break, and id then holds the absent view's id, which is resolved to
    // its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
