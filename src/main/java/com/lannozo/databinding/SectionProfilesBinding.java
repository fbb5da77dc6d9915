/*
 * Holds typed references to the views of the section_profiles layout, whose root must be a
 * LinearLayout. The inflate overloads produce the root and pass it to bind. bind resolves each
 * required child ID in a fixed order inside a labeled block and, only if all are found, builds the
 * binding through the private constructor. A missing child stops the lookups and becomes a
 * NullPointerException carrying that child's resource name, so callers never see a binding with
 * null fields.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class SectionProfilesBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; unlike the public fields it is cast from the argument,
   * not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactDate;

  @NonNull
  public final TextView contactDescription;

  @NonNull
  public final LinearLayout contactInfoLayout;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TextView contactsHeaderTitle;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.divider; only View methods are
   * reachable without a further cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView inYourGroupsLayout;

  @NonNull
  public final FrameLayout profilesAvatarPlaceholder;

  /**
   * The view under this ID must be an AppCompatImageView or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView profilesItemAvatar;

  @NonNull
  public final TextView profilesMessageAuthorInitials;

  @NonNull
  public final AppCompatImageView sectionImage;

  /**
   * Stores the references as given; all null checks happen in bind before this runs.
   */
  private SectionProfilesBinding(@NonNull LinearLayout rootView, @NonNull TextView contactDate,
      @NonNull TextView contactDescription, @NonNull LinearLayout contactInfoLayout,
      @NonNull TextView contactTitle, @NonNull TextView contactsHeaderTitle, @NonNull View divider,
      @NonNull TextView inYourGroupsLayout, @NonNull FrameLayout profilesAvatarPlaceholder,
      @NonNull AppCompatImageView profilesItemAvatar,
      @NonNull TextView profilesMessageAuthorInitials, @NonNull AppCompatImageView sectionImage) {
    this.rootView = rootView;
    this.contactDate = contactDate;
    this.contactDescription = contactDescription;
    this.contactInfoLayout = contactInfoLayout;
    this.contactTitle = contactTitle;
    this.contactsHeaderTitle = contactsHeaderTitle;
    this.divider = divider;
    this.inYourGroupsLayout = inYourGroupsLayout;
    this.profilesAvatarPlaceholder = profilesAvatarPlaceholder;
    this.profilesItemAvatar = profilesItemAvatar;
    this.profilesMessageAuthorInitials = profilesMessageAuthorInitials;
    this.sectionImage = sectionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by addView only when asked, which then needs a non-null parent;
   * bind runs after the attach.
   */
  @NonNull
  public static SectionProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view must be a descendant of rootView, because findChildViewById looks at the
   * children and below, never at rootView itself. contactDate is checked first and section_image
   * last, so if both are absent, only contactDate is reported.
   */
  @NonNull
  public static SectionProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contactDate;
      TextView contactDate = ViewBindings.findChildViewById(rootView, id);
      if (contactDate == null) {
        break missingId;
      }

      id = R.id.contactDescription;
      TextView contactDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactDescription == null) {
        break missingId;
      }

      id = R.id.contactInfoLayout;
      LinearLayout contactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.contactsHeaderTitle;
      TextView contactsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inYourGroupsLayout;
      TextView inYourGroupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inYourGroupsLayout == null) {
        break missingId;
      }

      id = R.id.profiles_avatar_placeholder;
      FrameLayout profilesAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profilesAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.profiles_item_avatar;
      AppCompatImageView profilesItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profilesItemAvatar == null) {
        break missingId;
      }

      id = R.id.profiles_message_author_initials;
      TextView profilesMessageAuthorInitials = ViewBindings.findChildViewById(rootView, id);
      if (profilesMessageAuthorInitials == null) {
        break missingId;
      }

      id = R.id.section_image;
      AppCompatImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed. Casting rootView here throws
      // ClassCastException if the root is not a LinearLayout.
      return new SectionProfilesBinding((LinearLayout) rootView, contactDate, contactDescription,
          contactInfoLayout, contactTitle, contactsHeaderTitle, divider, inYourGroupsLayout,
          profilesAvatarPlaceholder, profilesItemAvatar, profilesMessageAuthorInitials,
          sectionImage);
    }
    // Converts the int kept from the failed lookup into its full name, such as
    // com.lannozo:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
