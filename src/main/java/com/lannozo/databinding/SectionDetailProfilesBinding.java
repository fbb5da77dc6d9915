/*
 * Binds the section_detail_profiles layout, a LinearLayout root with eleven required descendants:
 * six TextViews, a plain View, a LinearLayout, a FrameLayout, an AppCompatImageView and an
 * ImageView. Both inflate overloads inflate the layout and delegate to bind. bind resolves the
 * eleven ids in the order the fields are declared and constructs the binding only if every one is
 * found. Otherwise it throws, naming the first absent id. Instances are view holders whose final
 * fields are set once by the private constructor.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

/**
 * A view binding for SectionDetailProfilesBinding
 */
public final class SectionDetailProfilesBinding implements ViewBinding {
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
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Bound as a TextView, so the view under inYourGroupsLayout must be a TextView or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView inYourGroupsLayout;

  @NonNull
  public final FrameLayout profilesAvatarPlaceholder;

  @NonNull
  public final AppCompatImageView profilesItemAvatar;

  @NonNull
  public final TextView profilesMessageAuthorInitials;

  /**
   * A plain ImageView, unlike profilesItemAvatar, so any ImageView subclass fits under this id.
   */
  @NonNull
  public final ImageView sectionDetailImage;

  private SectionDetailProfilesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactDate, @NonNull TextView contactDescription,
      @NonNull LinearLayout contactInfoLayout, @NonNull TextView contactTitle,
      @NonNull TextView contactsHeaderTitle, @NonNull View divider,
      @NonNull TextView inYourGroupsLayout, @NonNull FrameLayout profilesAvatarPlaceholder,
      @NonNull AppCompatImageView profilesItemAvatar,
      @NonNull TextView profilesMessageAuthorInitials, @NonNull ImageView sectionDetailImage) {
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
    this.sectionDetailImage = sectionDetailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDetailProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters, so the root element's layout_
    // attributes are not turned into layout parameters by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDetailProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root for bind; attaching, if
    // asked, happens via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.section_detail_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDetailProfilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id set to
    // that lookup's id. id is assigned before every break, which satisfies definite assignment for
    // the code after the block.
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

      // divider needs no cast beyond View, so its lookup fails only when the id is absent.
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

      id = R.id.section_detail_image;
      ImageView sectionDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetailImage == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above; only the root cast to LinearLayout can
      // still fail.
      return new SectionDetailProfilesBinding((LinearLayout) rootView, contactDate,
          contactDescription, contactInfoLayout, contactTitle, contactsHeaderTitle, divider,
          inYourGroupsLayout, profilesAvatarPlaceholder, profilesItemAvatar,
          profilesMessageAuthorInitials, sectionDetailImage);
    }
    // For example, if profiles_item_avatar is missing but all earlier ids exist, id equals
    // R.id.profiles_item_avatar here and the message ends with id/profiles_item_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
