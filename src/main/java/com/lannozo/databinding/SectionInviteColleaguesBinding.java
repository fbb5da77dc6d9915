/*
 * Binds the section_invite_colleagues layout, a LinearLayout root with ten required descendants:
 * four TextViews, a LinearLayout, an AppCompatCheckBox, a FrameLayout, two AppCompatImageViews and
 * an ImageView. inflate creates the tree and hands the root to bind, which checks the ids in a
 * fixed order. bind throws a NullPointerException naming the first absent id. Otherwise it builds
 * a binding whose final fields keep those views for its lifetime.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

/**
 * A view binding for SectionInviteColleaguesBinding
 */
public final class SectionInviteColleaguesBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactDescription;

  @NonNull
  public final LinearLayout contactInfoLayout;

  @NonNull
  public final TextView contactTitle;

  /**
   * Typed as AppCompatCheckBox, whereas the view under the same id in SectionContactsBinding is
   * bound as a plain CheckBox; each binding casts to its own type.
   */
  @NonNull
  public final AppCompatCheckBox contactsCheckBox;

  @NonNull
  public final TextView contactsHeaderTitle;

  @NonNull
  public final FrameLayout inviteColleaguesAvatarPlaceholder;

  @NonNull
  public final AppCompatImageView inviteColleaguesItemAvatar;

  @NonNull
  public final TextView inviteColleaguesMessageAuthorInitials;

  /**
   * Bound as an ImageView, so any ImageView subclass under this id is accepted.
   */
  @NonNull
  public final ImageView isContact;

  @NonNull
  public final AppCompatImageView sectionImage;

  private SectionInviteColleaguesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactDescription, @NonNull LinearLayout contactInfoLayout,
      @NonNull TextView contactTitle, @NonNull AppCompatCheckBox contactsCheckBox,
      @NonNull TextView contactsHeaderTitle,
      @NonNull FrameLayout inviteColleaguesAvatarPlaceholder,
      @NonNull AppCompatImageView inviteColleaguesItemAvatar,
      @NonNull TextView inviteColleaguesMessageAuthorInitials, @NonNull ImageView isContact,
      @NonNull AppCompatImageView sectionImage) {
    this.rootView = rootView;
    this.contactDescription = contactDescription;
    this.contactInfoLayout = contactInfoLayout;
    this.contactTitle = contactTitle;
    this.contactsCheckBox = contactsCheckBox;
    this.contactsHeaderTitle = contactsHeaderTitle;
    this.inviteColleaguesAvatarPlaceholder = inviteColleaguesAvatarPlaceholder;
    this.inviteColleaguesItemAvatar = inviteColleaguesItemAvatar;
    this.inviteColleaguesMessageAuthorInitials = inviteColleaguesMessageAuthorInitials;
    this.isContact = isContact;
    this.sectionImage = sectionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionInviteColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionInviteColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; with attachToParent true,
    // the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.section_invite_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionInviteColleaguesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Ids are tried in this order, so with several absent the error names the earliest: missing
      // both contactTitle and isContact reports contactTitle.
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

      id = R.id.contactsCheckBox;
      // The result type is inferred from this assignment, so a view under this id that is not an
      // AppCompatCheckBox throws a ClassCastException instead of the missing-view error.
      AppCompatCheckBox contactsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactsCheckBox == null) {
        break missingId;
      }

      id = R.id.contactsHeaderTitle;
      TextView contactsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.invite_colleagues_avatar_placeholder;
      FrameLayout inviteColleaguesAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inviteColleaguesAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.invite_colleagues_item_avatar;
      AppCompatImageView inviteColleaguesItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inviteColleaguesItemAvatar == null) {
        break missingId;
      }

      id = R.id.invite_colleagues_message_author_initials;
      TextView inviteColleaguesMessageAuthorInitials = ViewBindings.findChildViewById(rootView, id);
      if (inviteColleaguesMessageAuthorInitials == null) {
        break missingId;
      }

      id = R.id.isContact;
      ImageView isContact = ViewBindings.findChildViewById(rootView, id);
      if (isContact == null) {
        break missingId;
      }

      id = R.id.section_image;
      AppCompatImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point; the root is cast to LinearLayout, which fails
      // with a ClassCastException for any other root class.
      return new SectionInviteColleaguesBinding((LinearLayout) rootView, contactDescription,
          contactInfoLayout, contactTitle, contactsCheckBox, contactsHeaderTitle,
          inviteColleaguesAvatarPlaceholder, inviteColleaguesItemAvatar,
          inviteColleaguesMessageAuthorInitials, isContact, sectionImage);
    }
    // Reached only through a break, with id naming the lookup that returned null; getResourceName
    // turns it into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
