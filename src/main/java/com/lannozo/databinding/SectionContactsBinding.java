/*
 * Binds the section_contacts layout: a LinearLayout root and nine required descendants, namely
 * four TextViews, two AppCompatImageViews, a CheckBox, a LinearLayout and a FrameLayout. The
 * inflate overloads create the tree and pass its root to bind, which looks up the nine ids one at
 * a time in a fixed order. The first id that resolves to nothing stops the lookup and is reported
 * in a NullPointerException, so later ids are never checked. Only when all nine are found does the
 * private constructor store them in final fields.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

/**
 * A view binding for SectionContactsBinding
 */
public final class SectionContactsBinding implements ViewBinding {
  /**
   * Held privately and typed as LinearLayout; getRoot returns it, narrowing the ViewBinding return
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactInfoLayout;

  @NonNull
  public final FrameLayout contactsAvatarPlaceholder;

  @NonNull
  public final CheckBox contactsCheckBox;

  @NonNull
  public final TextView contactsHeaderTitle;

  @NonNull
  public final AppCompatImageView contactsItemAvatar;

  @NonNull
  public final TextView contactsMessageAuthorInitials;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView newsGroupTitle;

  @NonNull
  public final AppCompatImageView sectionImage;

  private SectionContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactInfoLayout,
      @NonNull FrameLayout contactsAvatarPlaceholder, @NonNull CheckBox contactsCheckBox,
      @NonNull TextView contactsHeaderTitle, @NonNull AppCompatImageView contactsItemAvatar,
      @NonNull TextView contactsMessageAuthorInitials, @NonNull TextView description,
      @NonNull TextView newsGroupTitle, @NonNull AppCompatImageView sectionImage) {
    this.rootView = rootView;
    this.contactInfoLayout = contactInfoLayout;
    this.contactsAvatarPlaceholder = contactsAvatarPlaceholder;
    this.contactsCheckBox = contactsCheckBox;
    this.contactsHeaderTitle = contactsHeaderTitle;
    this.contactsItemAvatar = contactsItemAvatar;
    this.contactsMessageAuthorInitials = contactsMessageAuthorInitials;
    this.description = description;
    this.newsGroupTitle = newsGroupTitle;
    this.sectionImage = sectionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs to cast;
    // a true attachToParent then calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.section_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both
      // contactInfoLayout and section_image missing, the error names contactInfoLayout.
      id = R.id.contactInfoLayout;
      LinearLayout contactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      id = R.id.contacts_avatar_placeholder;
      FrameLayout contactsAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contactsAvatarPlaceholder == null) {
        break missingId;
      }

      // findChildViewById takes its result type from this assignment, so a view that is not a
      // CheckBox under this id fails with a ClassCastException rather than the missing-view error.
      id = R.id.contactsCheckBox;
      CheckBox contactsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactsCheckBox == null) {
        break missingId;
      }

      id = R.id.contactsHeaderTitle;
      TextView contactsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.contacts_item_avatar;
      AppCompatImageView contactsItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemAvatar == null) {
        break missingId;
      }

      id = R.id.contacts_message_author_initials;
      TextView contactsMessageAuthorInitials = ViewBindings.findChildViewById(rootView, id);
      if (contactsMessageAuthorInitials == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.newsGroupTitle;
      TextView newsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupTitle == null) {
        break missingId;
      }

      id = R.id.section_image;
      AppCompatImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; all nine children are non-null at this point, matching
      // the @NonNull fields.
      return new SectionContactsBinding((LinearLayout) rootView, contactInfoLayout,
          contactsAvatarPlaceholder, contactsCheckBox, contactsHeaderTitle, contactsItemAvatar,
          contactsMessageAuthorInitials, description, newsGroupTitle, sectionImage);
    }
    // Reached only by a break, when id still holds the failed lookup; getResourceName converts it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
